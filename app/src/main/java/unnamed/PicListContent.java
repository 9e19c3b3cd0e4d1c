package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.image.PicListActivity;
import com.telnovan.huangmei.ui.image.PicListActivityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The picture list activity's Compose content: the list screen for that activity. */
public final class PicListContent implements Function2<Composer, Integer, Unit> {
    public final PicListActivity activity;
    public final int kind;

    public PicListContent(PicListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips when the caller reports that nothing changed, as composable lambdas do.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            PicListActivityKt.PicListScreen(activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
