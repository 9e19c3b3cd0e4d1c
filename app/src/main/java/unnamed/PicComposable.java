/*
 * Supplies the delete alert's confirm button as a composable lambda built from Java: it draws a
 * DialogButton that runs a DeleteImageAction for the stored picture and activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.ui.mine.DeleteImageAction;
import com.telnovan.huangmei.ui.mine.MyPublishActivity;
import com.telnovan.huangmei.ui.mine.MyPublishScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The delete alert's confirm button for one picture of "my publications". */
public final class PicComposable implements Function2<Composer, Integer, Unit> {
    public final MyPublishActivity activity;
    public final int kind;
    public final HmPic pic;

    public PicComposable(MyPublishActivity activity, int kind, HmPic pic) {
        this.activity = activity;
        this.kind = kind;
        this.pic = pic;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The button is drawn again unless bits 0–1 of changed equal 2 and the composer is
        // skipping; only then is the group left as it was.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            MyPublishScreenKt.DialogButton("删除", new DeleteImageAction(pic, activity), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
