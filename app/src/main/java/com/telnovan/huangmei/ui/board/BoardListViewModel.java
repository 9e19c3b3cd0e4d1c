package com.telnovan.huangmei.ui.board;

import com.telnovan.huangmei.data.repository.BoardBmobRepository;
import com.telnovan.huangmei.data.repository.OperaBmobRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.c;
import kotlinx.coroutines.flow.b0;

import unnamed.BoardListState;
import unnamed.CoroutineJob;
import unnamed.JvmClassMapping;
import unnamed.LaunchKt;
import unnamed.MathUtils;
import unnamed.ServiceLocator;
import unnamed.StateFlowKt;
import unnamed.ViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewModelInitializer;

/**
 * 看板列表ViewModel。角色：加载并管理看板列表状态。
 * 不变量：初始化时立即加载数据。
 */
public final class BoardListViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY;
    // ========== 内部状态 ==========
    public CoroutineJob loadJob;
    // ========== 依赖 ==========
    public final BoardBmobRepository boardRepository;
    public final OperaBmobRepository operaRepository;
    public final b0 _boardsState;

    static {
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder(0);
        ViewModelInitializer initializer = new ViewModelInitializer(7);
        builder.addInitializer(JvmClassMapping.getKotlinClass(BoardListViewModel.class), initializer);
        FACTORY = builder.build();
    }

    /**
     * The marker argument is not read. Dependencies come from ServiceLocator.
     */
    public BoardListViewModel(int marker) {
        BoardBmobRepository boardRepository = (BoardBmobRepository) ServiceLocator.boardRepositoryLazy.getValue();
        OperaBmobRepository operaRepository = ServiceLocator.getOperaRepository();
        this.boardRepository = boardRepository;
        this.operaRepository = operaRepository;
        // The initial state has empty lists and both flags false. It is replaced at once by
        // loadBoards below.
        EmptyList emptyList = EmptyList.INSTANCE;
        this._boardsState = StateFlowKt.MutableStateFlow(new BoardListState(emptyList, false, false, emptyList));
        loadBoards();
    }

    /** 加载看板列表：取消上一次加载任务，将状态置为加载中后启动新的加载。 */
    public final void loadBoards() {
        // Cancel any running load first so an older request cannot write its result after a newer
        // one starts. On the first call from the constructor, loadJob is still null.
        c oldJob = this.loadJob;
        if (oldJob != null) {
            oldJob.e(null);
        }
        b0 stateFlow;
        Object oldState;
        // Retry until the compare-and-set succeeds, so an update landing between the read and the
        // write is not lost. Only the loading flag changes; the other fields are copied from the
        // old state.
        do {
            stateFlow = this._boardsState;
            oldState = stateFlow.getValue();
        } while (!stateFlow.j(oldState, BoardListState.copy((BoardListState) oldState, null, true, false, null, 13)));
        this.loadJob = LaunchKt.launch(MathUtils.viewModelScope(this), null, null,
                new BoardListViewModel$loadBoards$2(this, null), 3);
    }

    /**
     * Delegates to the int constructor, so the first load also starts here.
     */
    public BoardListViewModel() {
        this(0);
    }
}
