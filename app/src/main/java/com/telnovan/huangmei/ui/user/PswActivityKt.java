/*
 * Compose UI for a password-style entry screen. PswScreen lays out a full-screen centered column
 * holding a masked single-line text field and two buttons drawn by ActionButton. The first button
 * is labeled by the caller's string and gets a handler built from the caller's Function1 and the
 * text state. The second button has a fixed label and runs function0. The typed text lives in
 * remembered mutable state, and a remembered FocusRequester is both attached to the field and
 * handed to a one-time LaunchedEffect.
 */
package com.telnovan.huangmei.ui.user;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.PasswordVisualTransformation;

import com.couplower.qin.R;
import com.telnovan.huangmei.ui.opera.ComposeInterop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionButtonRestart;
import unnamed.ButtonLabel;
import unnamed.FieldContentLambda;
import unnamed.PswParts;
import unnamed.PswScreenRestart;
import unnamed.SubmitLambda;
import unnamed.TextChangeLambda;

public abstract class PswActivityKt {

    /**
     * Draws a Material3 Button with 4dp rounded corners and colors built from colorPrimary and
     * white; the label is s and a click runs function0. In n each parameter has three bits: s at
     * 0x6, function0 at 0x30, modifier at 0x180. A zero group means the caller left it undecided,
     * so it is compared here and 4/32/256 (changed) or 2/16/128 (same) is or'ed in.
     */
    public static final void ActionButton(final String s, final Function0 function0, final Modifier modifier, final Composer composer, final int n) {
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-1968521623);
        int n2;
        if ((n & 0x6) == 0x0) {
            int n3;
            if (composerImpl.changed(s)) {
                n3 = 4;
            }
            else {
                n3 = 2;
            }
            n2 = (n3 | n);
        }
        else {
            n2 = n;
        }
        int n4;
        if ((n & 0x30) == 0x0) {
            int n5;
            if (composerImpl.changedInstance(function0)) {
                n5 = 32;
            }
            else {
                n5 = 16;
            }
            n4 = (n2 | n5);
        }
        else {
            n4 = n2;
        }
        int n6;
        if ((n & 0x180) == 0x0) {
            int n7;
            if (composerImpl.changed(modifier)) {
                n7 = 256;
            }
            else {
                n7 = 128;
            }
            n6 = (n4 | n7);
        }
        else {
            n6 = n4;
        }
        // 0x93 keeps bit 0 plus the "same" bit of each group. A result of 0x92 (2|16|128) means
        // all three parameters are unchanged and bit 0 is clear; only then, and while skipping, is
        // the body skipped. For example, n = 0 with equal arguments gives n6 = 0x92, so the button
        // is skipped.
        if ((n6 & 0x1) != 0 || !composerImpl.getSkipping() || (n6 & 0x93) != 0x92) {
            final Shape shape = ComposeInterop.roundedShape(4.0f);
            final ButtonDefaults defaults = ButtonDefaults.INSTANCE;
            final ButtonColors colors = ComposeInterop.buttonColors(ColorResources_androidKt.colorResource(R.color.colorPrimary, composerImpl, 0), ComposeInterop.white(), composerImpl, 0);
            // The label lambda is remembered under a fixed key, so one lambda instance is kept
            // across recompositions with its ButtonLabel updated.
            final Function3 content = (Function3) ComposableLambdaKt.rememberComposableLambda(-1440834439, true, new ButtonLabel(s, 1), composerImpl, 54);
            // Shifting right by 3 moves function0's group to 0xE and modifier's to 0x70, matching
            // Button's first two parameters; 0x30000000 fills the tenth group, content. Default
            // mask 484 (binary 111100100) sets bits 2 and 5–8, so the false and the four nulls at
            // those positions are replaced by library defaults.
            final int n8 = n6 >> 3;
            ButtonKt.Button(function0, modifier, false, shape, colors, null, null, null, null, content, composerImpl, n8 & 0xE | 0x30000000 | n8 & 0x70, 484);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets ActionButtonRestart with the original arguments and flags, so
        // Compose can re-run this call on its own later.
        final ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateScope(new ActionButtonRestart(s, function0, modifier, n));
        }
    }

    /**
     * Flag groups follow the order s (0x6), composableFunction (0x30), function0 (0x180), not the
     * argument order. Unlike ActionButton, every parameter is compared even if the caller already
     * set its bits, and the result is or'ed into n. The skip test below works as in ActionButton.
     */
    public static final void PswScreen(final int n, final Composer composer, final Function0 function0, final String s, final Function1 composableFunction) {
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-211741444);
        final int n2 = n | (composerImpl.changed(s) ? 4 : 2) | (composerImpl.changedInstance(composableFunction) ? 32 : 16) | (composerImpl.changedInstance(function0) ? 256 : 128);
        final boolean b = (n2 & 0x93) != 0x92;
        final int n3 = n2 & 0x1;
        final int n4 = n2;
        if (b || n3 != 0 || !composerImpl.getSkipping()) {
            // Remembered slots are read in a fixed order and filled only on first composition. The
            // text state starts as an empty string and survives recompositions.
            Object o = composerImpl.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (o == empty) {
                composerImpl.updateRememberedValue(o = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()));
            }
            final MutableState textState = (MutableState)o;
            Object o2 = composerImpl.rememberedValue();
            if (o2 == empty) {
                composerImpl.updateRememberedValue(o2 = new FocusRequester());
            }
            final FocusRequester focusTarget = (FocusRequester)o2;
            Object o3 = composerImpl.rememberedValue();
            if (o3 == empty) {
                // The effect block captures focusTarget. Keyed on Unit, LaunchedEffect starts it
                // once when the screen enters composition, not on recomposition.
                composerImpl.updateRememberedValue(o3 = new PswActivityKt$PswScreen$1$1(focusTarget, null));
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2)o3, composerImpl, 6);
            // Modifiers apply fill, then background, then system-bar padding, so the background
            // covers the whole area while the content is kept clear of the bars.
            final Modifier r = WindowInsetsPadding_androidKt.systemBarsPadding(ComposeInterop.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ColorResources_androidKt.colorResource(R.color.yellow_transparent2, composerImpl, 0), RectangleShapeKt.getRectangleShape()));
            final Alignment.Horizontal a2 = Alignment.Companion.getCenterHorizontally();
            // The measure policy centers children both vertically and horizontally.
            final MeasurePolicy a3 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), a2, composerImpl, 54);
            final int hashCode = composerImpl.getCompoundKeyHash();
            final CompositionLocalMap l = composerImpl.getCurrentCompositionLocalMap();
            final Modifier j = ComposedModifierKt.materializeModifier(composerImpl, r);
            ComposeUiNode.Companion.getClass();
            // The column's layout node is created on first composition and reused after that. The
            // next four lines push measure policy, composition locals, key hash and modifier into
            // the node only when inserting or when the value differs from its remembered copy.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composerImpl.useNode();
            }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), a3)) { composerImpl.updateRememberedValue(a3); composerImpl.apply(a3, ComposeUiNode.Companion.getSetMeasurePolicy()); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), l)) { composerImpl.updateRememberedValue(l); composerImpl.apply(l, ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(hashCode))) { composerImpl.updateRememberedValue(Integer.valueOf(hashCode)); composerImpl.apply(Integer.valueOf(hashCode), ComposeUiNode.Companion.getSetCompositeKeyHash()); }
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), j)) { composerImpl.updateRememberedValue(j); composerImpl.apply(j, ComposeUiNode.Companion.getSetModifier()); }
            final String s2 = (String)textState.getValue();
            final TextStyle textStyle = PswParts.pinTextStyle();
            final KeyboardOptions keyboardConfig = PswParts.pinKeyboard();
            // A new PasswordVisualTransformation is made each composition, so the field shows mask
            // characters instead of the text.
            final PasswordVisualTransformation transformation = new PasswordVisualTransformation();
            final Modifier.Companion modifierCompanion = Modifier.Companion;
            // The field carries the same FocusRequester that was given to the launched effect.
            final Modifier fieldModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), focusTarget);
            Object o4 = composerImpl.rememberedValue();
            // The change handler is created once, since it only captures the remembered text
            // state.
            if (o4 == empty) {
                composerImpl.updateRememberedValue(o4 = new TextChangeLambda(textState, 25));
            }
            // Default mask 30360 sets bits 3, 4, 7, 9, 10 and 12–14. So enabled, readOnly,
            // keyboardActions, maxLines, minLines, onTextLayout, interactionSource and cursorBrush
            // take library defaults; singleLine true is passed explicitly.
            BasicTextFieldKt.BasicTextField(s2, (Function1)o4, fieldModifier, false, false, textStyle, keyboardConfig, null, true, 0, 0, transformation, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1495160617, true, new FieldContentLambda(textState, 9), composerImpl, 54), composerImpl, 102236208, 196608, 30360);
            // Only when composableFunction's group is exactly 32 (changed) is the submit handler
            // rebuilt to capture the new function; otherwise the remembered one is reused.
            final int n5 = n4 & 0x70;
            boolean b2 = false;
            if (n5 == 32) {
                b2 = true;
            }
            Object o5 = composerImpl.rememberedValue();
            if (b2 || o5 == empty) {
                composerImpl.updateRememberedValue(o5 = new SubmitLambda(composableFunction, textState, 6));
            }
            // s's group is copied from n4, and 0x180 fills the modifier group so ActionButton does
            // not compare the padding modifier.
            ActionButton(s, (Function0)o5, ComposeInterop.padding(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13), composerImpl, n4 & 0xE | 0x180);
            // The constant label is marked with 0x6 so it is not compared. n4 >> 3 & 0x70 moves
            // function0's group from 0x180 down to ActionButton's 0x30 slot.
            ActionButton("\u9000\u51fa", function0, ComposeInterop.padding(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13), composerImpl, n4 >> 3 & 0x70 | 0x186);
            // Closes the column node opened by startReusableNode; both buttons and the field are
            // its children.
            composerImpl.endNode();
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        // PswScreenRestart receives s, composableFunction, function0 and n, so a restart repeats
        // this call with the same arguments.
        final ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateScope(new PswScreenRestart(s, composableFunction, function0, n));
        }
    }
}
