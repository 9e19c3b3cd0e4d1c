package com.telnovan.huangmei.ui.video;

import com.telnovan.huangmei.data.repository.VideoBmobRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.LaunchedJob;
import unnamed.ArrayListHelper;
import unnamed.LaunchKt;
import unnamed.Checks;
import unnamed.VideoListSingleState;
import unnamed.BaseViewModel;
import unnamed.ServiceLocator;

/**
 * Paged list state for one source. Creating it starts the first page load at once.
 */
public final class VideoListSingleViewModel extends BaseViewModel {
    public final b0 state;
    public final VideoBmobRepository repository;
    public final int source;
    public int page;
    public LaunchedJob fetchJob;

    public VideoListSingleViewModel(int source) {
        super();
        VideoBmobRepository repository = ServiceLocator.videoRepository();
        repository.getClass();
        this.source = source;
        this.repository = repository;
        this.state = ArrayListHelper.stateFlowOf(new VideoListSingleState(EmptyList.INSTANCE, false, true, true, false));
        this.page = 1;
        // This call comes last so that source, repository, state and page are all set before the
        // first fetch reads them.
        this.refresh();
    }

    public final void refresh() {
        // Cancelling the running fetch keeps an older request from writing its result over the
        // reset state.
        kotlinx.coroutines.c job = this.fetchJob;
        if (job != null) {
            job.e(null);
        }

        this.page = 1;
        b0 $this$update$iv = this.state;
        Object prevValue$iv;
        // Retries until j accepts a value built from the value just read, so an update racing in
        // from elsewhere is not lost.
        do {
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.j(prevValue$iv, VideoListSingleState.copy((VideoListSingleState)prevValue$iv, null, false, false, false, false, 15)));

        this.fetchVideos();
    }

    public final void fetchVideos() {
        // The page is captured before launching, so the coroutine works on the page current at
        // call time. The third state flag is true only for page 1.
        int currentPage = this.page;
        b0 $this$update$iv = this.state;
        Object prevValue$iv;
        do {
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.j(prevValue$iv, VideoListSingleState.copy((VideoListSingleState)prevValue$iv, null, true, currentPage == 1, false, false, 25)));

        // Kept so the next refresh can cancel it.
        this.fetchJob = LaunchKt.launch(Checks.scopeOf(this), null, null, new VideoListSingleViewModel$fetchVideos$2(this, currentPage, (kotlin.coroutines.Continuation)null), 3);
    }
}
