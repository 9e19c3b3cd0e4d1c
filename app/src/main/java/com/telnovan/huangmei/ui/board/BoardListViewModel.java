/*
 * Keeps the board-list screen state in a MutableStateFlow of BoardListState and fills it through a
 * coroutine as soon as the model is built. The constructor resolves the board and opera
 * repositories from ServiceLocator, seeds an empty state and calls loadBoards. loadBoards is also
 * the refresh entry point: it cancels any running load, flags the state, then launches the loader,
 * which receives this instance. loadJob is the only handle on that coroutine, so each call
 * replaces the previous one.
 */
package com.telnovan.huangmei.ui.board;

import com.telnovan.huangmei.data.repository.BoardBmobRepository;
import com.telnovan.huangmei.data.repository.OperaBmobRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.BoardListState;
import unnamed.ServiceLocator;
import unnamed.ViewModelInitializer;

/**
 * 看板列表ViewModel。角色：加载并管理看板列表状态。
 * 不变量：初始化时立即加载数据。
 */
public final class BoardListViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY;
    // ========== 内部状态 ==========
    public Job loadJob;
    // ========== 依赖 ==========
    public final BoardBmobRepository boardRepository;
    public final OperaBmobRepository operaRepository;
    public final MutableStateFlow _boardsState;

    static {
        // FACTORY is built once per class load and registers a single initializer for
        // BoardListViewModel, so a provider can create the model without passing arguments.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        ViewModelInitializer initializer = new ViewModelInitializer(7);
        builder.addInitializer(JvmClassMappingKt.getKotlinClass(BoardListViewModel.class), initializer);
        FACTORY = builder.build();
    }

    public BoardListViewModel(int marker) {
        BoardBmobRepository boardRepository = (BoardBmobRepository) ServiceLocator.boardRepositoryLazy.getValue();
        OperaBmobRepository operaRepository = ServiceLocator.getOperaRepository();
        this.boardRepository = boardRepository;
        this.operaRepository = operaRepository;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Both lists start as the shared empty list and both flags false, so the UI has a valid
        // value before the first load finishes.
        this._boardsState = StateFlowKt.MutableStateFlow(new BoardListState(emptyList, false, false, emptyList));
        loadBoards();
    }

    /** 加载看板列表：取消上一次加载任务，将状态置为加载中后启动新的加载。 */
    public final void loadBoards() {
        // Cancelling the old job first stops an earlier, slower load from writing its result over
        // a newer one.
        Job oldJob = this.loadJob;
        if (oldJob != null) {
            oldJob.cancel(null);
        }
        MutableStateFlow stateFlow;
        Object oldState;
        // compareAndSet retries until no other writer changed the value in between; only the two
        // flags change, and the current boards and operas are carried over.
        do {
            stateFlow = this._boardsState;
            oldState = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(oldState, ((BoardListState) oldState).copy(((BoardListState) oldState).getBoards(), true, false, ((BoardListState) oldState).getOperas())));
        // Launched in the view-model scope, so the load ends when the model is cleared.
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new BoardListViewModel$loadBoards$2(this, null));
    }

    public BoardListViewModel() {
        this(0);
    }
}
