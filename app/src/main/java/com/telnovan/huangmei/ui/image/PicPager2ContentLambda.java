/*
 * Reads the current pager values from a PicPager2Activity and renders the picture pager by passing
 * them to PicPagerScreen.content. Each run copies about twenty state values and the plain fields
 * canEdit and canDelete, so the screen is built from their values at that run. Fourteen callbacks
 * are kept in the composer's remembered slots and are rebuilt only when the activity instance
 * changes. The activity must set ivHero before the first composition and keep hmPics and the state
 * values filled.
 */
package com.telnovan.huangmei.ui.image;

import android.widget.ImageView;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;

import unnamed.PicPagerActions;
import unnamed.PicPagerCallbacks;

/**
 * Builds the picture pager screen, starting at the given index, from the activity's current
 * fields.
 */
public final class PicPager2ContentLambda implements Function2 {
    /**
     * The only source of every argument and the receiver that every callback is built around, so
     * all fourteen callbacks act on this same activity.
     */
    public final PicPager2Activity activity;
    /**
     * Passed unchanged as the pager's start position on every run; it is fixed at construction, so
     * starting elsewhere needs a new instance.
     */
    public final int index;

    /**
     * Stores both values with no check; a bad index is only handled, if at all, by
     * PicPagerScreen.content.
     */
    public PicPager2ContentLambda(PicPager2Activity picPager2Activity, int i) {
        this.activity = picPager2Activity;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing the change flags throws if the composer passes null here.
        int flags = (Integer) obj2;
        // The cast assumes the composer at runtime is the ComposerImpl class; getSkipping,
        // changedInstance and the remembered-value calls below need it.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Only the low two bits are tested. With flags 2 and a skipping composer the body is
        // skipped; flags 3 or 0 run it even while skipping, and so does flags 2 when the composer
        // is not skipping.
        if ((flags & 3) != 2 || !composerImpl.getSkipping()) {
            PicPager2Activity picPager2Activity = this.activity;
            // The activity's list object is handed over as it is, not copied, so the pager sees
            // whatever that list holds at this run.
            ArrayList arrayList = picPager2Activity.hmPics;
            ImageView imageView = picPager2Activity.ivHero;
            // ivHero must be assigned before this content first runs. Otherwise composition stops
            // with an exception here.
            if (imageView == null) {
                // The message names the field "ivHero", which points a crash report at the unset
                // view.
                Intrinsics.throwUninitializedPropertyAccessException("ivHero");
                // The call above always throws, so this line never runs; it ends the branch for
                // Java so imageView counts as non-null afterwards.
                throw null;
            }
            // Each Boolean is unboxed here and in the lines below, so a null value in any of these
            // states throws a NullPointerException during composition.
            boolean booleanValue = (Boolean) picPager2Activity.showHeroImage.getValue();
            boolean booleanValue2 = (Boolean) picPager2Activity.showTopbar.getValue();
            boolean booleanValue3 = (Boolean) picPager2Activity.topbarCanShare.getValue();
            // Strings are passed as they come, null included; no default text is put in here.
            String str = (String) picPager2Activity.likes.getValue();
            String str2 = (String) picPager2Activity.intro.getValue();
            boolean booleanValue4 = (Boolean) picPager2Activity.showIntro.getValue();
            boolean booleanValue5 = (Boolean) picPager2Activity.showUploader.getValue();
            String str3 = (String) picPager2Activity.uploader.getValue();
            String str4 = (String) picPager2Activity.artist.getValue();
            boolean booleanValue6 = (Boolean) picPager2Activity.showArtist.getValue();
            String str5 = (String) picPager2Activity.characterInfo.getValue();
            boolean booleanValue7 = (Boolean) picPager2Activity.showCharacterInfo.getValue();
            boolean booleanValue8 = (Boolean) picPager2Activity.showAddress.getValue();
            String str6 = (String) picPager2Activity.address.getValue();
            boolean booleanValue9 = (Boolean) picPager2Activity.showCharacter.getValue();
            String str7 = (String) picPager2Activity.characterLabel.getValue();
            String str8 = (String) picPager2Activity.characterText.getValue();
            boolean booleanValue10 = (Boolean) picPager2Activity.showFacePixelized.getValue();
            // The download label and icon are taken as plain ints from numeric state values.
            int intValue = ((Number) picPager2Activity.downloadLabel.getValue()).intValue();
            int intValue2 = ((Number) picPager2Activity.downloadIcon.getValue()).intValue();
            // canEdit and canDelete are plain fields read only when this group runs. A change to
            // them alone is picked up only on the next run.
            boolean z = picPager2Activity.canEdit;
            boolean z2 = picPager2Activity.canDelete;
            boolean booleanValue11 = (Boolean) picPager2Activity.isLiked.getValue();
            boolean t = composerImpl.changedInstance(picPager2Activity);
            Object P = composerImpl.rememberedValue();
            // The sentinel marks a slot never written, and it is compared by identity, so the
            // first run always builds every callback.
            Object empty = Composer.Companion.getEmpty();
            // Each callback is recreated only when the activity instance changed or nothing is
            // remembered yet. Otherwise the same object is reused across recompositions. The
            // fourteen remembered slots are read back in call order, so adding, removing or
            // reordering a block shifts every later one.
            if (t || P == empty) {
                P = new PicPager2Activity$onCreate$4$1$1$1(picPager2Activity);
                composerImpl.updateRememberedValue(P);
            }
            // The remembered object is cast through KFunction to Function1, so it must implement
            // both; a type that is only one of them fails here with a ClassCastException.
            Function1 callback = (Function1) ((KFunction) P);
            boolean t2 = composerImpl.changedInstance(picPager2Activity);
            Object P2 = composerImpl.rememberedValue();
            if (t2 || P2 == empty) {
                // The int picks which action this instance performs; PicPagerCallbacks with 0 here
                // and with 1 below are two different callbacks, not copies.
                P2 = new PicPagerCallbacks(picPager2Activity, 0);
                composerImpl.updateRememberedValue(P2);
            }
            Function1 callback2 = (Function1) P2;
            boolean t3 = composerImpl.changedInstance(picPager2Activity);
            Object P3 = composerImpl.rememberedValue();
            if (t3 || P3 == empty) {
                P3 = new PicPager2Activity$onCreate$4$1$3$1(picPager2Activity);
                composerImpl.updateRememberedValue(P3);
            }
            // Same KFunction-then-function cast as above, here to a Function0 with no argument.
            Function0 action = (Function0) ((KFunction) P3);
            boolean t4 = composerImpl.changedInstance(picPager2Activity);
            Object P4 = composerImpl.rememberedValue();
            if (t4 || P4 == empty) {
                // PicPagerActions also selects its action by the int, 1 here and 2 further down,
                // so changing the number changes what that button does.
                P4 = new PicPagerActions(picPager2Activity, 1);
                composerImpl.updateRememberedValue(P4);
            }
            Function0 action2 = (Function0) P4;
            boolean t5 = composerImpl.changedInstance(picPager2Activity);
            Object P5 = composerImpl.rememberedValue();
            if (t5 || P5 == empty) {
                P5 = new PicPager2Activity$onCreate$4$1$5$1(picPager2Activity);
                composerImpl.updateRememberedValue(P5);
            }
            Function0 action3 = (Function0) ((KFunction) P5);
            boolean t6 = composerImpl.changedInstance(picPager2Activity);
            Object P6 = composerImpl.rememberedValue();
            if (t6 || P6 == empty) {
                P6 = new PicPager2Activity$onCreate$4$1$6$1(picPager2Activity);
                composerImpl.updateRememberedValue(P6);
            }
            Function0 action4 = (Function0) ((KFunction) P6);
            boolean t7 = composerImpl.changedInstance(picPager2Activity);
            Object P7 = composerImpl.rememberedValue();
            if (t7 || P7 == empty) {
                P7 = new PicPager2Activity$onCreate$4$1$7$1(picPager2Activity);
                composerImpl.updateRememberedValue(P7);
            }
            Function0 action5 = (Function0) ((KFunction) P7);
            boolean t8 = composerImpl.changedInstance(picPager2Activity);
            Object P8 = composerImpl.rememberedValue();
            if (t8 || P8 == empty) {
                P8 = new PicPager2Activity$onCreate$4$1$8$1(picPager2Activity);
                composerImpl.updateRememberedValue(P8);
            }
            Function0 action6 = (Function0) ((KFunction) P8);
            boolean t9 = composerImpl.changedInstance(picPager2Activity);
            Object P9 = composerImpl.rememberedValue();
            if (t9 || P9 == empty) {
                P9 = new PicPager2Activity$onCreate$4$1$9$1(picPager2Activity);
                composerImpl.updateRememberedValue(P9);
            }
            Function0 action7 = (Function0) ((KFunction) P9);
            boolean t10 = composerImpl.changedInstance(picPager2Activity);
            Object P10 = composerImpl.rememberedValue();
            if (t10 || P10 == empty) {
                P10 = new PicPager2Activity$onCreate$4$1$10$1(picPager2Activity);
                composerImpl.updateRememberedValue(P10);
            }
            Function0 action8 = (Function0) ((KFunction) P10);
            boolean t11 = composerImpl.changedInstance(picPager2Activity);
            Object P11 = composerImpl.rememberedValue();
            if (t11 || P11 == empty) {
                P11 = new PicPager2Activity$onCreate$4$1$11$1(picPager2Activity);
                composerImpl.updateRememberedValue(P11);
            }
            Function0 action9 = (Function0) ((KFunction) P11);
            boolean t12 = composerImpl.changedInstance(picPager2Activity);
            Object P12 = composerImpl.rememberedValue();
            if (t12 || P12 == empty) {
                P12 = new PicPagerActions(picPager2Activity, 2);
                composerImpl.updateRememberedValue(P12);
            }
            // The tenth of the eleven Function0 actions, the only one in the run of actions made
            // from PicPagerActions by id 2 rather than from its own class.
            Function0 action10 = (Function0) P12;
            boolean t13 = composerImpl.changedInstance(picPager2Activity);
            Object P13 = composerImpl.rememberedValue();
            if (t13 || P13 == empty) {
                P13 = new PicPager2Activity$onCreate$4$1$13$1(picPager2Activity);
                composerImpl.updateRememberedValue(P13);
            }
            Function0 action11 = (Function0) ((KFunction) P13);
            boolean t14 = composerImpl.changedInstance(picPager2Activity);
            Object P14 = composerImpl.rememberedValue();
            if (t14 || P14 == empty) {
                P14 = new PicPagerCallbacks(picPager2Activity, 1);
                composerImpl.updateRememberedValue(P14);
            }
            // The last remembered callback is a Function1 again and goes after all eleven actions
            // in the call below.
            Function1 callback3 = (Function1) P14;
            // All arguments are positional, and many neighbours share a type: booleans, strings,
            // and eleven Function0 actions in a row. Swapping two of them still compiles but shows
            // the wrong text or wires the wrong button. Keep this order in step with the parameter
            // list of PicPagerScreen.content.
            PicPagerScreen.content(arrayList, this.index, imageView, booleanValue, booleanValue2, booleanValue3, str, str2, booleanValue4, booleanValue5,
                    str3, str4, booleanValue6, str5, booleanValue7, booleanValue8, str6, booleanValue9, str7,
                    str8, booleanValue10, intValue, intValue2, z, z2, booleanValue11, callback, callback2, action, action2, action3, action4,
                    action5, action6, action7, action8, action9, action10, action11, callback3, composerImpl, 0, 0, 0, 0);
        } else {
            // Reached when the composer declines to run, in which case the previous output is
            // kept.
            composerImpl.skipToGroupEnd();
        }
        // Unit is returned on both the run and skip paths; the screen's output goes to the
        // composer, not to the return value.
        return Unit.INSTANCE;
    }
}
