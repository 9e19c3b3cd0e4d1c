package com.telnovan.huangmei.ui.video;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.repository.VideoBmobRepository;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ExceptionResumer;
import unnamed.TaskDispatcher;
import unnamed.TaskRunner;
import unnamed.VideoPlayCallback;

/**
 * Composable body for the play screen. It combines the fixed video, the related list given at
 * construction and the view model's observed states.
 */
public final class VideoPlayContent implements Function2 {
    public final VideoPlayActivity activity;
    public final HmVideo video;
    public final ArrayList relatedVideos;
    public final float speed;

    public VideoPlayContent(VideoPlayActivity activity, HmVideo video, ArrayList relatedVideos, float speed) {
        this.activity = activity;
        this.video = video;
        this.relatedVideos = relatedVideos;
        this.speed = speed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        VideoBmobRepository videoBmobRepository = VideoPlayActivity.Companion.getVideoRepository();
        // The body runs unless the low two bits of the flags are exactly 2. Otherwise the group is
        // skipped.
        boolean shouldRun = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((shouldRun || !composerImpl.getSkipping())) {
            VideoPlayActivity activity = this.activity;

            // These four collections are composable calls too, so they must run in the same order
            // on every pass.
            State collectAsStateWithLifecycle = FlowExtKt.collectAsStateWithLifecycle(activity.getViewModel().getLikeCount(), null, null, null, composerImpl, 0, 7);
            State collectAsStateWithLifecycle2 = FlowExtKt.collectAsStateWithLifecycle(activity.getViewModel().isLiked(), null, null, null, composerImpl, 0, 7);
            State collectAsStateWithLifecycle3 = FlowExtKt.collectAsStateWithLifecycle(activity.getViewModel().getOtherVideos(), null, null, null, composerImpl, 0, 7);
            State collectAsStateWithLifecycle4 = FlowExtKt.collectAsStateWithLifecycle(activity.getViewModel().getRelatedVideos(), null, null, null, composerImpl, 0, 7);
            // The tune is added in 【】 only when it is not blank. Tune "A" with title "B" gives
            // "【A】B"; a blank tune gives "B".
            String videoTitle = new StringBuilder((this.video.getVTune() == null || StringsKt.isBlank(this.video.getVTune())) ? "" : ExceptionResumer.concat("【", this.video.getVTune(), "】")).append(this.video.getTitle()).toString();
            String playedCount = this.video.generatePlayedCountText();
            int likeCount = ((Number) collectAsStateWithLifecycle.getValue()).intValue();
            boolean isLiked = ((Boolean) collectAsStateWithLifecycle2.getValue()).booleanValue();
            List likedVideoIds = (List) collectAsStateWithLifecycle3.getValue();
            List relatedVideos = (List) collectAsStateWithLifecycle4.getValue();
            boolean isLoading = ((Boolean) activity.isVideoLoading().getValue()).booleanValue();
            // This is height over width: 1280 wide by 720 high gives 0.5625. If either side is
            // zero or negative, 0.625 is used instead, which also avoids dividing by zero.
            float aspectRatio = this.video.getWidth() > 0 && this.video.getHeight() > 0 ? (float) this.video.getHeight() / this.video.getWidth() : 0.625f;
            ImageView posterView = activity.posterView;
            // posterView, player and bannerContainer must be assigned before the first
            // composition; an unassigned one throws here.
            if (posterView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("posterView");
                throw null;
            }

            boolean isControlsVisible = ((Boolean) activity.isControlsVisible().getValue()).booleanValue();
            ExoPlayer player = activity.player;
            if (player == null) {
                Intrinsics.throwUninitializedPropertyAccessException("player");
                throw null;
            }

            // Each remember block reads the next slot in turn, so keep this order and let every
            // block run on every pass. A handler is rebuilt when the activity instance changes or
            // its slot is empty.
            boolean likeChanged = composerImpl.changed(activity);
            Object likeValue = composerImpl.rememberedValue();
            if (likeChanged || likeValue == Composer.Companion.getEmpty()) {
                likeValue = new VideoPlayLikeHandler(activity);
                composerImpl.updateRememberedValue(likeValue);
            }

            Function1 likeToggleHandler = (Function1) likeValue;
            FrameLayout bannerContainer = activity.bannerContainer;
            if (bannerContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
                throw null;
            }

            boolean dispatchChanged = composerImpl.changed(activity);
            Object dispatchValue = composerImpl.rememberedValue();
            if (dispatchChanged || dispatchValue == Composer.Companion.getEmpty()) {
                dispatchValue = new TaskDispatcher(activity, 17);
                composerImpl.updateRememberedValue(dispatchValue);
            }

            Function0 dispatchAction = (Function0) dispatchValue;

            boolean callbackCase0Changed = composerImpl.changed(activity);
            Object callbackCase0Value = composerImpl.rememberedValue();
            if (callbackCase0Changed || callbackCase0Value == Composer.Companion.getEmpty()) {
                callbackCase0Value = new VideoPlayCallback(activity, 0);
                composerImpl.updateRememberedValue(callbackCase0Value);
            }

            Function1 callbackCase0 = (Function1) callbackCase0Value;

            // This handler holds the video, so it is also rebuilt when the video changes. The
            // non-short-circuit | makes both changed calls run every time, which keeps their
            // bookkeeping in step.
            boolean videoTaskChanged = composerImpl.changed(activity) | composerImpl.changed(video);
            Object videoTaskValue = composerImpl.rememberedValue();
            if (videoTaskChanged || videoTaskValue == Composer.Companion.getEmpty()) {
                videoTaskValue = new TaskRunner(activity, 18, video);
                composerImpl.updateRememberedValue(videoTaskValue);
            }

            Function0 videoTask = (Function0) videoTaskValue;
            boolean firstReferenceChanged = composerImpl.changed(activity);
            Object firstReferenceValue = composerImpl.rememberedValue();
            if (firstReferenceChanged || firstReferenceValue == Composer.Companion.getEmpty()) {
                firstReferenceValue = new VideoPlayActivityShareAction(activity);
                composerImpl.updateRememberedValue(firstReferenceValue);
            }

            Function0 firstReferenceAction = (Function0) firstReferenceValue;
            boolean secondReferenceChanged = composerImpl.changed(activity);
            Object secondReferenceValue = composerImpl.rememberedValue();
            if (secondReferenceChanged || secondReferenceValue == Composer.Companion.getEmpty()) {
                secondReferenceValue = new VideoPlayActivityReportErrorAction(activity);
                composerImpl.updateRememberedValue(secondReferenceValue);
            }

            Function0 secondReferenceAction = (Function0) secondReferenceValue;

            boolean callbackCase1Changed = composerImpl.changed(activity);
            Object callbackCase1Value = composerImpl.rememberedValue();
            if (callbackCase1Changed || callbackCase1Value == Composer.Companion.getEmpty()) {
                callbackCase1Value = new VideoPlayCallback(activity, 1);
                composerImpl.updateRememberedValue(callbackCase1Value);
            }

            Function1 callbackCase1 = (Function1) callbackCase1Value;
            // Two related lists are passed: this.relatedVideos from the constructor and
            // relatedVideos from the observed state. Both are lists, so mixing them up still
            // compiles. All arguments are positional and must match VideoPlayScreen's parameter
            // order.
            VideoScreens.VideoPlayScreen(videoTitle, playedCount, this.relatedVideos, likeCount, isLiked, likedVideoIds, relatedVideos, isLoading, this.speed, aspectRatio, posterView, isControlsVisible, player, likeToggleHandler, bannerContainer, dispatchAction, callbackCase0, videoTask, firstReferenceAction, secondReferenceAction, callbackCase1, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
