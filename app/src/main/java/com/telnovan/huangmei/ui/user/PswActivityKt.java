package com.telnovan.huangmei.ui.user;

import com.couplower.qin.R;

import unnamed.ActionButtonRestart;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.ButtonColorDefaults;
import unnamed.ButtonColorSet;
import unnamed.ButtonDefaultsData;
import unnamed.ButtonLabel;
import unnamed.ColorConstants;
import unnamed.ColumnLayouts;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposableFunction;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeResources;
import unnamed.ComposeRuntime;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.CornerShape;
import unnamed.CornerShapes;
import unnamed.Effects;
import unnamed.EmptyMarker;
import unnamed.FieldContentLambda;
import unnamed.FocusModifiers;
import unnamed.FocusTarget;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.HorizontalAlignment;
import unnamed.InsetModifiers;
import unnamed.IntChecks;
import unnamed.KeyboardConfig;
import unnamed.MathUtils;
import unnamed.Modifier2;
import unnamed.ModifierChain;
import unnamed.ModifierCompanion;
import unnamed.MutableValueState;
import unnamed.PasswordTransformation;
import unnamed.PswScreenRestart;
import unnamed.RestartScope;
import unnamed.SizeModifiers;
import unnamed.SubmitLambda;
import unnamed.TextChangeLambda;
import unnamed.TextFields;
import unnamed.TextStyleSpec;
import unnamed.UiNodeFactory;
import unnamed.UnitObject;
import unnamed.Units;

/**
 * Compose UI for the password screen: one password field and two action buttons.
 */
public abstract class PswActivityKt {

    /**
     * Button with 4 dp rounded corners, coloured with colorPrimary, whose label is s. Each
     * parameter has a bit pair in n: 0x6, 0x30 and 0x180. When a pair is zero, the parameter is
     * compared here, and either 4/32/256 (changed) or 2/16/128 (unchanged) is or-ed in.
     */
    public static final void ActionButton(final String s, final Function0 function0, final Modifier2 modifier, final Composer composer, final int n) {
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
        // 0x92 is the "unchanged" bit of all three pairs. The body may be skipped only when every
        // parameter is reported unchanged.
        if (composerImpl.shouldExecute(n6 & 0x1, (n6 & 0x93) != 0x92)) {
            final CornerShape shape = CornerShapes.rounded(4.0f);
            final ButtonDefaultsData defaults = ButtonColorDefaults.defaults;
            final ButtonColorSet colors = ButtonColorDefaults.buttonColors(ComposeResources.colorResource(composerImpl, R.color.colorPrimary), ColorConstants.contentColor, composerImpl, 12);
            final androidx.compose.runtime.internal.a content = ComposableLambdas.composableLambda(-1440834439, new ButtonLabel(s, 1), composerImpl);
            // Shifting by 3 moves function0's bits from 0x30 to 0x6 and modifier's bits from 0x180
            // to 0x30. These are the first two parameter slots of the button call.
            final int n8 = n6 >> 3;
            androidx.compose.material3.c.a(function0, modifier, false, shape, colors, null, null, content, composerImpl, n8 & 0xE | 0x30000000 | n8 & 0x70, 484);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        // The restart block repeats this call with the same arguments when only this button must
        // recompose.
        final RestartScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateBlock = new ActionButtonRestart(s, function0, modifier, n);
        }
    }

    public static final void PswScreen(final int n, final Composer composer, final Function0 function0, final ComposableFunction composableFunction, final String s) {
        final ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(-211741444);
        // Comparison bits for all three parameters are always or-ed onto n here. For example, s
        // changed and both lambdas unchanged gives 4|16|128 = 148.
        final int n2 = n | (composerImpl.changed(s) ? 4 : 2) | (composerImpl.changedInstance(composableFunction) ? 32 : 16) | (composerImpl.changedInstance(function0) ? 256 : 128);
        final boolean b = (n2 & 0x93) != 0x92;
        final int n3 = n2 & 0x1;
        final int n4 = n2;
        if (composerImpl.shouldExecute(n3, b)) {
            Object o = composerImpl.rememberedValue();
            final EmptyMarker empty = ComposerEmpty.EMPTY;
            // These remember blocks have no keys. The text state, focus target and effect lambda
            // are created once and survive recompositions.
            if (o == empty) {
                composerImpl.updateRememberedValue(o = ComposeRuntime.mutableStateOf(""));
            }
            final MutableValueState textState = (MutableValueState)o;
            Object o2 = composerImpl.rememberedValue();
            if (o2 == empty) {
                composerImpl.updateRememberedValue(o2 = new FocusTarget());
            }
            final FocusTarget focusTarget = (FocusTarget)o2;
            Object o3 = composerImpl.rememberedValue();
            if (o3 == empty) {
                composerImpl.updateRememberedValue(o3 = new PswActivityKt$PswScreen$1$1(focusTarget, null));
            }
            // Keyed on Unit, the effect starts once when the screen enters composition and is not
            // restarted on recomposition.
            Effects.launchedEffect(composerImpl, (Function2)o3, UnitObject.INSTANCE);
            final Modifier2 r = InsetModifiers.withInsets(ComposeResources.background(SizeModifiers.fillMaxSize, ComposeResources.colorResource(composerImpl, R.color.yellow_transparent2), MathUtils.defaultShape), InsetModifiers.defaultInsets);
            final HorizontalAlignment a2 = Alignments.centerHorizontally;
            final ColumnMeasurePolicy a3 = ColumnLayouts.columnMeasurePolicy(Arrangements.center, a2, composerImpl, 54);
            final int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            final CompositionLocals l = composerImpl.currentCompositionLocalMap();
            final Modifier2 j = ModifierChain.materialize(composerImpl, r);
            UiNodeFactory.companion.getClass();
            // A new node is created while inserting; otherwise the existing one is reused. The
            // setNodeValue calls must come before the children, and end(true) closes this node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.b.T);
            }
            else {
                composerImpl.useNode();
            }
            ComposeRuntime.setNodeValue(composerImpl, ComposeNodeKeys.setMeasurePolicy, a3);
            ComposeRuntime.setNodeValue(composerImpl, ComposeNodeKeys.setLocalMap, l);
            ComposeRuntime.setNodeValue(composerImpl, ComposeNodeKeys.setCompositeKeyHash, hashCode);
            ComposeRuntime.applyNodeUpdate(composerImpl);
            ComposeRuntime.setNodeValue(composerImpl, ComposeNodeKeys.setModifier, j);
            final String s2 = (String)textState.getValue();
            final TextStyleSpec textStyle = new TextStyleSpec(0L, Units.sp(28), null, 0L, 0L, 3, 0L, null, null, 16744445);
            final KeyboardConfig keyboardConfig = new KeyboardConfig(8, 0, 123);
            final PasswordTransformation transformation = new PasswordTransformation();
            final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The field uses the remembered focusTarget, the same instance that was passed to the
            // launched effect.
            final Modifier2 fieldModifier = FocusModifiers.focusRequester(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), focusTarget);
            Object o4 = composerImpl.rememberedValue();
            if (o4 == empty) {
                composerImpl.updateRememberedValue(o4 = new TextChangeLambda(textState, 25));
            }
            TextFields.textField(s2, (ComposableFunction)o4, fieldModifier, false, textStyle, keyboardConfig, null, true, 0, 0, transformation, null, null, null, ComposableLambdas.composableLambda(1495160617, new FieldContentLambda(textState, 9), composerImpl), composerImpl, 102236208, 196608, 30360);
            // 32 means composableFunction was reported changed. Only then is the submit lambda
            // rebuilt; otherwise the one holding the earlier function is kept.
            final int n5 = n4 & 0x70;
            boolean b2 = false;
            if (n5 == 32) {
                b2 = true;
            }
            Object o5 = composerImpl.rememberedValue();
            if (b2 || o5 == empty) {
                composerImpl.updateRememberedValue(o5 = new SubmitLambda(composableFunction, textState, 6));
            }
            // n4 & 0xE forwards the bits for s as the label bits. 0x180 marks the modifier
            // argument as unchanged.
            ActionButton(s, (Function0)o5, IntChecks.padding(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13), composerImpl, n4 & 0xE | 0x180);
            // n4 >> 3 & 0x70 moves function0's bits from 0x180 into the onClick slot at 0x30.
            // 0x186 marks the fixed label and the modifier as unchanged.
            ActionButton("\u9000\u51fa", function0, IntChecks.padding(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13), composerImpl, n4 >> 3 & 0x70 | 0x186);
            composerImpl.end(true);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final RestartScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateBlock = new PswScreenRestart(s, composableFunction, function0, n);
        }
    }
}
