/*
 * Handles a like toggle from the play screen. Liking without a current user calls openLogin.
 * Otherwise, when a user exists, the new liked value is sent through updateLikeStatus in a
 * coroutine in the view model's scope.
 */
package com.telnovan.huangmei.ui.video;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.data.repository.VideoBmobRepository;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.VideoPlayViewModel;

public final class VideoPlayLikeHandler implements Function1 {
    public final VideoPlayActivity activity;

    public VideoPlayLikeHandler(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean liked = ((Boolean) obj).booleanValue();
        VideoBmobRepository videoBmobRepository = VideoPlayActivity.Companion.getVideoRepository();
        VideoPlayActivity activity = this.activity;

        // Unliking with no current user falls through to the else branch, where the null check
        // makes it do nothing.
        if (liked && activity.getViewModel().getCurrentUser() == null) {
            activity.openLogin(true);
        } else {
            VideoPlayViewModel viewModel = activity.getViewModel();

            User user = viewModel.getCurrentUser();
            if (user != null) {
                // The user is read once and passed in, so the update uses that user even if the
                // view model's current user changes afterwards.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoPlayViewModel$updateLikeStatus$1(viewModel, user, liked, (kotlin.coroutines.Continuation)null));
            }
        }

        return Unit.INSTANCE;
    }
}
