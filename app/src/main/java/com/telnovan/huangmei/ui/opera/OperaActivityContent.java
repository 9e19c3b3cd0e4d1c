/*
 * Renders the Compose content for one of four activities, chosen by the kind value that comes in
 * with the activity. Compose calls invoke with a composer and boxed change flags. Each branch
 * casts the activity and reads its snapshot states and view-model fields. It then remembers the
 * callbacks it hands down, calls the screen composable, and shows any dialog whose visibility flag
 * is set. The activity's states are the only shared state: this body reads them, and the callbacks
 * and dialogs write them, which triggers the next pass. Remembered slots are matched by call
 * order, so the sequence of remember blocks and replace groups in each branch must stay the same
 * from pass to pass.
 */
package com.telnovan.huangmei.ui.opera;

import android.widget.ImageView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.compose.FlowExtKt;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.music.MusicDialogKt;
import com.telnovan.huangmei.utils.FeatureUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityCallback;
import unnamed.ActivityOperaContent;
import unnamed.CachedOperasAction;
import unnamed.CachedOperasContent;
import unnamed.DialogSlots;
import unnamed.OperaActivityAction;
import unnamed.OperaActivityCallback;
import unnamed.OperaDialogContent;
import unnamed.OperaStateAction;
import unnamed.OperaUiState;
import unnamed.OperasAction;
import unnamed.OperasCallback;
import unnamed.SortSelector;
import unnamed.StateAction;
import unnamed.TaskDispatcher;

/**
 * Composable body shared by four screens. The value of kind decides which activity type is
 * expected: 0 is a CachedOperasActivity, 1 an OperaActivity, 2 an OperasActivity, and any other
 * value a SimpleLyricActivity. If activity is not of the matching type, the first cast in the
 * chosen branch throws ClassCastException.
 */
public final class OperaActivityContent implements Function2 {
    /**
     * Read on every invocation to choose the branch. Because it is final, a given instance always
     * renders the same screen. A composition that needs a different screen therefore needs a
     * different instance.
     */
    public final int kind;
    /**
     * Stored under the base type and narrowed by a cast only when invoke runs. The constructor
     * accepts a wrong pairing of kind and activity, and the failure appears only on the first
     * composition, not at creation.
     */
    public final BaseActivity activity;

    /**
     * The parameters come in the opposite order to the fields: the activity first, then the kind.
     * Nothing here checks that the two agree.
     */
    public OperaActivityContent(BaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    /**
     * obj is the Composer and obj2 holds the boxed change flags. Every branch returns the Unit
     * instance.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The field is copied into a local once, so every path below tests the same value for the
        // whole call.
        int i = this.kind;
        // Every path returns this single instance, including the paths that skip, so a caller
        // never gets null back.
        Unit unitObject = Unit.INSTANCE;
        // rememberedValue returns this marker for a slot that has never been written. Each check
        // compares against it by identity.
        Object empty = Composer.Companion.getEmpty();
        // Each case casts this to its concrete activity before the skip test. A mismatched
        // activity type therefore throws even on a pass that would otherwise have skipped.
        BaseActivity baseActivity = this.activity;
        // Cases 0, 1 and 2 end every path with a return. Control never falls into the next case,
        // even though there is no break statement.
        switch (i) {
            case 0:
                CachedOperasActivity cachedOperasActivity = (CachedOperasActivity) baseActivity;
                Composer composer = (Composer) obj;
                // The flags arrive boxed. An argument that is not an Integer throws here, before
                // any call is made on the composer.
                int intValue = ((Integer) obj2).intValue();
                int initialPosition = CachedOperasActivity.$stable;
                // rememberedValue, updateRememberedValue and changedInstance are called on the
                // implementation class. A composer of any other Composer type would make this cast
                // throw ClassCastException.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // If the low two bits of the flags are exactly 2, false is passed and the composer
                // may skip the body. For example, flags 6 gives 6 & 3 = 2. A skipped body must
                // still call skipToGroupEnd, which the else branch does.
                if ((intValue & 3) != 2 || !composerImpl.getSkipping()) {
                    // Calling getValue on these snapshot states during composition subscribes this
                    // body to them. Setting emptyState or operas later therefore schedules a
                    // recomposition. The cast of operas to List is unchecked, and element types
                    // are not verified here.
                    boolean booleanValue = ((Boolean) cachedOperasActivity.emptyState.getValue()).booleanValue();
                    List list = (List) cachedOperasActivity.operas.getValue();
                    // Each rememberedValue call reads the next remembered slot. These blocks must
                    // therefore run in the same order and number on every pass. Reordering them,
                    // or making one conditional, would hand a callback another slot's cached
                    // object. This callback is rebuilt only when the activity instance changes.
                    boolean changed = composerImpl.changedInstance(cachedOperasActivity);
                    // This branch reads three slots before the screen call and one more inside the
                    // dialog group. A normal pass therefore touches four slots while an opera is
                    // pending deletion and three otherwise.
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == empty) {
                        // A new object is stored only when the activity changed or the slot is
                        // new. Otherwise the object from the previous pass is handed down again,
                        // so the screen receives the same reference it saw before.
                        remembered = new ActivityCallback(cachedOperasActivity, 20);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 composableFunction = (Function1) remembered;
                    boolean changed2 = composerImpl.changedInstance(cachedOperasActivity);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new CachedOperasActivity$onCreate$1$1$2$1(cachedOperasActivity);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    Function1 composableFunction2 = (Function1) remembered2;
                    boolean changed3 = composerImpl.changedInstance(cachedOperasActivity);
                    Object remembered3 = composerImpl.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        // CachedOperasAction is built with 0 here and with 1 in the dialog below.
                        // The two are separate objects held in separate slots.
                        remembered3 = new CachedOperasAction(cachedOperasActivity, 0);
                        composerImpl.updateRememberedValue(remembered3);
                    }
                    // The trailing 0 gives the screen no change information about its arguments,
                    // so it compares them itself. The callbacks it receives are the remembered
                    // objects above, so they stay the same references while the activity instance
                    // does not change.
                    CachedOperasScreenKt.CachedOperasScreen(booleanValue, list, composableFunction, composableFunction2, (Function0) remembered3, composerImpl, 0);
                    // The confirmation dialog shows only while an opera is pending deletion.
                    // Setting this state back to null hides it.
                    Opera opera = (Opera) cachedOperasActivity.pendingDeleteOpera.getValue();
                    // Both branches open a replace group, each with its own key. This keeps the
                    // dialog's remembered slot apart from the no-dialog path. It also means the
                    // single endGroup below always has a group to close.
                    if (opera == null) {
                        // The two keys only need to differ from each other. The key here is
                        // compared with the one stored at this position on the previous pass, and
                        // a mismatch discards the old group's slots.
                        composerImpl.startReplaceGroup(1134400204);
                    } else {
                        composerImpl.startReplaceGroup(1134400205);
                        // This action is keyed only on the activity, so the same remembered object
                        // is reused when a different opera becomes pending. The opera reaches the
                        // dialog through the first content lambda, which is built with it.
                        boolean changed4 = composerImpl.changedInstance(cachedOperasActivity);
                        Object remembered4 = composerImpl.rememberedValue();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new CachedOperasAction(cachedOperasActivity, 1);
                            composerImpl.updateRememberedValue(remembered4);
                        }
                        // rememberComposableLambda keeps one holder per key and position. With
                        // tracking on, it installs the newly built block on each pass. The dialog
                        // therefore shows the opera captured on this pass, even though the holder
                        // object is reused.
                        OperaDialogsKt.ConfirmDialog((Function0) remembered4, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-929724072, true, new ActivityOperaContent(cachedOperasActivity, 8, opera), composerImpl, 54), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1747260438, true, new CachedOperasContent(cachedOperasActivity, 1), composerImpl, 54), DialogSlots.cachedOperaDialogPart, composerImpl, 0);
                    }
                    // Closing the group here, after the if, keeps it balanced whichever key opened
                    // it. An extra or missing end call would leave the composer's group stack out
                    // of step with the slot table.
                    composerImpl.endReplaceGroup();
                } else {
                    // On a skipped pass none of the states above are read and no remembered slot
                    // is touched. The composer keeps what the previous pass recorded for this
                    // group.
                    composerImpl.skipToGroupEnd();
                }
                return unitObject;
            case 1:
                // As in the other branches, this cast runs before the skip test.
                OperaActivity operaActivity = (OperaActivity) baseActivity;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int defaultState = OperaActivity.DEFAULT_STATE;
                // Same skip rule as the cached-operas branch.
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at
                    // least started and exposes its latest value as a State. The callbacks below
                    // are keyed with changed(uiState) on this State object, not on its value.
                    State uiState = FlowExtKt.collectAsStateWithLifecycle(operaActivity.getViewModel().uiState, (androidx.lifecycle.LifecycleOwner) null, null, null, composerImpl2, 0, 7);
                    // This flag is remembered with no key. It therefore keeps its value across
                    // recompositions and is not reset when the activity instance changes. It
                    // starts as false.
                    Object remembered5 = composerImpl2.rememberedValue();
                    if (remembered5 == empty) {
                        remembered5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl2.updateRememberedValue(remembered5);
                    }
                    // The music dialog below is shown whenever this state holds true. Whatever
                    // writes this state therefore opens or closes that dialog.
                    MutableState musicDialogVisible = (MutableState) remembered5;
                    // The selected item may be null. LaunchedEffect accepts a null key, and a
                    // change from null to a number, or back, still restarts the effect.
                    Integer num = (Integer) operaActivity.getViewModel().selectedItem.getValue();
                    boolean changed5 = composerImpl2.changedInstance(operaActivity);
                    Object remembered6 = composerImpl2.rememberedValue();
                    if (changed5 || remembered6 == empty) {
                        // This suspend block is remembered apart from the effect that runs it.
                        // LaunchedEffect runs it in a coroutine tied to the composition. It
                        // cancels that coroutine when its key changes or when the effect leaves
                        // the composition.
                        remembered6 = new OperaActivity$onCreate$1$1$1$1(operaActivity, null);
                        composerImpl2.updateRememberedValue(remembered6);
                    }
                    // Each effect is keyed on a single value. It restarts whenever the selected
                    // item, the busy flag or the network-error flag changes.
                    EffectsKt.LaunchedEffect(num, (Function2) remembered6, composerImpl2, 0);
                    Boolean bool = (Boolean) operaActivity.getViewModel().isBusy.getValue();
                    // getClass() only forces a null check here. A null busy value throws
                    // NullPointerException before the effect is keyed on it.
                    bool.getClass();
                    boolean changed6 = composerImpl2.changedInstance(operaActivity);
                    Object remembered7 = composerImpl2.rememberedValue();
                    if (changed6 || remembered7 == empty) {
                        remembered7 = new OperaActivity$onCreate$1$1$2$1(operaActivity, null);
                        composerImpl2.updateRememberedValue(remembered7);
                    }
                    // If the busy value changes while the previous block is still suspended, that
                    // run is cancelled before a new one starts with the new key.
                    EffectsKt.LaunchedEffect(bool, (Function2) remembered7, composerImpl2, 0);
                    // The network-error flag goes through the same null check as the busy flag
                    // before it is used as a key.
                    Boolean bool2 = (Boolean) operaActivity.getViewModel().networkError.getValue();
                    bool2.getClass();
                    boolean changed7 = composerImpl2.changedInstance(operaActivity);
                    Object remembered8 = composerImpl2.rememberedValue();
                    if (changed7 || remembered8 == empty) {
                        remembered8 = new OperaActivity$onCreate$1$1$3$1(operaActivity, null);
                        composerImpl2.updateRememberedValue(remembered8);
                    }
                    EffectsKt.LaunchedEffect(bool2, (Function2) remembered8, composerImpl2, 0);
                    OperaViewModel viewModel = operaActivity.getViewModel();
                    // uiState is read twice, once for the opera and once for the list. Both reads
                    // happen within the same composition, so they see the same OperaUiState.
                    Opera opera2 = ((OperaUiState) uiState.getValue()).opera;
                    List list2 = ((OperaUiState) uiState.getValue()).operas;
                    // The avatar is an Android ImageView taken from the activity and passed as an
                    // ordinary argument. Compose does not track its state.
                    ImageView avatarView = operaActivity.getAvatarView();
                    // These are two separate results of the same check. operaScreen takes them as
                    // separate parameters.
                    boolean notReviewVersion = !FeatureUtil.INSTANCE.isReviewVersion(operaActivity);
                    boolean isReviewVersion = FeatureUtil.INSTANCE.isReviewVersion(operaActivity);
                    // loadingFlag is read from the activity, unlike isBusy and networkError, which
                    // come from the view model.
                    boolean booleanValue2 = ((Boolean) operaActivity.loadingFlag.getValue()).booleanValue();
                    // From here to the screen call, this branch fills slots 9 through 29 in a
                    // fixed sequence. Adding the flag slot and the three effect blocks, a
                    // non-skipped pass reads 25 remembered slots before the screen is called.
                    boolean changed8 = composerImpl2.changedInstance(operaActivity);
                    Object remembered9 = composerImpl2.rememberedValue();
                    if (changed8 || remembered9 == empty) {
                        remembered9 = new OperaActivityAction(operaActivity, 9);
                        composerImpl2.updateRememberedValue(remembered9);
                    }
                    Function0 function0 = (Function0) remembered9;
                    OperaViewModel viewModel2 = operaActivity.getViewModel();
                    // This reference is keyed on the view model instance rather than the activity,
                    // because it is built from viewModel2.
                    boolean changed9 = composerImpl2.changedInstance(viewModel2);
                    Object remembered10 = composerImpl2.rememberedValue();
                    if (changed9 || remembered10 == empty) {
                        remembered10 = new OperaActivity$onCreate$1$1$5$1(viewModel2);
                        composerImpl2.updateRememberedValue(remembered10);
                    }
                    Function1 composableFunction3 = (Function1) remembered10;
                    // Callbacks that capture uiState are keyed on it as well as on the activity.
                    // This way they are rebuilt whenever the state holder changes.
                    boolean anyChanged2 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered11 = composerImpl2.rememberedValue();
                    if (anyChanged2 || remembered11 == empty) {
                        remembered11 = new OperaStateAction(uiState, operaActivity, 2);
                        composerImpl2.updateRememberedValue(remembered11);
                    }
                    Function0 function02 = (Function0) remembered11;
                    boolean changed10 = composerImpl2.changedInstance(operaActivity);
                    Object remembered12 = composerImpl2.rememberedValue();
                    if (changed10 || remembered12 == empty) {
                        remembered12 = new OperaActivityAction(operaActivity, 4);
                        composerImpl2.updateRememberedValue(remembered12);
                    }
                    Function0 function03 = (Function0) remembered12;
                    boolean changed11 = composerImpl2.changedInstance(operaActivity);
                    Object remembered13 = composerImpl2.rememberedValue();
                    if (changed11 || remembered13 == empty) {
                        remembered13 = new OperaActivityCallback(operaActivity, 2);
                        composerImpl2.updateRememberedValue(remembered13);
                    }
                    Function1 composableFunction4 = (Function1) remembered13;
                    boolean anyChanged3 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered14 = composerImpl2.rememberedValue();
                    if (anyChanged3 || remembered14 == empty) {
                        // This is the only OperaStateAction in this body built without the integer
                        // argument. It is still keyed on both uiState and the activity, like the
                        // others.
                        remembered14 = new OperaStateAction(uiState, operaActivity);
                        composerImpl2.updateRememberedValue(remembered14);
                    }
                    Function0 function04 = (Function0) remembered14;
                    boolean changed12 = composerImpl2.changedInstance(operaActivity);
                    Object remembered15 = composerImpl2.rememberedValue();
                    if (changed12 || remembered15 == empty) {
                        remembered15 = new OperaActivityAction(operaActivity, 5);
                        composerImpl2.updateRememberedValue(remembered15);
                    }
                    Function0 function05 = (Function0) remembered15;
                    boolean changed13 = composerImpl2.changedInstance(operaActivity);
                    Object remembered16 = composerImpl2.rememberedValue();
                    if (changed13 || remembered16 == empty) {
                        remembered16 = new OperaActivityAction(operaActivity, 6);
                        composerImpl2.updateRememberedValue(remembered16);
                    }
                    Function0 function06 = (Function0) remembered16;
                    boolean anyChanged4 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered17 = composerImpl2.rememberedValue();
                    if (anyChanged4 || remembered17 == empty) {
                        remembered17 = new OperaStateAction(uiState, operaActivity, 4);
                        composerImpl2.updateRememberedValue(remembered17);
                    }
                    Function0 function07 = (Function0) remembered17;
                    boolean anyChanged5 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered18 = composerImpl2.rememberedValue();
                    if (anyChanged5 || remembered18 == empty) {
                        remembered18 = new OperaStateAction(uiState, operaActivity, 5);
                        composerImpl2.updateRememberedValue(remembered18);
                    }
                    Function0 function08 = (Function0) remembered18;
                    boolean anyChanged6 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered19 = composerImpl2.rememberedValue();
                    if (anyChanged6 || remembered19 == empty) {
                        remembered19 = new OperaStateAction(uiState, operaActivity, 6);
                        composerImpl2.updateRememberedValue(remembered19);
                    }
                    Function0 function09 = (Function0) remembered19;
                    boolean anyChanged7 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered20 = composerImpl2.rememberedValue();
                    if (anyChanged7 || remembered20 == empty) {
                        remembered20 = new OperaStateAction(uiState, operaActivity, 7);
                        composerImpl2.updateRememberedValue(remembered20);
                    }
                    Function0 function010 = (Function0) remembered20;
                    boolean changed14 = composerImpl2.changedInstance(operaActivity);
                    Object remembered21 = composerImpl2.rememberedValue();
                    if (changed14 || remembered21 == empty) {
                        remembered21 = new OperaActivityCallback(operaActivity, 3);
                        composerImpl2.updateRememberedValue(remembered21);
                    }
                    Function1 composableFunction5 = (Function1) remembered21;
                    boolean anyChanged8 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered22 = composerImpl2.rememberedValue();
                    if (anyChanged8 || remembered22 == empty) {
                        remembered22 = new OperaStateAction(uiState, operaActivity, 8);
                        composerImpl2.updateRememberedValue(remembered22);
                    }
                    Function0 function011 = (Function0) remembered22;
                    boolean anyChanged9 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered23 = composerImpl2.rememberedValue();
                    if (anyChanged9 || remembered23 == empty) {
                        remembered23 = new OperaStateAction(uiState, operaActivity, 0);
                        composerImpl2.updateRememberedValue(remembered23);
                    }
                    Function0 function012 = (Function0) remembered23;
                    boolean anyChanged10 = composerImpl2.changed(uiState) | composerImpl2.changedInstance(operaActivity);
                    Object remembered24 = composerImpl2.rememberedValue();
                    if (anyChanged10 || remembered24 == empty) {
                        remembered24 = new OperaStateAction(uiState, operaActivity, 1);
                        composerImpl2.updateRememberedValue(remembered24);
                    }
                    Function0 function013 = (Function0) remembered24;
                    boolean changed15 = composerImpl2.changedInstance(operaActivity);
                    Object remembered25 = composerImpl2.rememberedValue();
                    if (changed15 || remembered25 == empty) {
                        remembered25 = new OperaActivityCallback(operaActivity, 0);
                        composerImpl2.updateRememberedValue(remembered25);
                    }
                    Function1 composableFunction6 = (Function1) remembered25;
                    boolean changed16 = composerImpl2.changedInstance(operaActivity);
                    Object remembered26 = composerImpl2.rememberedValue();
                    if (changed16 || remembered26 == empty) {
                        remembered26 = new OperaActivityAction(operaActivity, 1);
                        composerImpl2.updateRememberedValue(remembered26);
                    }
                    Function0 function014 = (Function0) remembered26;
                    // The action that only touches musicDialogVisible carries no key. Like the
                    // flag itself, it is built once.
                    Object remembered27 = composerImpl2.rememberedValue();
                    if (remembered27 == empty) {
                        remembered27 = new StateAction(musicDialogVisible, 11);
                        composerImpl2.updateRememberedValue(remembered27);
                    }
                    Function0 function015 = (Function0) remembered27;
                    boolean changed17 = composerImpl2.changedInstance(operaActivity);
                    Object remembered28 = composerImpl2.rememberedValue();
                    if (changed17 || remembered28 == empty) {
                        // OperaLoadAction is keyed on the activity only, like the other callbacks
                        // that capture nothing but the activity.
                        remembered28 = new OperaLoadAction(operaActivity, 2);
                        composerImpl2.updateRememberedValue(remembered28);
                    }
                    Function0 function016 = (Function0) remembered28;
                    boolean changed18 = composerImpl2.changedInstance(operaActivity);
                    Object remembered29 = composerImpl2.rememberedValue();
                    if (changed18 || remembered29 == empty) {
                        remembered29 = new OperaActivityCallback(operaActivity, 1);
                        composerImpl2.updateRememberedValue(remembered29);
                    }
                    // The callbacks are passed by position. Swapping two arguments of the same
                    // type still compiles but wires the wrong action to the screen.
                    OperaDetailScreenKt.OperaDetailScreen(viewModel, opera2, list2, avatarView, notReviewVersion, isReviewVersion, booleanValue2, function0, composableFunction3, function02, function03, composableFunction4, function04, function05, function06, function07, function08, function09, function010, composableFunction5, function011, function012, function013, composableFunction6, function014, function015, function016, (Function1) remembered29, composerImpl2, 0, 0, 0);
                    // The music dialog and its remembered close action sit in their own replace
                    // group. They are present only while the flag is true.
                    if (((Boolean) musicDialogVisible.getValue()).booleanValue()) {
                        // -804277676 is the empty-branch key for both this group and the next one.
                        // Sibling groups are matched by position, so sharing the key does not mix
                        // their slots.
                        composerImpl2.startReplaceGroup(-792095854);
                        Object remembered30 = composerImpl2.rememberedValue();
                        // This close action lives inside the visible group. When the flag turns
                        // false, the group and this slot are dropped. The next time the dialog
                        // opens, a fresh StateAction is created.
                        if (remembered30 == empty) {
                            remembered30 = new StateAction(musicDialogVisible, 12);
                            composerImpl2.updateRememberedValue(remembered30);
                        }
                        MusicDialogKt.MusicDialog((Function0) remembered30, composerImpl2, 6);
                    } else {
                        composerImpl2.startReplaceGroup(-804277676);
                    }
                    composerImpl2.endReplaceGroup();
                    // A second alert dialog shows while this flag is true. Its group key differs
                    // from the music dialog's, so their remembered actions never share a slot.
                    if (((Boolean) operaActivity.unusedFlag.getValue()).booleanValue()) {
                        // Like the cached-operas confirmation, this dialog's action is keyed on
                        // the activity only and is rebuilt if the activity instance changes.
                        composerImpl2.startReplaceGroup(-791933662);
                        boolean changed19 = composerImpl2.changedInstance(operaActivity);
                        Object remembered31 = composerImpl2.rememberedValue();
                        if (changed19 || remembered31 == empty) {
                            remembered31 = new OperaActivityAction(operaActivity, 2);
                            composerImpl2.updateRememberedValue(remembered31);
                        }
                        // Both content lambdas are OperaDialogContent instances built on the same
                        // activity, with 0 and 1. Each is held under its own key, so the two
                        // holders never collide.
                        OperaDialogsKt.ConfirmDialog((Function0) remembered31, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1866775336, true, new OperaDialogContent(operaActivity, 0), composerImpl2, 54), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1458301462, true, new OperaDialogContent(operaActivity, 1), composerImpl2, 54), DialogSlots.operaDialogPart, composerImpl2, 0);
                    } else {
                        composerImpl2.startReplaceGroup(-804277676);
                    }
                    // After this line the branch has opened and closed exactly two replace groups,
                    // whatever the two flags hold.
                    composerImpl2.endReplaceGroup();
                    return unitObject;
                }
                // The return inside the if means this call runs only on the skipped path. The
                // body's states are not read on that path.
                composer2.skipToGroupEnd();
                return unitObject;
            case 2:
                // This cast, too, runs before the skip test.
                OperasActivity operasActivity = (OperasActivity) baseActivity;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                int initialOffset = OperasActivity.$stable;
                // Same skip rule as the cached-operas branch.
                if ((intValue3 & 3) != 2 || !composer3.getSkipping()) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    // The SnapshotStateList is handed over as the same object. Additions or
                    // removals made through it later are observed by the screen without this body
                    // reading it again.
                    SnapshotStateList items = operasActivity.listItems;
                    // filterItems is a plain ArrayList from the view model. Compose does not
                    // observe it, so changing its contents does not by itself recompose this body.
                    // The screen sees the new contents only when some other change triggers a
                    // pass.
                    ArrayList arrayList = operasActivity.getViewModel().filterItems;
                    // The pagination state is read as a primitive int, so nothing is boxed. The
                    // read still subscribes this body, like the other states.
                    int selectedIndex = operasActivity.paginationState.getIntValue();
                    // Each of these four Boolean values is unboxed. A null held in one of these
                    // states would throw NullPointerException here.
                    boolean booleanValue3 = ((Boolean) operasActivity.searchingState.getValue()).booleanValue();
                    boolean booleanValue4 = ((Boolean) operasActivity.refreshingState.getValue()).booleanValue();
                    boolean booleanValue5 = ((Boolean) operasActivity.loadingState.getValue()).booleanValue();
                    boolean booleanValue6 = ((Boolean) operasActivity.hasMoreState.getValue()).booleanValue();
                    // Eight callbacks are remembered before the screen call, in slots 32 through
                    // 39. The three dialog blocks below add three, two and two more slots, but
                    // only while their flags are true, and each inside its own group.
                    boolean changed20 = composerImpl3.changedInstance(operasActivity);
                    Object remembered32 = composerImpl3.rememberedValue();
                    if (changed20 || remembered32 == empty) {
                        remembered32 = new OperasCallback(operasActivity, 3);
                        composerImpl3.updateRememberedValue(remembered32);
                    }
                    Function1 composableFunction7 = (Function1) remembered32;
                    boolean changed21 = composerImpl3.changedInstance(operasActivity);
                    Object remembered33 = composerImpl3.rememberedValue();
                    if (changed21 || remembered33 == empty) {
                        remembered33 = new OperasAction(operasActivity, 7);
                        composerImpl3.updateRememberedValue(remembered33);
                    }
                    Function0 function017 = (Function0) remembered33;
                    boolean changed22 = composerImpl3.changedInstance(operasActivity);
                    Object remembered34 = composerImpl3.rememberedValue();
                    if (changed22 || remembered34 == empty) {
                        remembered34 = new OperasAction(operasActivity, 8);
                        composerImpl3.updateRememberedValue(remembered34);
                    }
                    Function0 function018 = (Function0) remembered34;
                    boolean changed23 = composerImpl3.changedInstance(operasActivity);
                    Object remembered35 = composerImpl3.rememberedValue();
                    if (changed23 || remembered35 == empty) {
                        remembered35 = new OperasAction(operasActivity, 0);
                        composerImpl3.updateRememberedValue(remembered35);
                    }
                    Function0 function019 = (Function0) remembered35;
                    boolean changed24 = composerImpl3.changedInstance(operasActivity);
                    Object remembered36 = composerImpl3.rememberedValue();
                    if (changed24 || remembered36 == empty) {
                        remembered36 = new OperasAction(operasActivity, 1);
                        composerImpl3.updateRememberedValue(remembered36);
                    }
                    Function0 function020 = (Function0) remembered36;
                    boolean changed25 = composerImpl3.changedInstance(operasActivity);
                    Object remembered37 = composerImpl3.rememberedValue();
                    if (changed25 || remembered37 == empty) {
                        remembered37 = new OperasAction(operasActivity, 2);
                        composerImpl3.updateRememberedValue(remembered37);
                    }
                    Function0 function021 = (Function0) remembered37;
                    boolean changed26 = composerImpl3.changedInstance(operasActivity);
                    Object remembered38 = composerImpl3.rememberedValue();
                    if (changed26 || remembered38 == empty) {
                        remembered38 = new OperasCallback(operasActivity, 0);
                        composerImpl3.updateRememberedValue(remembered38);
                    }
                    Function1 composableFunction8 = (Function1) remembered38;
                    boolean changed27 = composerImpl3.changedInstance(operasActivity);
                    Object remembered39 = composerImpl3.rememberedValue();
                    if (changed27 || remembered39 == empty) {
                        remembered39 = new OperasCallback(operasActivity, 1);
                        composerImpl3.updateRememberedValue(remembered39);
                    }
                    // The trailing 0 leaves the comparison of every argument to the screen. The
                    // remembered callbacks keep their identity while the activity instance stays
                    // the same.
                    OperasScreenKt.OperasScreen(items, arrayList, selectedIndex, booleanValue3, booleanValue4, booleanValue5, booleanValue6, composableFunction7, function017, function018, function019, function020, function021, composableFunction8, (Function1) remembered39, composerImpl3, 0);
                    // Each of the three filter dialogs sits in its own replace group. Showing or
                    // hiding one therefore does not shift the remembered slots of the dialogs
                    // after it.
                    if (((Boolean) operasActivity.artistFilterState.getValue()).booleanValue()) {
                        // The three visible-branch keys are distinct. All three hidden branches
                        // share 939803532, which is safe because each group is matched at its own
                        // position.
                        composerImpl3.startReplaceGroup(947221677);
                        // artistFilters is read only while this dialog is visible. While the
                        // dialog is hidden, this body does not touch that view-model list.
                        ArrayList arrayList2 = operasActivity.getViewModel().artistFilters;
                        boolean changed28 = composerImpl3.changedInstance(operasActivity);
                        Object remembered40 = composerImpl3.rememberedValue();
                        if (changed28 || remembered40 == empty) {
                            remembered40 = new OperasAction(operasActivity, 3);
                            composerImpl3.updateRememberedValue(remembered40);
                        }
                        Function0 function022 = (Function0) remembered40;
                        boolean changed29 = composerImpl3.changedInstance(operasActivity);
                        Object remembered41 = composerImpl3.rememberedValue();
                        if (changed29 || remembered41 == empty) {
                            remembered41 = new OperasCallback(operasActivity, 2);
                            composerImpl3.updateRememberedValue(remembered41);
                        }
                        Function1 composableFunction9 = (Function1) remembered41;
                        boolean changed30 = composerImpl3.changedInstance(operasActivity);
                        Object remembered42 = composerImpl3.rememberedValue();
                        if (changed30 || remembered42 == empty) {
                            // This third callback for the filter dialog is also keyed on the
                            // activity only, so it is rebuilt only for a new activity instance.
                            remembered42 = new OperasActivity$onCreate$1$1$11$1(operasActivity);
                            composerImpl3.updateRememberedValue(remembered42);
                        }
                        OperasDialogsKt.FilterDialog(arrayList2, function022, composableFunction9, (Function1) remembered42, composerImpl3, 0);
                    } else {
                        composerImpl3.startReplaceGroup(939803532);
                    }
                    composerImpl3.endReplaceGroup();
                    if (((Boolean) operasActivity.genreFilterState.getValue()).booleanValue()) {
                        composerImpl3.startReplaceGroup(948177748);
                        // genres, like artistFilters, is a plain ArrayList from the view model and
                        // is not observed by Compose.
                        ArrayList arrayList3 = operasActivity.getViewModel().genres;
                        boolean changed31 = composerImpl3.changedInstance(operasActivity);
                        Object remembered43 = composerImpl3.rememberedValue();
                        if (changed31 || remembered43 == empty) {
                            remembered43 = new OperasAction(operasActivity, 5);
                            composerImpl3.updateRememberedValue(remembered43);
                        }
                        Function0 function023 = (Function0) remembered43;
                        boolean changed32 = composerImpl3.changedInstance(operasActivity);
                        Object remembered44 = composerImpl3.rememberedValue();
                        if (changed32 || remembered44 == empty) {
                            remembered44 = new OperasCallback(operasActivity, 4);
                            composerImpl3.updateRememberedValue(remembered44);
                        }
                        OperasScreenKt.OperasDialog(arrayList3, function023, (Function1) remembered44, composerImpl3, 0);
                    } else {
                        composerImpl3.startReplaceGroup(939803532);
                    }
                    composerImpl3.endReplaceGroup();
                    if (((Boolean) operasActivity.vtFilterState.getValue()).booleanValue()) {
                        composerImpl3.startReplaceGroup(949297127);
                        // Unlike the filter lists above, this list comes from the activity itself
                        // rather than from the view model.
                        ArrayList arrayList4 = operasActivity.artists;
                        // artists must be assigned before this flag is raised. Otherwise
                        // throwUninitialized reports "allArtists".
                        if (arrayList4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("artists");
                            throw null;
                        }
                        // This derived list is recomputed on every recomposition while the dialog
                        // is visible. It is not remembered.
                        List list3 = CollectionsKt.take((Iterable) CollectionsKt.sortedWith(arrayList4, new SortSelector(9)), 12);
                        boolean changed33 = composerImpl3.changedInstance(operasActivity);
                        Object remembered45 = composerImpl3.rememberedValue();
                        if (changed33 || remembered45 == empty) {
                            remembered45 = new OperasCallback(operasActivity, 5);
                            composerImpl3.updateRememberedValue(remembered45);
                        }
                        Function1 composableFunction10 = (Function1) remembered45;
                        boolean changed34 = composerImpl3.changedInstance(operasActivity);
                        Object remembered46 = composerImpl3.rememberedValue();
                        if (changed34 || remembered46 == empty) {
                            remembered46 = new OperasAction(operasActivity, 6);
                            composerImpl3.updateRememberedValue(remembered46);
                        }
                        // The dialog gets both the full list in its original order and the sorted
                        // selection of at most 12.
                        OperasDialogsKt.ArtistDialog(arrayList4, list3, composableFunction10, (Function0) remembered46, composerImpl3, 0);
                    } else {
                        composerImpl3.startReplaceGroup(939803532);
                    }
                    // As in the other groups, one end call closes whichever of the two keys was
                    // opened.
                    composerImpl3.endReplaceGroup();
                    return unitObject;
                }
                composer3.skipToGroupEnd();
                return unitObject;
            default:
                // Any kind other than 0, 1 or 2 ends up here.
                SimpleLyricActivity simpleLyricActivity = (SimpleLyricActivity) baseActivity;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int flags = SimpleLyricActivity.$stable;
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    // Reading these three states subscribes this body to them. Any change to the
                    // ad or reward flags schedules a new pass.
                    boolean booleanValue7 = ((Boolean) simpleLyricActivity.adReady.getValue()).booleanValue();
                    boolean booleanValue8 = ((Boolean) simpleLyricActivity.rewardAvailable.getValue()).booleanValue();
                    boolean booleanValue9 = ((Boolean) simpleLyricActivity.rewarded.getValue()).booleanValue();
                    // lyrics is a plain field, not snapshot state. Neither assigning it nor
                    // changing its contents triggers a pass by itself.
                    ArrayList arrayList5 = simpleLyricActivity.lyrics;
                    // lyrics must be assigned before this content is first composed.
                    if (arrayList5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lyrics");
                        throw null;
                    }
                    // Two callbacks are remembered here, in slots 47 and 48, in the same order on
                    // every pass. Both are rebuilt only when the activity instance changes.
                    boolean changed35 = composerImpl4.changedInstance(simpleLyricActivity);
                    Object remembered47 = composerImpl4.rememberedValue();
                    if (changed35 || remembered47 == empty) {
                        remembered47 = new TaskDispatcher(simpleLyricActivity, 0);
                        composerImpl4.updateRememberedValue(remembered47);
                    }
                    Function0 function024 = (Function0) remembered47;
                    boolean changed36 = composerImpl4.changedInstance(simpleLyricActivity);
                    Object remembered48 = composerImpl4.rememberedValue();
                    if (changed36 || remembered48 == empty) {
                        remembered48 = new SimpleLyricActivity$onCreate$1$1$2$1(simpleLyricActivity);
                        composerImpl4.updateRememberedValue(remembered48);
                    }
                    // The lyrics list is passed as the same object, so the screen sees its
                    // contents as they are when the screen reads them.
                    SimpleLyricScreenKt.SimpleLyricScreen(booleanValue7, booleanValue8, booleanValue9, arrayList5, function024, (Function0) remembered48, composerImpl4, 0);
                    return unitObject;
                }
                // On a skipped pass neither the states nor the lyrics field are read. The previous
                // pass's output for this group is kept.
                composer4.skipToGroupEnd();
                return unitObject;
        }
    }
}
