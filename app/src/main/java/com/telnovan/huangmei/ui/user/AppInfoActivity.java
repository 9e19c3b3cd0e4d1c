/*
 * Builds an app-information screen and responds to a five-level satisfaction rating. onCreate
 * creates a scrolling splash image, a clickable logo, a hand-configured SmileRatingView and an
 * endless rotate animation. It also assembles a build-info text, installs Compose content through
 * AppInfoContent, logs a view event and starts the splash scroll. The static helpers take the
 * activity as a parameter and answer rating levels with messages or a lazily built Snackbar shared
 * across calls, plus analytics events, a mini-program launch, a WeChat share or a logo effect.
 * getSnackbar and the logo effect depend on onCreate having set welcome and ivLogo first.
 */
package com.telnovan.huangmei.ui.user;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function2;

import com.couplower.qin.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.utils.Channel;
import com.telnovan.huangmei.utils.FeatureUtil;
import com.telnovan.huangmei.wxapi.MinaUtilKt;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AnimatorUpdateCallback;
import unnamed.AppInfoClickListener;
import unnamed.AppInfoContent;
import unnamed.ExceptionResumer;
import unnamed.FaceBuilder;
import unnamed.LocalKeys;
import unnamed.LogoLongClickListener;
import unnamed.QueryValueHelper;
import unnamed.RotationAnimationListener;
import unnamed.ScrollingImageView;
import unnamed.SmileAnimatorListener;
import unnamed.SmileFace;
import unnamed.SmileMetrics;
import unnamed.SmileRatingView;
import unnamed.SmileySelectionCallback;
import unnamed.StringConcat;
import unnamed.ViewEffect;

public final class AppInfoActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    /**
     * Empty until onCreate fills it with version, channel, push id, build time and screen data.
     */
    public String buildInfo = "";
    public ImageView ivLogo;
    public ImageView ivResHolder;
    /**
     * Compose state holders using structural equality, so writing an equal value does not count as
     * a change. pending starts as null and loading starts as false.
     */
    public final MutableState pendingState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Backing field for getAnimation, which throws if read before onCreate assigns it.
     */
    public RotateAnimation animation;
    public SmileRatingView smileRating;
    /**
     * Created on first use by getSnackbar and then reused, so every rating response overwrites its
     * text, action and action colour.
     */
    public Snackbar snackbar;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Lazy getter: returns the cached Snackbar, or builds one anchored on welcome with an empty
     * message, long duration, accent-coloured action text and white message text.
     */
    public final Snackbar getSnackbar() {
        if (snackbar != null) return snackbar;

        // welcome is set only in onCreate. Calling this earlier throws the uninitialized-property
        // exception rather than returning null.
        View content = welcome;
        if (content == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welcome");
            throw null;
        }
        // Snackbar.make looks for the parent from welcome up: a CoordinatorLayout, else the decor
        // content frame.
        {
            // Child 0 of the snackbar view is cast to SnackbarContentLayout to reach its message
            // and action views; the rating handlers repeat the same cast whenever they change the
            // text.
            Snackbar snackbar1 = Snackbar.make(content, "", Snackbar.LENGTH_LONG);
            ((SnackbarContentLayout) ((ViewGroup) snackbar1.getView()).getChildAt(0)).getMessageView().setText("");
            int color = getColor(R.color.colorAccent);
            ((SnackbarContentLayout) ((ViewGroup) snackbar1.getView()).getChildAt(0)).getActionView().setTextColor(color);
            View viewById = snackbar1.getView().findViewById(R.id.snackbar_text);
            ((TextView) viewById).setTextColor(getColor(R.color.white));
            this.snackbar = snackbar1;
        }
        return snackbar;
    }

    public final Animation getAnimation() {
        if (animation != null) return animation;
        Intrinsics.throwUninitializedPropertyAccessException("animation");
        throw null;
    }

    /**
     * Splash image that is scrolled at the end of onCreate and serves as the Snackbar anchor.
     */
    public ScrollingImageView welcome;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen();
        makeNavigetionBarTransparent();

        float density = mContext.getResources().getDisplayMetrics().density;
        welcome = new ScrollingImageView(mContext);
        welcome.setImageResource(com.telnovan.huangmei.R.drawable.splash_long);
        ivLogo = new ImageView(mContext);
        ivLogo.setImageResource(com.telnovan.huangmei.R.drawable.logo);
        // Logo taps use AppInfoClickListener with index 0; the rating handlers reuse the same
        // class with indices 1 to 4 for their snackbar actions.
        ivLogo.setOnClickListener(new AppInfoClickListener(this, 0));
        ivLogo.setOnLongClickListener(new LogoLongClickListener());

        String channel = QueryValueHelper.getValue(mContext, "develop");
        // Read with the key's own default, so a missing push id still yields a value for the info
        // text.
        Object pushId = AppPreferences.get(LocalKeys.PUSH_ID, LocalKeys.PUSH_ID.defaultValue);
        // Formats a fixed millisecond constant with a China-locale pattern, so the reported build
        // time is the same on every run.
        String buildTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(1795024917000L);
        float screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        float density1 = mContext.getResources().getDisplayMetrics().density;
        // Width and density are floats, so a 1080-pixel screen at density 3.0 appears as
        // "screen_info:1080.0 by 3.0".
        buildInfo = "hi,v1.6.5(320)\n" + " uChannel:" + channel + "- develop-mi" +
                "\n pushID:" + pushId + "\n buildTime:" + buildTime + "\n screen_info:" + screenWidth + " by " + density1 + "\n Good luck!";

        smileRating = new SmileRatingView(mContext);

        // Five face indices, 0 to 4. The faces array is sized from this length, and
        // onSmileySelected handles exactly these five levels.
        int[] smileys = {
                0,
                1,
                2,
                3,
                4
        };
        smileRating.smileys = smileys;

        smileRating.placeholderColor = Color.WHITE;

        smileRating.normalColor = Color.parseColor("#f29a68");
        smileRating.selectedColor = Color.parseColor("#f2dd68");

        smileRating.drawingColor = Color.parseColor("#353431");
        smileRating.selectedTextColor = Color.BLACK;
        smileRating.normalTextColor = Color.parseColor("#AEB3B5");
        smileRating.placeholderBackgroundColor = Color.parseColor("#e6e8ed");

        smileRating.names = smileRating.getResources().getStringArray(R.array.names);

        smileRating.faces = new SmileFace[smileys.length];
        smileRating.faceMap = new HashMap<>();
        smileRating.drawEnabled = true;
        smileRating.faceScale = 1.0f;
        {
            Paint drawingPaint = new Paint();
            smileRating.drawingPaint = drawingPaint;
            Paint fillPaint = new Paint();
            smileRating.fillPaint = fillPaint;
            Paint redPaint = new Paint();
            Paint bluePaint = new Paint();
            smileRating.faceBuilder = new FaceBuilder();
            smileRating.facePath = new Path();
            Paint placeholderPaint = new Paint();
            smileRating.placeholderPaint = placeholderPaint;
            Paint placeholderStrokePaint = new Paint();
            smileRating.placeholderStrokePaint = placeholderStrokePaint;
            Paint placeholderFillPaint = new Paint();
            smileRating.placeholderFillPaint = placeholderFillPaint;
            smileRating.valueAnimator = new ValueAnimator();
            smileRating.floatEvaluator = new FloatEvaluator();
            smileRating.argbEvaluator = new ArgbEvaluator();
            smileRating.overshootInterpolator = new OvershootInterpolator();
            smileRating.matrix = new Matrix();
            smileRating.outerRect = new RectF();
            smileRating.innerRect = new RectF();
            smileRating.linePath = new Path();
            Paint textPaint = new Paint();
            smileRating.textPaint = textPaint;
            // -1 in all four index fields means no face is selected, pending, previous or pressed
            // yet. The selection callback stays null until after the initial selection below.
            smileRating.selectedIndex = -1;
            smileRating.pendingIndex = -1;
            smileRating.previousIndex = -1;
            smileRating.pressedIndex = -1;
            smileRating.clicked = false;
            smileRating.callback = null;
            smileRating.textScale = 1;
            smileRating.indicatorEnabled = true;
            smileRating.clickable = false;

            // The update listener is AnimatorUpdateCallback with index 3, bound to the rating
            // view; both listeners are attached to the value animator further down.
            AnimatorUpdateCallback updateListener = new AnimatorUpdateCallback(smileRating, 3);
            SmileAnimatorListener animatorListener = new SmileAnimatorListener(smileRating);
            // Metrics are built from the display density read from the rating view's own
            // resources.
            SmileMetrics metrics = new SmileMetrics(smileRating.getResources().getDisplayMetrics().density);
            smileRating.metrics = metrics;

            textPaint.setAntiAlias(true);
            textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

            drawingPaint.setAntiAlias(true);
            drawingPaint.setStrokeWidth(3f);
            drawingPaint.setColor(smileRating.drawingColor);
            drawingPaint.setStyle(Paint.Style.FILL);

            redPaint.setAntiAlias(true);
            redPaint.setColor(Color.RED);
            redPaint.setStyle(Paint.Style.FILL);

            bluePaint.setAntiAlias(true);
            bluePaint.setColor(Color.BLUE);
            bluePaint.setStyle(Paint.Style.STROKE);

            fillPaint.setAntiAlias(true);
            fillPaint.setStyle(Paint.Style.FILL);

            placeholderPaint.setAntiAlias(true);
            placeholderPaint.setColor(smileRating.placeholderColor);
            placeholderPaint.setStyle(Paint.Style.FILL);

            placeholderFillPaint.setAntiAlias(true);
            // The placeholder fill and stroke paints share placeholderBackgroundColor and differ
            // only in style.
            placeholderFillPaint.setColor(smileRating.placeholderBackgroundColor);
            placeholderFillPaint.setStyle(Paint.Style.FILL);

            placeholderStrokePaint.setAntiAlias(true);
            placeholderStrokePaint.setColor(smileRating.placeholderBackgroundColor);
            placeholderStrokePaint.setStyle(Paint.Style.STROKE);

            // Face transitions last 250 ms with accelerate-decelerate easing; the overshoot
            // interpolator stored earlier is a separate field and is not set on this animator.
            smileRating.valueAnimator.setDuration(250);
            smileRating.valueAnimator.addListener(animatorListener);
            smileRating.valueAnimator.addUpdateListener(updateListener);
            smileRating.valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        ivResHolder = new ImageView(mContext);
        ivResHolder.setImageResource(com.telnovan.huangmei.R.drawable.umeng_push_notification_default_large_icon);
        ivResHolder.setImageResource(com.telnovan.huangmei.R.drawable.umeng_push_notification_default_small_icon);
        ivResHolder.setImageResource(com.telnovan.huangmei.R.drawable.ic_home_nlg);
        ivResHolder.setImageResource(com.telnovan.huangmei.R.drawable.ic_home_museum);
        ivResHolder.setImageResource(com.telnovan.huangmei.R.drawable.ic_home_fp);

        // One full turn around the view's own centre (0.5, 0.5 relative). With linear timing and
        // 4000 ms per turn, it advances 0.09 degrees per ms, repeats forever and keeps its end
        // state.
        animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        getAnimation().setInterpolator(new LinearInterpolator());
        getAnimation().setRepeatCount(Animation.INFINITE);
        getAnimation().setFillAfter(true);
        getAnimation().setDuration(4000);
        getAnimation().setAnimationListener(new RotationAnimationListener());

        // The middle face, index 2, is preselected before the listener is attached, while callback
        // is still null.
        smileRating.setSelectedSmile(2);
        smileRating.setOnSmileySelectionListener(new SmileySelectionCallback(this, 1));

        // Only the Google channel gets the registration text; other channels pass an empty string
        // to AppInfoContent.
        String s = FeatureUtil.INSTANCE.isChannel(this, Channel.GOOGLE) ? "京ICP备12345678号-1" : "";
        AppInfoContent appInfoContent = new AppInfoContent(this, s, 0);
        // The content lambda is tracked (true) and keyed by a fixed integer; AppInfoContent
        // carries the activity and the text chosen above.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1894140371, true, appInfoContent));
        Context mContext = this.mContext;
        // The event is skipped when mContext is null, the same guard every analytics call in this
        // class uses.
        if (mContext != null) {
            MobclickAgent.onEvent(mContext, "appinfo_view");
        }

        // Scrolls the splash 400 px down from its current offset over 5000 ms, about 0.08 px per
        // ms; invalidate then requests a redraw.
        welcome.scroller.startScroll(
                welcome.getScrollX(),
                welcome.getScrollY(),
                0, 400, 5000);

        welcome.invalidate();
    }

    public static final void showCopyright(AppInfoActivity activity) {
        Context mContext = activity.mContext;
        String getString = activity.getString(R.string.copyright);
        if (mContext != null) {
            StringConcat.showMessage(mContext, getString, ContextCompat.getMainExecutor(mContext));
        }
        return;
    }

    /**
     * Maps rating levels 0 to 4 to a response, and any other value does nothing. Each level logs
     * smile_rating with its number as text. Levels 0 and 1 ask for feedback with a red action and
     * apply the logo effect. Level 2 only shows a thank-you message, level 3 asks for an app-store
     * rating and level 4 asks the user to share, both with accent-coloured actions.
     */
    public static final void onSmileySelected(AppInfoActivity activity, int level) {
        switch (level) {
            case 0:
                Context mContext = activity.mContext;
                if (mContext != null) {
                    MobclickAgent.onEvent(mContext, "smile_rating", "0");
                }
                {
                    // The Snackbar is shared, so message, action and action colour must all be set
                    // here; otherwise text or colour left by a previous level would show.
                    Snackbar snackbar = activity.getSnackbar();
                    ViewGroup rootView = (ViewGroup) snackbar.getView();
                    String message = "抱歉让您失望了，请告诉我们可以从什么方面改进吧！";
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getMessageView().setText(message);
                    // Listener index 1 here versus 2 for level 1 is the only difference between
                    // the two low-rating branches.
                    snackbar.setAction("吐槽", new AppInfoClickListener(activity, 1));
                    int color = activity.mContext.getColor(R.color.logo_red);
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.show();
                }
                {
                    // Same effect as refreshLogo, written inline; throws if ivLogo was not set by
                    // onCreate.
                    ViewEffect effect = ViewEffect.from(activity.mContext);
                    ImageView imageView = activity.ivLogo;
                    if (imageView != null) {
                        effect.apply(imageView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
                        throw null;
                    }
                }
                break;
            case 1:
                Context mContext2 = activity.mContext;
                if (mContext2 != null) {
                    MobclickAgent.onEvent(mContext2, "smile_rating", "1");
                }
                {
                    Snackbar snackbar = activity.getSnackbar();
                    ViewGroup rootView = (ViewGroup) snackbar.getView();
                    String message = "抱歉让您失望了，请告诉我们可以从什么方面改进吧！";
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getMessageView().setText(message);
                    snackbar.setAction("吐槽", new AppInfoClickListener(activity, 2));
                    int color = activity.mContext.getColor(R.color.logo_red);
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.show();
                }
                {
                    ViewEffect effect = ViewEffect.from(activity.mContext);
                    ImageView imageView = activity.ivLogo;
                    if (imageView != null) {
                        effect.apply(imageView);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
                        throw null;
                    }
                }
                break;
            case 2:
                Context mContext3 = activity.mContext;
                if (mContext3 != null) {
                    // Level 2 shows a transient message instead of the Snackbar, so the shared
                    // Snackbar keeps whatever text it last had.
                    StringConcat.showMessage(mContext3, "感谢您，我们会继续加油！", ContextCompat.getMainExecutor(mContext3));
                }
                Context mContext4 = activity.mContext;
                if (mContext4 != null) {
                    MobclickAgent.onEvent(mContext4, "smile_rating", "2");
                }
                break;
            case 3:
                Context mContext5 = activity.mContext;
                if (mContext5 != null) {
                    MobclickAgent.onEvent(mContext5, "smile_rating", "3");
                }
                {
                    Snackbar snackbar = activity.getSnackbar();
                    ViewGroup rootView = (ViewGroup) snackbar.getView();
                    // Joins two fixed phrases around the app name resource.
                    String message = ExceptionResumer.concat("感谢您的认可，请打开应用市场给", activity.getString(R.string.app_name), "五星好评，衷心感谢您！");
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getMessageView().setText(message);
                    snackbar.setAction("欣然前往", new AppInfoClickListener(activity, 3));
                    int color = activity.mContext.getColor(R.color.colorAccent);
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.show();
                }
                break;
            case 4:
                Context mContext6 = activity.mContext;
                if (mContext6 != null) {
                    MobclickAgent.onEvent(mContext6, "smile_rating", "4");
                }
                {
                    Snackbar snackbar = activity.getSnackbar();
                    ViewGroup rootView = (ViewGroup) snackbar.getView();
                    // Joins fixed phrases with the app name and opera name resources.
                    String message = StringConcat.concat("感谢您的认可，请将",
                            activity.getString(R.string.app_name), "推荐给您喜欢",
                            activity.getString(R.string.opera_name), "的朋友们！");
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getMessageView().setText(message);
                    snackbar.setAction("微信分享", new AppInfoClickListener(activity, 4));
                    int color = activity.mContext.getColor(R.color.colorAccent);
                    ((SnackbarContentLayout) rootView.getChildAt(0)).getActionView().setTextColor(color);
                    snackbar.show();
                }
                break;
        }

    }

    /**
     * Launches the mini program with the fixed arguments 1, null, null, 6 and then logs a feedback
     * event when mContext is not null.
     */
    public static final void reportRateZero(AppInfoActivity activity) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("rate", "0");
        Context mContext = activity.mContext;
        mContext.getClass();
        MinaUtilKt.launchMiniProgram(mContext, 1, null, null, 6);
        Context mContext2 = activity.mContext;
        if (mContext2 != null) {
            MobclickAgent.onEvent(mContext2, "feedback");
        }
        return;
    }

    /**
     * Performs the same mini-program launch and feedback event as reportRateZero.
     */
    public static final void reportRateOne(AppInfoActivity activity) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("rate", "1");
        Context mContext = activity.mContext;
        mContext.getClass();
        MinaUtilKt.launchMiniProgram(mContext, 1, null, null, 6);
        Context mContext2 = activity.mContext;
        if (mContext2 != null) {
            MobclickAgent.onEvent(mContext2, "feedback");
        }
        return;
    }

    /**
     * Gets the WXShareCenter instance for the activity's context and asks it to share the app
     * link.
     */
    public static final void shareToWeChat(AppInfoActivity activity) {
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        Context mContext = activity.mContext;
        companion.getClass();
        companion.getInstance(mContext).shareAppLink();
    }

    /**
     * Applies the ViewEffect built from the activity's context to the logo; throws if ivLogo is
     * not yet set.
     */
    public static final void refreshLogo(AppInfoActivity activity) {
        ViewEffect effect = ViewEffect.from(activity.mContext);
        ImageView imageView = activity.ivLogo;
        if (imageView != null) {
            effect.apply(imageView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivLogo");
            throw null;
        }
    }
}
