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

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The click target depends on kind: 0 opens a face pattern and 1 an opera page. Kind 2 opens a
 * one-picture pager, and any other kind hands the picture to PicActions. Every branch returns
 * unit.
 */
public final class FacePatternClickHandler implements Function1 {

    public final int kind;
    public final FacePatternActivity activity;

    /**
     * The kind is fixed here, so each handler instance takes the same branch of invoke every time
     * it is called.
     */
    public FacePatternClickHandler(FacePatternActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        View sharedView = null;
        // The same Unit instance is returned from each branch, so callers of this Function1 always
        // get Unit back and never a result value.
        Unit unit = Unit.INSTANCE;
        // The activity is used as a BaseActivity: each branch takes its Context from getCtx, and
        // the default branch passes the activity itself to PicActions.
        BaseActivity base = this.activity;
        switch (kind) {
            case 0:
                FacePattern it0 = (FacePattern) o;
                // getClass() calls serve as null checks; a null argument throws
                // NullPointerException here.
                it0.getClass();
                Context context = base.getCtx();
                context.getClass();
                // A new FacePatternActivity is started from within one, with the tapped pattern
                // attached under the "face_pattern" extra.
                Intent intent = new Intent(context, FacePatternActivity.class);
                intent.putExtra("face_pattern", it0);
                context.startActivity(intent);

                return unit;

            case 1:
                Opera it1 = (Opera) o;
                it1.getClass();
                Context context1 = base.getCtx();
                String objectId = it1.getObjectId();
                String avatar = it1.avatar;
                context1.getClass();
                // With an empty id a message is shown instead of starting the opera screen.
                if (TextUtils.isEmpty(objectId)) {
                    ToastHelper.show(context1, "\u6253\u5f00\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5",
                            ContextCompat.getMainExecutor(context1));
                } else {
                    Intent operaIntent = new Intent(context1, OperaActivity.class);
                    operaIntent.putExtra("opera_id", objectId);
                    // The avatar is attached even when it is empty or null; only the id is checked
                    // before starting.
                    operaIntent.putExtra("opera_avatar", avatar);
                    // A shared view is looked up only when an avatar exists; otherwise sharedView
                    // stays null.
                    if (!TextUtils.isEmpty(avatar)) {
                        AtomicLong counter = TransitionUtils.nextId;
                        View foundView = TransitionUtils.findHero(null);
                        if (foundView != null) {
                            sharedView = foundView;
                        }
                    }
                    AtomicLong counter = TransitionUtils.nextId;
                    // The shared view passed here is null when the avatar is empty or when
                    // findHero returns null, so the call must accept a missing view.
                    TransitionUtils.startWithTransition(context1, operaIntent, sharedView);
                }

                return unit;

            case 2:
                HmPic pic = (HmPic) o;
                pic.getClass();
                int startIndex = PicPager2Activity.START_INDEX;
                Context context2 = base.getCtx();
                context2.getClass();
                // A fresh list holding only the tapped picture is built, so the pager always
                // receives exactly one item; tapping one HmPic gives a list of size 1.
                ArrayList list = new ArrayList<>();
                list.add(pic);
                AppUtils.openPicPager(context2, list);

                return unit;

            default:
                HmPic hmPic3 = (HmPic) o;

                hmPic3.getClass();

                // This branch catches every kind other than 0, 1 and 2, including negative values.
                PicActions.handle(base, hmPic3);

                return unit;
        }
    }
}
