/*
 * Collects one of two flows for a video album screen, chosen by kind. Kind 0 takes video events:
 * for each played event it adds one to the played count of the first album video with the same
 * object id. Any other kind takes a loading flag. That flag shows or hides the loading state, and
 * when loading ends it publishes the album's videos to videoList.
 */
package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoAlbumActivity;

import java.util.Iterator;

public final class VideoAlbumCollector implements FlowCollector {
    public final int kind;
    public final VideoAlbumActivity activity;

    public VideoAlbumCollector(VideoAlbumActivity self, int kind) {
        this.kind = kind;
        this.activity = self;
    }

    @Override
    public final Object emit(Object it, Continuation continuation) {
        int i = this.kind;
        VideoAlbumActivity activity = this.activity;
        Unit unitObject = Unit.INSTANCE;
        switch (i) {
            case 0:
                VideoEvent event = (VideoEvent) it;
                // Other event types are ignored, and an unmatched objectId leaves every video
                // unchanged. The count is changed on the HmVideo object itself, and videoList is
                // not set here.
                if (event instanceof VideoPlayedEvent) {
                    VideoAlbumViewModel viewModel = activity.viewModel;
                    HmVideo video;
                    if (viewModel != null) {
                        Iterator<HmVideo> it2 = viewModel.album.getVideos().iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                video = it2.next();
                                if (Intrinsics.areEqual(video.getObjectId(), ((VideoPlayedEvent) event).objectId)) {
                                    break;
                                }
                            } else {
                                video = null;
                                break;
                            }
                        }
                        if (video != null) {
                            video.setPlayedCount(video.getPlayedCount() + 1);
                        }
                    } else {
                        // viewModel must be set before any value arrives; otherwise Kotlin's
                        // uninitialized-property exception is thrown.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            default:
                if (((Boolean) it).booleanValue()) {
                    activity.showLoading();
                } else {
                    activity.hideLoading();
                    VideoAlbumViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        // The list is rebuilt from the album's videos each time loading finishes,
                        // after hideLoading.
                        activity.videoList.setValue(kotlin.collections.a.A0(viewModel.album.getVideos()));
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
        }
        return unitObject;
    }
}
