package unnamed;

import android.widget.FrameLayout;

import com.telnovan.huangmei.data.repository.VideoBmobRepository;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable type whose action is chosen by kind. target must be of the type the matching case
 * casts it to, or run throws ClassCastException. Any kind other than 3 and 6 takes the default
 * branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 3:
                ((Runnable) obj).run();
                return;
            case 6:
                NlgListActivity listActivity = (NlgListActivity) obj;
                int i4 = NlgListActivity.DEFAULT_INDEX;
                listActivity.showBanner();
                return;
            default:
                // Every kind from 16 up, and any negative kind, lands here.
                VideoPlayActivity videoActivity = (VideoPlayActivity) obj;
                VideoBmobRepository videoBmobRepository = VideoPlayActivity.Companion.getVideoRepository();
                // No banner is shown once the activity is finishing. bannerContainer must be set,
                // or this throws.
                if (!videoActivity.isFinishing()) {
                    FrameLayout frameLayout = videoActivity.bannerContainer;
                    if (frameLayout != null) {
                        videoActivity.showBanner(frameLayout);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bannerContainer");
                        throw null;
                    }
                }
                return;
        }
    }
}
