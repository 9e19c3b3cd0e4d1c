package unnamed;

import com.telnovan.huangmei.ui.SplashActivity;
import com.telnovan.huangmei.ui.common.TextDisplayActivity;
import com.telnovan.huangmei.ui.opera.SimpleLyricActivity;
import com.telnovan.huangmei.ui.video.VideoAlbumActivity;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several screen actions chosen by kind: 0 closes the lyric screen with its
 * transition, 4 goes from the splash screen to Home, 9 closes a text page, 16 closes a video album,
 * 17 closes a video.
 * The target is cast to the type that case expects, so a mismatched kind and target throws
 * ClassCastException.
 */
public final class TaskDispatcher implements Function0 {

    public final Object target;
    public final int kind;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 17:
                ((VideoPlayActivity) target).finish();
                return Unit.INSTANCE;
            case 16:
                ((VideoAlbumActivity) target).finish();
                return Unit.INSTANCE;
            case 9:
                ((TextDisplayActivity) target).finishThis(null);
                return Unit.INSTANCE;
            case 4:
                ((SplashActivity) target).directToHome(null);
                return Unit.INSTANCE;
            case 0:
                ((SimpleLyricActivity) target).finishAfterTransition();
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("No action " + kind);
        }
    }
}
