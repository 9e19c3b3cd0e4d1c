package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telnovan.huangmei.data.model.FacePattern;
import com.telnovan.huangmei.data.model.HmPic;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.fp.FacePatternActivity;
import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.opera.OperaActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The click target depends on kind: 0 opens a face pattern and 1 an opera page. Kind 2 opens a
 * one-picture pager, and any other kind hands the picture to PicActions. Every branch returns
 * unit.
 */
public final class FacePatternClickHandler implements ComposableFunction {

    public final int kind;
    public final FacePatternActivity activity;

    public FacePatternClickHandler(FacePatternActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        View sharedView = null;
        UnitObject unit = UnitObject.INSTANCE;
        BaseActivity base = this.activity;
        switch (kind) {
            case 0:
                FacePattern it0 = (FacePattern) o;
                int i0 = FacePatternActivity.INIT_INDEX;
                // getClass() calls serve as null checks; a null argument throws
                // NullPointerException here.
                it0.getClass();
                Context context = base.ctx;
                context.getClass();
                Intent intent = new Intent(context, FacePatternActivity.class);
                intent.putExtra("face_pattern", it0);
                context.startActivity(intent);

                return unit;

            case 1:
                Opera it1 = (Opera) o;
                int i1 = FacePatternActivity.INIT_INDEX;
                it1.getClass();
                BaseActivity context1 = base.ctx;
                String objectId = it1.getObjectId();
                String avatar = it1.avatar;
                context1.getClass();
                // With an empty id a message is shown instead of starting the opera screen.
                if (TextUtils.isEmpty(objectId)) {
                    MessageNotifier.show(context1, "\u6253\u5f00\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                            ThemeUtil.forContext(context1));
                } else {
                    Intent operaIntent = new Intent(context1, OperaActivity.class);
                    operaIntent.putExtra("opera_id", objectId);
                    operaIntent.putExtra("opera_avatar", avatar);
                    // A shared view is looked up only when an avatar exists; otherwise sharedView
                    // stays null.
                    if (!TextUtils.isEmpty(avatar)) {
                        AtomicLong counter = TransitionHelper.counter;
                        View foundView = TransitionHelper.findSharedView(null);
                        if (foundView != null) {
                            sharedView = foundView;
                        }
                    }
                    AtomicLong counter = TransitionHelper.counter;
                    TransitionHelper.startWithTransition(context1, operaIntent, sharedView);
                }

                return unit;

            case 2:
                HmPic pic = (HmPic) o;
                int i2 = FacePatternActivity.INIT_INDEX;
                pic.getClass();
                int startIndex = PicPager2Activity.START_INDEX;
                BaseActivity context2 = base.ctx;
                context2.getClass();
                ArrayList list = new ArrayList<>();
                list.add(pic);
                PicViewer.open(context2, list, 0, null, 28);

                return unit;

            default:
                HmPic hmPic3 = (HmPic) o;

                int i3 = FacePatternActivity.INIT_INDEX;
                hmPic3.getClass();

                PicActions.handle(base, hmPic3);

                return unit;
        }
    }
}
