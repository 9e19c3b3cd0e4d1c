/*
 * Keeps the face-pattern list state in a MutableStateFlow and starts paged loads from the
 * repository in the view-model coroutine scope. reset cancels the running load, returns to page 1
 * and calls fetchFacePatterns. fetchFacePatterns first marks the state as loading, then launches
 * the request with the captured page and an optional colour id taken from keyword.
 */
package com.telnovan.huangmei.ui.fp;

import com.telnovan.huangmei.data.repository.FacePatternBmobRepository;

import java.util.HashMap;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.FacePatternListState;
import unnamed.InitializerLambda;
import unnamed.InlineHelpers;
import unnamed.RepositoryProvider;

public final class FacePatternListViewModel extends ViewModel {

    public static final ViewModelProvider.Factory FACTORY;

    public final FacePatternBmobRepository repository = ((FacePatternBmobRepository) RepositoryProvider.facePatternRepository.getValue());
    /**
     * The initial state has empty items, hasMore true and error false.
     */
    public final MutableStateFlow<FacePatternListState> uiState = StateFlowKt.MutableStateFlow(new FacePatternListState(CollectionsKt.emptyList(), false, true, true, false));
    public Job fetchJob;
    public int page = 1;
    public String keyword = "";
    public String category = "全部";

    /**
     * A keyword-to-id lookup for fetchFacePatterns. One keyword maps to 9 directly, and the rest
     * are added through InlineHelpers.putPair.
     */
    public final HashMap colorIdMap;

    static {
        // FACTORY registers InitializerLambda(13) as the creator for this class.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        InitializerLambda initializer = new InitializerLambda(13);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(FacePatternListViewModel.class), initializer);
        FACTORY = builder.build();
    }

    public FacePatternListViewModel(int flags) {
        super();
        HashMap map = new HashMap<>();
        InlineHelpers.putPair(1, map, "红", 2, "黑");
        InlineHelpers.putPair(3, map, "白", 4, "黄");
        InlineHelpers.putPair(5, map, "蓝", 6, "绿");
        InlineHelpers.putPair(7, map, "金", 8, "银");
        map.put("彩", 9);
        this.colorIdMap = map;
        // reset runs last because fetchFacePatterns reads colorIdMap, which is assigned on the
        // line before.
        this.reset();
    }

    public final void fetchFacePatterns() {
        int currentPage = this.page;
        MutableStateFlow<FacePatternListState> state = this.uiState;
        // A compare-and-set loop: if another update replaced the value between the read and the
        // write, the copy is rebuilt from the newer state instead of overwriting it. The second
        // field becomes true, and the third is true only on page 1.
        while (true) {
            Object oldValue = state.getValue();
            FacePatternListState currentState = (FacePatternListState) oldValue;
            boolean isFirstPage = currentPage == 1;
            FacePatternListState newState = currentState.copy(currentState.getItems(), true, isFirstPage, currentState.getHasMore(), currentState.getError());
            if (state.compareAndSet(currentState, newState)) {
                break;
            }
        }
        Integer colorId = null;
        // A colour id is sent only when keyword is non-blank and exactly matches a map key. The
        // default empty keyword, or any other keyword, gives null.
        if (!StringsKt.isBlank(this.keyword) && this.colorIdMap.containsKey(this.keyword)) {
            colorId = (Integer) this.colorIdMap.get(this.keyword);
        }
        // The page is passed by value, so later changes to page do not affect this request.
        this.fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FacePatternListViewModel$fetchFacePatterns$2(this, currentPage, colorId, null));
    }

    public final void reset() {
        Job currentJob = this.fetchJob;
        if (currentJob != null) {
            // Cancelling with no cause asks a load already in progress to stop before the page-1
            // request starts.
            currentJob.cancel((CancellationException) null);
        }
        this.page = 1;
        this.fetchFacePatterns();
    }

    public FacePatternListViewModel() {
        this(0);
    }
}
