/*
 * A Compose content lambda that is picked by `id` and is bound to one activity. Only id 1 draws
 * anything; it renders the image publish screen of an `ImagePublishActivity`. That case first
 * animates a system bar colour taken from the activity's image info state. A `LaunchedEffect` is
 * keyed on the animated value. The case then passes the activity's view model, the upload,
 * compliance and publish states and four remembered callbacks to `ImagePublishScreen`. Any other
 * id returns `Unit` without emitting UI.
 */
package com.telnovan.huangmei.ui.image;

import android.graphics.Bitmap;

import com.couplower.qin.R;
import com.telnovan.huangmei.framework.BaseActivity;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ImagePublishActions;

/**
 * The Compose content of ImagePublishActivity (id 1). R8 had merged the content lambdas of
 * DisplayBitmapActivity (id 0) and of another version of ImageSliderActivity (other ids) into this
 * class too; their activities in the tree draw their own content, so those cases are gone.
 */
public final class ActivityContentLambda implements Function2 {
    public final int id;
    public final BaseActivity activity;

    public ActivityContentLambda(BaseActivity baseActivity, int i) {
        this.id = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitObject = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        BaseActivity baseActivity = this.activity;
        switch (this.id) {
            case 1: {
                ImagePublishActivity imagePublishActivity = (ImagePublishActivity) baseActivity;
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // Compose skipping rule: when the low two bits of the change flags equal 2, the
                // arguments are unchanged. If the composer is also skipping, the whole group is
                // skipped instead of recomposed.
                if ((flags2 & 3) != 2 || !composerImpl2.getSkipping()) {
                    Long z80Var = (Long) imagePublishActivity.imageInfoState.getValue();
                    long j;
                    // Without a colour in the image info state, the bar uses the theme's primary
                    // colour. Otherwise the stored long is used as the colour value. Each branch
                    // opens its own replace group so the slot table stays aligned when the state
                    // switches between null and a value.
                    if (z80Var == null) {
                        composerImpl2.startReplaceGroup(-350103006);
                        j = ColorResources_androidKt.colorResource(R.color.colorPrimary, composerImpl2, 0);
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(-350103781);
                        composerImpl2.endReplaceGroup();
                        j = z80Var.longValue();
                    }
                    State a = ImagePublishScreenKt.animateBarColor(j, "systemBarColor", composerImpl2, 48);
                    Object barColor = a.getValue();
                    // The effect block is remembered and rebuilt only when the activity instance
                    // or the animated state object changes.
                    boolean f = composerImpl2.changedInstance(imagePublishActivity) | composerImpl2.changed(a);
                    Object P3 = composerImpl2.rememberedValue();
                    if (f || P3 == empty) {
                        P3 = new ImagePublishActivity$onCreate$1$1$1(imagePublishActivity, a, null);
                        composerImpl2.updateRememberedValue(P3);
                    }
                    // Keyed on the current animated colour, so the effect restarts on each new
                    // colour value during the animation.
                    EffectsKt.LaunchedEffect(barColor, (Function2) P3, composerImpl2, 0);
                    ImagePublishViewModel viewModel = imagePublishActivity.getViewModel();
                    Bitmap bitmap = (Bitmap) imagePublishActivity.uploadState.getValue();
                    Long z80Var2 = (Long) imagePublishActivity.complianceState.getValue();
                    Long z80Var3 = (Long) imagePublishActivity.publishState.getValue();
                    // Each of the four callbacks below is remembered against the activity
                    // instance, so recompositions pass the same lambda objects.
                    // `ImagePublishScreen` can then skip work whose inputs did not change. The
                    // integer given to `ImagePublishActions` selects which action the callback
                    // performs.
                    boolean t3 = composerImpl2.changedInstance(imagePublishActivity);
                    Object P4 = composerImpl2.rememberedValue();
                    if (t3 || P4 == empty) {
                        P4 = new ImagePublishActions(imagePublishActivity, 0);
                        composerImpl2.updateRememberedValue(P4);
                    }
                    Function0 function02 = (Function0) P4;
                    boolean t4 = composerImpl2.changedInstance(imagePublishActivity);
                    Object P5 = composerImpl2.rememberedValue();
                    if (t4 || P5 == empty) {
                        P5 = new ImagePublishActions(imagePublishActivity, 1);
                        composerImpl2.updateRememberedValue(P5);
                    }
                    Function0 function03 = (Function0) P5;
                    boolean t5 = composerImpl2.changedInstance(imagePublishActivity);
                    Object P6 = composerImpl2.rememberedValue();
                    if (t5 || P6 == empty) {
                        P6 = new ImagePublishActions(imagePublishActivity, 2);
                        composerImpl2.updateRememberedValue(P6);
                    }
                    Function0 function04 = (Function0) P6;
                    boolean t6 = composerImpl2.changedInstance(imagePublishActivity);
                    Object P7 = composerImpl2.rememberedValue();
                    if (t6 || P7 == empty) {
                        P7 = new ImagePublishActions(imagePublishActivity, 3);
                        composerImpl2.updateRememberedValue(P7);
                    }
                    ImagePublishScreenKt.ImagePublishScreen(viewModel, bitmap, z80Var2, z80Var3, function02, function03, function04, (Function0) P7, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
            // Ids other than 1 draw nothing and fall through to return `Unit`.
            default:
                break;
        }
        return unitObject;
    }
}
