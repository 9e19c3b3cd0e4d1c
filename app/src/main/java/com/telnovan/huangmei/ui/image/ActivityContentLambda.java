package com.telnovan.huangmei.ui.image;

import android.graphics.Bitmap;

import com.couplower.qin.R;
import com.telnovan.huangmei.framework.BaseActivity;

import java.util.List;

import unnamed.ActivityActions;
import unnamed.BoundFunction;
import unnamed.ColorAnimations;
import unnamed.ColorValue;
import unnamed.ComposableFunction;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposerUtils;
import unnamed.DisplayBitmapContent;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.ImagePublishActions;
import unnamed.ImageSliderActions;
import unnamed.ImageSliderCallbacks;
import unnamed.ModifierChain;
import unnamed.ObservableState;
import unnamed.PublishViewModel;
import unnamed.SliderState;
import unnamed.TextBuilder;
import unnamed.UnitObject;

/**
 * One content lambda shared by three screens and picked by id: 0 is DisplayBitmapActivity, 1 is
 * ImagePublishActivity, and any other value is ImageSliderActivity. The activity passed in must
 * match the id, or the cast at the top of that case throws ClassCastException.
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
        UnitObject unitObject = UnitObject.INSTANCE;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        BaseActivity baseActivity = this.activity;
        switch (this.id) {
            case 0: {
                DisplayBitmapActivity displayBitmapActivity = (DisplayBitmapActivity) baseActivity;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is true unless the low two flag bits equal 2. For example,
                // flags 2 gives false and flags 3 gives true. When the composer declines, the
                // whole group is skipped.
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    boolean booleanValue = (Boolean) displayBitmapActivity.savedState.getValue();
                    boolean t = composerImpl.changedInstance(displayBitmapActivity);
                    Object P = composerImpl.rememberedValue();
                    // Each callback is rebuilt only when the activity instance changed or nothing
                    // is remembered yet, so recompositions hand the same object to the content.
                    // Remembered values are read back in call order, so these blocks must keep
                    // their order.
                    if (t || P == empty) {
                        P = new ActivityActions(displayBitmapActivity, 18);
                        composerImpl.updateRememberedValue(P);
                    }
                    Function0 function0 = (Function0) P;
                    boolean t2 = composerImpl.changedInstance(displayBitmapActivity);
                    Object P2 = composerImpl.rememberedValue();
                    if (t2 || P2 == empty) {
                        P2 = new DisplayBitmapActivity$onCreate$1$1$2$1(displayBitmapActivity);
                        composerImpl.updateRememberedValue(P2);
                    }
                    DisplayBitmapContent.render(booleanValue, function0, (Function0) (BoundFunction) P2, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                ImagePublishActivity imagePublishActivity = (ImagePublishActivity) baseActivity;
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    ColorValue z80Var = (ColorValue) imagePublishActivity.imageInfoState.getValue();
                    long j;
                    // With no color state yet, the bar falls back to colorPrimary from resources.
                    // Both branches open their own group with a different key, so switching
                    // between them keeps the group structure balanced.
                    if (z80Var == null) {
                        j = TextBuilder.colorResourceInGroup(composerImpl2, -350103006, R.color.colorPrimary, composerImpl2, false);
                    } else {
                        composerImpl2.startReplaceGroup(-350103781);
                        composerImpl2.endGroup(false);
                        j = z80Var.value;
                    }
                    // Each target color is animated under the label "systemBarColor". This does
                    // not jump straight to the new value.
                    ObservableState a = ColorAnimations.animateColor(j, null, "systemBarColor", composerImpl2, 384, 10);
                    ColorValue barColor = (ColorValue) a.getValue();
                    // The effect block is rebuilt when either the activity or the animated state
                    // object changes.
                    boolean f = composerImpl2.changedInstance(imagePublishActivity) | composerImpl2.changed(a);
                    Object P3 = composerImpl2.rememberedValue();
                    if (f || P3 == empty) {
                        P3 = new ImagePublishActivity$onCreate$1$1$1(imagePublishActivity, a, null);
                        composerImpl2.updateRememberedValue(P3);
                    }
                    // Keyed on the current animated color, so the effect restarts on every color
                    // step.
                    Effects.launchedEffect(composerImpl2, (Function2) P3, barColor);
                    // The four remembered actions below feed the publish screen in this order.
                    // Swapping them compiles but rewires the buttons.
                    PublishViewModel viewModel = imagePublishActivity.getViewModel();
                    Bitmap bitmap = (Bitmap) imagePublishActivity.uploadState.getValue();
                    ColorValue z80Var2 = (ColorValue) imagePublishActivity.complianceState.getValue();
                    ColorValue z80Var3 = (ColorValue) imagePublishActivity.publishState.getValue();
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
                    ComposerUtils.imagePublishScreen(viewModel, bitmap, z80Var2, z80Var3, function02, function03, function04, (Function0) P7, composerImpl2, 24576);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                break;
            }
            // Every id other than 0 and 1 lands here.
            default: {
                ImageSliderActivity imageSliderActivity = (ImageSliderActivity) baseActivity;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Slider data is read fresh on each run. The remembered callbacks below follow
                    // the same reuse rule as above.
                    List list = (List) imageSliderActivity.pics.getValue();
                    SliderState b81Var = imageSliderActivity.swipeState;
                    boolean booleanValue2 = (Boolean) imageSliderActivity.descExpanded.getValue();
                    boolean t7 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P8 = composerImpl3.rememberedValue();
                    if (t7 || P8 == empty) {
                        P8 = new ImageSliderActions(imageSliderActivity, 0);
                        composerImpl3.updateRememberedValue(P8);
                    }
                    Function0 function05 = (Function0) P8;
                    boolean t8 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P9 = composerImpl3.rememberedValue();
                    if (t8 || P9 == empty) {
                        P9 = new ImageSliderActivity$onCreate$1$1$2$1(imageSliderActivity);
                        composerImpl3.updateRememberedValue(P9);
                    }
                    Function0 function06 = (Function0) ((BoundFunction) P9);
                    boolean t9 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P10 = composerImpl3.rememberedValue();
                    if (t9 || P10 == empty) {
                        P10 = new ImageSliderActivity$onCreate$1$1$3$1(imageSliderActivity);
                        composerImpl3.updateRememberedValue(P10);
                    }
                    Function0 function07 = (Function0) ((BoundFunction) P10);
                    boolean t10 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P11 = composerImpl3.rememberedValue();
                    if (t10 || P11 == empty) {
                        P11 = new ImageSliderActions(imageSliderActivity, 1);
                        composerImpl3.updateRememberedValue(P11);
                    }
                    Function0 function08 = (Function0) P11;
                    boolean t11 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P12 = composerImpl3.rememberedValue();
                    if (t11 || P12 == empty) {
                        P12 = new ImageSliderActivity$onCreate$1$1$5$1(imageSliderActivity);
                        composerImpl3.updateRememberedValue(P12);
                    }
                    Function0 function09 = (Function0) ((BoundFunction) P12);
                    boolean t12 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P13 = composerImpl3.rememberedValue();
                    if (t12 || P13 == empty) {
                        P13 = new ImageSliderCallbacks(imageSliderActivity, 0);
                        composerImpl3.updateRememberedValue(P13);
                    }
                    ComposableFunction composableFunction = (ComposableFunction) P13;
                    boolean t13 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P14 = composerImpl3.rememberedValue();
                    if (t13 || P14 == empty) {
                        P14 = new ImageSliderActivity$onCreate$1$1$7$1(imageSliderActivity);
                        composerImpl3.updateRememberedValue(P14);
                    }
                    Function2 function2 = (Function2) ((BoundFunction) P14);
                    boolean t14 = composerImpl3.changedInstance(imageSliderActivity);
                    Object P15 = composerImpl3.rememberedValue();
                    if (t14 || P15 == empty) {
                        P15 = new ImageSliderCallbacks(imageSliderActivity, 1);
                        composerImpl3.updateRememberedValue(P15);
                    }
                    // The arguments are positional, and several of them share the same function
                    // type. A reordering still compiles but connects the wrong handler.
                    ModifierChain.imageSliderScreen(list, b81Var, booleanValue2, function05, function06, function07, function08, function09, composableFunction, function2, (ComposableFunction) P15, composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                break;
            }
        }
        return unitObject;
    }
}
