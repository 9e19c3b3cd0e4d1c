/*
 * A composable lambda, written as a class, that composes one dialog button labelled "取消" whose
 * click goes to a PublishActivityAction built from the activity and 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.mine.MyPublishActivity;
import com.telnovan.huangmei.ui.mine.MyPublishScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The delete alert's dismiss button of "my publications": it only closes the alert. */
public final class ActivityComposable implements Function2<Composer, Integer, Unit> {
    public final MyPublishActivity activity;
    public final int kind;

    public ActivityComposable(MyPublishActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips only when the low two bits of changed are 2 and the composer allows skipping:
        // changed 2 while skipping skips, changed 3 composes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            MyPublishScreenKt.DialogButton("取消", new PublishActivityAction(activity, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
