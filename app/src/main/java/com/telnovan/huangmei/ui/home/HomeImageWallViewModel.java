package com.telnovan.huangmei.ui.home;

import com.telnovan.huangmei.data.source.local.AppPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.HomeImageWallState;
import unnamed.IdLambda;
import unnamed.Injection;
import unnamed.PicRepository;
import unnamed.PrefKeys;

/**
 * ViewModel for the home image wall: loads the wall page by page and
 * restarts from the first page on refresh.
 */
public final class HomeImageWallViewModel extends ViewModel {

    public static final ViewModelProvider.Factory factory;

    public final CompletableJob job;

    public final MutableStateFlow<HomeImageWallState> _uiState;

    /** The picture repository the wall pages over (HomeImageWallViewModelFetch2). */
    public final PicRepository repository = Injection.INSTANCE.providePicRepository();

    /** The wall's last scroll position (see getScrollKey), kept while the view is recreated. */
    public long wallPosition = -1L;

    public Job _fetchJob;
    public boolean _refreshed = false;
    public int _page = 1;

    public final void fetch() {
        // Page and seed are read once here, so the launched load keeps them even if loadMore or
        // refresh changes them while it runs.
        final int page = _page;
        final int seed = ((HomeImageWallState) _uiState.getValue()).seed;
        HomeImageWallState nq;
        while (true) {
            Object value;
            value = _uiState.getValue();
            // 19 is 0b0010011, so arguments 3, 4, 6 and 7 replace the old values, and the fourth
            // is true only when page is 1.
            nq = (HomeImageWallState) value;
            // Mask 19 keeps the items, the seed and hasMore; only the loading flags change.
            nq = nq.copy(
                    nq.dataSource,
                    nq.seed,
                    true,
                    (page == 1),
                    nq.hasMore,
                    false,
                    false
            );
            // If another writer changed the state after it was read, the compare-and-set fails and
            // the loop reads again.
            if (_uiState.compareAndSet((HomeImageWallState) value, nq)) break;
        }

        // The job is kept so loadMore can check it and refresh can reach it before starting over.
        _fetchJob = BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new HomeImageWallViewModelFetch2(this, page, seed)
        );
    }

    /** Infinite scroll. */
    public final void loadMore() {
        Job job = _fetchJob;
        // With hasMore false the page is not advanced, so no request goes past the last page.
        if ((job != null && job.isActive()) || !((HomeImageWallState) _uiState.getValue()).hasMore) {
            return;
        }
        // The page grows before fetch, which reads _page as the page to load.
        _page++;
        fetch();
    }

    public final void refresh(int newSeed) {
        // Only the first refresh writes the first-run preference; later calls skip the write.
        if (!_refreshed) {
            _refreshed = true;
            AppPreferences.set(PrefKeys.imageWallFirstRun, false);
        }
        Job job = _fetchJob;
        if (job != null) job.cancel((java.util.concurrent.CancellationException) null);
        // Back to page 1, so fetch treats this as a first-page load.
        _page = 1;
        HomeImageWallState nq;
        while (true) {
            Object value;
            value = _uiState.getValue();
            nq = (HomeImageWallState) value;
            // Mask 125 keeps every field except the seed.
            nq = nq.copy(
                    nq.dataSource,
                    newSeed,
                    nq.isLoading,
                    nq.isRefreshing,
                    nq.hasMore,
                    nq.loadMoreFailed,
                    nq.showEmpty
            );
            if (_uiState.compareAndSet((HomeImageWallState) value, nq)) break;
        }
        // Runs after the seed update, so fetch reads newSeed.
        fetch();
    }

    static {
        InitializerViewModelFactoryBuilder b = new InitializerViewModelFactoryBuilder();
        b.addInitializer(Reflection.getOrCreateKotlinClass(HomeImageWallViewModel.class), (Function1) new IdLambda(7));
        factory = b.build();
    }

    public HomeImageWallViewModel(int page) {
        super();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        this.job = job;

        // The seed starts at 1 while the first-run preference is true, and at 0 once a refresh has
        // cleared it.
        boolean isActiveValue = ((Boolean) AppPreferences.get(PrefKeys.imageWallFirstRun, true)).booleanValue();
        _uiState = StateFlowKt.MutableStateFlow(new HomeImageWallState(CollectionsKt.emptyList(), isActiveValue ? 1 : 0,
                false, true, true, false,
                false));
        _page = 1;
    }

    public HomeImageWallViewModel() {
        this(0);
    }

    /** The wall's state, for the screen. */
    public final StateFlow<HomeImageWallState> getState() {
        return _uiState;
    }

    /** The page the next fetch loads (moved back by the fetch when a page fails or comes back empty). */
    public final int getPage() {
        return _page;
    }

    public final void setPage(int page) {
        _page = page;
    }

    /** Whether the first refresh has run (it clears the first-run preference). */
    public final boolean getRefreshed() {
        return _refreshed;
    }

    /** No more pages: the last one came back short or empty. */
    public final boolean getEndReached() {
        return !((HomeImageWallState) _uiState.getValue()).hasMore;
    }

    public final void saveWallPosition(long scrollKey) {
        wallPosition = scrollKey;
    }
}
