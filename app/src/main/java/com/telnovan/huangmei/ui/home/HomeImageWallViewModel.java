package com.telnovan.huangmei.ui.home;

import com.telnovan.huangmei.data.source.local.AppPreferences;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.ArrayListHelper;
import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.CompletableJob;
import unnamed.IdLambda;
import unnamed.ImageWallState;
import unnamed.JobHandle;
import unnamed.JobKt;
import unnamed.LaunchKt;
import unnamed.PrefKeys;
import unnamed.ViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * ViewModel for the home image wall: loads the wall page by page and
 * restarts from the first page on refresh.
 */
public final class HomeImageWallViewModel extends ViewModel {

    public static final ViewModelFactory factory;

    public final CompletableJob job;

    public final b0 _uiState;

    public JobHandle _fetchJob;
    public boolean _refreshed = false;
    public int _page = 1;

    public final void fetch() {
        // Page and seed are read once here, so the launched load keeps them even if loadMore or
        // refresh changes them while it runs.
        final int page = _page;
        final int seed = ((ImageWallState) _uiState.getValue()).seed;
        ImageWallState nq;
        while (true) {
            Object value;
            value = _uiState.getValue();
            // 19 is 0b0010011, so arguments 3, 4, 6 and 7 replace the old values, and the fourth
            // is true only when page is 1.
            nq = (ImageWallState) value;
            // Mask 19 keeps the items, the seed and hasMore; only the loading flags change.
            nq = ImageWallState.copy$default(
                    nq,
                    null,
                    0,
                    true,
                    (page == 1),
                    false,
                    false,
                    false,
                    19
            );
            // If another writer changed the state after it was read, the compare-and-set fails and
            // the loop reads again.
            if (_uiState.j(value, nq)) break;
        }

        // The job is kept so loadMore can check it and refresh can reach it before starting over.
        _fetchJob = LaunchKt.launch(
                Checks.viewModelScope(this),
                null,
                null,
                new HomeImageWallViewModel$fetch$2(this, page, seed, null),
                3
        );
    }

    /** Infinite scroll. */
    public final void loadMore() {
        kotlinx.coroutines.c job = _fetchJob;
        // With hasMore false the page is not advanced, so no request goes past the last page.
        if ((job != null && job.a()) || !((ImageWallState) _uiState.getValue()).hasMore) {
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
            AppPreferences.set2(PrefKeys.imageWallFirstRun, false);
        }
        kotlinx.coroutines.c job = _fetchJob;
        if (job != null) job.e(null);
        // Back to page 1, so fetch treats this as a first-page load.
        _page = 1;
        ImageWallState nq;
        while (true) {
            Object value;
            value = _uiState.getValue();
            nq = (ImageWallState) value;
            // Mask 125 keeps every field except the seed.
            nq = ImageWallState.copy$default(
                    nq,
                    null,
                    newSeed,
                    false,
                    false,
                    false,
                    false,
                    false,
                    125
            );
            if (_uiState.j(value, nq)) break;
        }
        // Runs after the seed update, so fetch reads newSeed.
        fetch();
    }

    static {
        ViewModelFactoryBuilder b = new ViewModelFactoryBuilder(0);
        b.addInitializer(ClassReferences.kotlinClass(HomeImageWallViewModel.class), new IdLambda(7));
        factory = b.build();
    }

    public HomeImageWallViewModel(int page) {
        super();
        CompletableJob job = JobKt.supervisorJob();
        this.job = job;

        // The seed starts at 1 while the first-run preference is true, and at 0 once a refresh has
        // cleared it.
        boolean isActiveValue = ((Boolean) AppPreferences.get2(PrefKeys.imageWallFirstRun, true)).booleanValue();
        _uiState = ArrayListHelper.mutableStateFlow(new ImageWallState(EmptyList.INSTANCE, isActiveValue ? 1 : 0,
                false, true, true, false,
                false));
        _page = 1;
    }

    public HomeImageWallViewModel() {
        this(0);
    }
}
