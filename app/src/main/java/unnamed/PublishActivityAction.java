/*
 * Zero-argument callback that runs one of several fixed actions on a MyPublishActivity, chosen by
 * the kind given at construction, and always returns Unit.
 */
package unnamed;

import com.telnovan.huangmei.ui.mine.MyPublishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishActivityAction implements Function0 {
    public final int kind;
    public final MyPublishActivity activity;

    public PublishActivityAction(MyPublishActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MyPublishActivity activity = this.activity;
        // Kind 0 and any value outside 0 to 3 both clear pendingResult; 1 finishes the activity, 2
        // opens image publishing and 3 clears pendingPicture.
        switch (kind) {
            case 0:
                activity.pendingResult.setValue(null);

                return unit;
            case 1:
                activity.finish();

                return unit;
            case 2:
                activity.openImagePublish();
                return unit;
            case 3:
                activity.pendingPicture.setValue(null);

                return unit;
            default:
                activity.pendingResult.setValue(null);

                return unit;
        }
    }
}
