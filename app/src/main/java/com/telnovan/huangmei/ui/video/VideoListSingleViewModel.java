/*
 * Keeps paged video-list state for one source in a MutableStateFlow and loads pages in a coroutine
 * tied to the view model's scope. Construction sets page 1 and calls refresh. refresh cancels any
 * running fetch, resets the page, updates the state and calls fetchVideos. fetchVideos marks the
 * state and launches the load for the page it read at call time.
 */
package com.telnovan.huangmei.ui.video;

import com.telnovan.huangmei.data.repository.VideoBmobRepository;

import kotlin.collections.EmptyList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.VideoListSingleState;
import unnamed.ServiceLocator;

public final class VideoListSingleViewModel extends ViewModel {
    public final MutableStateFlow<VideoListSingleState> state;
    public final VideoBmobRepository repository;
    public final int source;
    public int page;
    /**
     * Holds the latest load's job so refresh can cancel it. Only the newest fetch keeps running.
     */
    public Job fetchJob;

    public VideoListSingleViewModel(int source) {
        super();
        VideoBmobRepository repository = ServiceLocator.videoRepository();
        // Calling getClass on a null repository throws NullPointerException before any field is
        // assigned.
        repository.getClass();
        this.source = source;
        this.repository = repository;
        this.state = StateFlowKt.MutableStateFlow(new VideoListSingleState(EmptyList.INSTANCE, false, true, true, false));
        this.page = 1;
        this.refresh();
    }

    public final void refresh() {
        Job job = this.fetchJob;
        if (job != null) {
            job.cancel(null);
        }

        this.page = 1;
        MutableStateFlow $this$update$iv = this.state;
        Object prevValue$iv;
        do {
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.compareAndSet(prevValue$iv, VideoListSingleState.copy((VideoListSingleState)prevValue$iv, null, false, false, false, false, 15)));

        this.fetchVideos();
    }

    public final void fetchVideos() {
        int currentPage = this.page;
        MutableStateFlow $this$update$iv = this.state;
        Object prevValue$iv;
        do {
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.compareAndSet(prevValue$iv, VideoListSingleState.copy((VideoListSingleState)prevValue$iv, null, true, currentPage == 1, false, false, 25)));

        // currentPage is captured before launch, so a later change to page does not alter this
        // load.
        this.fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoListSingleViewModel$fetchVideos$2(this, currentPage, (kotlin.coroutines.Continuation)null));
    }
}
