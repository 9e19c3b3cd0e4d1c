package com.telnovan.huangmei.ui.video;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.data.repository.VideoBmobRepository;

import unnamed.ComposableFunction;
import unnamed.UnitObject;
import unnamed.VideoPlayViewModel;
import unnamed.LaunchKt;
import unnamed.Checks;

/**
 * Handles a like toggle from the play screen; the argument is the new liked value.
 */
public final class VideoPlayLikeHandler implements ComposableFunction {
    public final VideoPlayActivity activity;

    public VideoPlayLikeHandler(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean liked = ((Boolean) obj).booleanValue();
        VideoBmobRepository videoBmobRepository = VideoPlayActivity.videoRepository;
        VideoPlayActivity activity = this.activity;

        // Liking while signed out opens the login screen and changes nothing else.
        if (liked && activity.getViewModel().currentUser == null) {
            activity.openLogin(true);
        } else {
            VideoPlayViewModel viewModel = activity.getViewModel();

            User user = viewModel.currentUser;
            // Unliking while signed out reaches here with no user and does nothing.
            if (user != null) {
                LaunchKt.launch(Checks.scopeOf(viewModel), null, null, new VideoPlayViewModel$updateLikeStatus$1(viewModel, user, liked, (kotlin.coroutines.Continuation)null), 3);
            }
        }

        return UnitObject.INSTANCE;
    }
}
