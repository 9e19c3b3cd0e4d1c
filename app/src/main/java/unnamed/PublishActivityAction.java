package unnamed;

import com.telnovan.huangmei.ui.mine.MyPublishActivity;

/**
 * Zero-argument callback whose action is picked by kind; every branch returns the unit instance.
 */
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
        UnitObject unit = UnitObject.INSTANCE;
        MyPublishActivity activity = this.activity;
        switch (kind) {
            case 0:
                int requestCode = MyPublishActivity.requestCode;
                // Kind 0 clears the pending result by setting it to null.
                activity.pendingResult.setValue(null);

                return unit;
            case 1:
                int requestCode1 = MyPublishActivity.requestCode;
                activity.finishThis(null);

                return unit;
            case 2:
                MyPublishActivity.openImagePublish(activity);
                return unit;
            case 3:
                int requestCode3 = MyPublishActivity.requestCode;
                activity.pendingPicture.setValue(null);

                return unit;
            // Any kind other than 1 to 3, negative ones included, clears pendingResult just as
            // kind 0 does.
            default:
                int requestCode4 = MyPublishActivity.requestCode;
                activity.pendingResult.setValue(null);

                return unit;
        }
    }
}
