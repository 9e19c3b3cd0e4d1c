/*
 * Compose content for the publish screen. It collects the view model's UI state under the
 * lifecycle, starts a one-time effect tied to the activity, and renders PublishScreen with
 * callbacks built from the activity and the view model. Two activity-held values add optional
 * dialogs on top: pendingPicture brings up DescriptionDialog, and pendingResult brings up
 * DeleteAlert. Each callback is stored in the composition and rebuilt only when the object it
 * captures changes, so ordinary recompositions pass the same lambda instances down.
 */
package com.telnovan.huangmei.ui.mine;

import com.telnovan.huangmei.data.model.HmPic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActivityComposable;
import unnamed.PicComposable;
import unnamed.PublishActivityAction;
import unnamed.PublishActivityHandler;

public final class PublishScreenContent implements Function2 {
    public final MyPublishActivity activity;

    public PublishScreenContent(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        MyPublishActivity myPublishActivity = this.activity;
        final Lazy viewModelLazy = myPublishActivity.viewModel;
        final Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits equal 2 only when the caller reports no change. In that case the body
        // may still be skipped if the composer is skipping.
        boolean dirty = (intValue & 3) != 2;
        int i2 = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body runs when inputs changed or skipping is off. Otherwise the group is skipped as
        // a whole.
        boolean execute = dirty || !composerImpl.getSkipping();
        Unit unit = Unit.INSTANCE;
        if (execute) {
            // Null arguments with mask 7 take the library defaults, so collection follows the
            // composition's lifecycle owner.
            State uiState = FlowExtKt.collectAsStateWithLifecycle(((MyPublishViewModel) viewModelLazy.getValue()).getUiStateFlow(), (androidx.lifecycle.LifecycleOwner) null, null, null, composerImpl, 0, 7);
            boolean changed = composerImpl.changedInstance(myPublishActivity);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A stored value is reused unless the captured object changed or the slot is still
            // empty. Every callback below uses the same test.
            if (changed || remembered == empty) {
                remembered = new MyPublishActivity$onCreate$1$1$1$1(myPublishActivity, null);
                composerImpl.updateRememberedValue(remembered);
            }
            // Keyed on Unit, the effect starts once when this content enters composition and is
            // not restarted by recomposition.
            EffectsKt.LaunchedEffect(unit, (Function2) remembered, composerImpl, 0);
            MyPublishViewModel.UiState uiState2 = (MyPublishViewModel.UiState) uiState.getValue();
            MyPublishViewModel viewModel = (MyPublishViewModel) viewModelLazy.getValue();
            // This callback captures the view model, not the activity, so it is keyed on the view
            // model instance.
            boolean changed1 = composerImpl.changedInstance(viewModel);
            Object remembered1 = composerImpl.rememberedValue();
            if (changed1 || remembered1 == empty) {
                remembered1 = new MyPublishActivity$onCreate$1$1$2$1(viewModel);
                composerImpl.updateRememberedValue(remembered1);
            }
            Function0 function0 = (Function0) remembered1;
            boolean changed2 = composerImpl.changedInstance(myPublishActivity);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                // The integer picks which activity action this shared class performs. Kinds 1 to 4
                // each get their own remembered slot on this screen.
                remembered2 = new PublishActivityAction(myPublishActivity, 1);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function0 function02 = (Function0) remembered2;
            boolean changed3 = composerImpl.changedInstance(myPublishActivity);
            Object remembered3 = composerImpl.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new PublishActivityAction(myPublishActivity, 2);
                composerImpl.updateRememberedValue(remembered3);
            }
            Function0 function03 = (Function0) remembered3;
            boolean changed4 = composerImpl.changedInstance(myPublishActivity);
            Object remembered4 = composerImpl.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new PublishActivityHandler(myPublishActivity, 0);
                composerImpl.updateRememberedValue(remembered4);
            }
            Function1 composableFunction = (Function1) remembered4;
            boolean changed5 = composerImpl.changedInstance(myPublishActivity);
            Object remembered5 = composerImpl.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new PublishActivityHandler(myPublishActivity, 1);
                composerImpl.updateRememberedValue(remembered5);
            }
            Function1 composableFunction2 = (Function1) remembered5;
            boolean changed6 = composerImpl.changedInstance(myPublishActivity);
            Object remembered6 = composerImpl.rememberedValue();
            if (changed6 || remembered6 == empty) {
                remembered6 = new PublishActivityHandler(myPublishActivity, 2);
                composerImpl.updateRememberedValue(remembered6);
            }
            MyPublishScreenKt.PublishScreen(uiState2, function0, function02, function03, composableFunction, composableFunction2, (Function1) remembered6, composerImpl, 0);
            // The description dialog exists only while pendingPicture holds a picture.
            // UpdateDescriptionAction sets it back to null after saving.
            HmPic value = (HmPic) myPublishActivity.pendingPicture.getValue();
            if (value == null) {
                // The two branches open replace groups with different keys, so the composer tells
                // the with-dialog and without-dialog layouts apart. The single endReplaceGroup
                // after the if/else closes whichever one was opened.
                composerImpl.startReplaceGroup(1255442945);
            } else {
                composerImpl.startReplaceGroup(1255442946);
                String description = value.description;
                // A picture with no description opens the editor with an empty string rather than
                // null.
                if (description == null) {
                    description = "";
                }
                boolean changed7 = composerImpl.changedInstance(myPublishActivity);
                Object remembered7 = composerImpl.rememberedValue();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new PublishActivityAction(myPublishActivity, 3);
                    composerImpl.updateRememberedValue(remembered7);
                }
                Function0 function04 = (Function0) remembered7;
                // The non-short-circuit | runs both checks on every pass, so each keeps its slot
                // in order. The callback is rebuilt when either the picture or the activity
                // changes, for example when a different picture becomes pending.
                boolean changed8 = composerImpl.changedInstance(value) | composerImpl.changedInstance(myPublishActivity);
                Object remembered8 = composerImpl.rememberedValue();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new UpdateDescriptionAction(value, myPublishActivity);
                    composerImpl.updateRememberedValue(remembered8);
                }
                MyPublishScreenKt.DescriptionDialog(description, function04, (Function1) remembered8, composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            // pendingResult holds the picture awaiting delete confirmation. DeleteAlert is
            // composed only while it is set, and DeleteImageAction clears it.
            HmPic value2 = (HmPic) myPublishActivity.pendingResult.getValue();
            if (value2 == null) {
                composerImpl.startReplaceGroup(1255926824);
            } else {
                composerImpl.startReplaceGroup(1255926825);
                boolean changed9 = composerImpl.changedInstance(myPublishActivity);
                Object remembered9 = composerImpl.rememberedValue();
                if (changed9 || remembered9 == empty) {
                    remembered9 = new PublishActivityAction(myPublishActivity, 4);
                    composerImpl.updateRememberedValue(remembered9);
                }
                // Both alert slots are composable lambdas remembered under fixed keys. One is
                // built from the activity and the picture awaiting deletion, the other from the
                // activity alone.
                MyPublishScreenKt.DeleteAlert((Function0) remembered9, (Function2) ComposableLambdaKt.rememberComposableLambda(-1779842377, true, new PicComposable(myPublishActivity, 1, value2), composerImpl, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-1797129927, true, new ActivityComposable(myPublishActivity, 1), composerImpl, 54), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            return unit;
        }
        // On the skip path nothing is emitted again, and the UI from the previous pass stays in
        // place.
        composerImpl.skipToGroupEnd();
        return unit;
    }
}
