/*
 * Composable body that emits a full-size box layout node carrying a semantics modifier, then makes
 * two calls on androidx.compose.material3.p with the stored fields. All sixteen fields are set
 * once by the constructor and only read in invoke. The visible flag passed to the first call is
 * read from the sheet state's current SheetValue each time this body runs, so it follows the state
 * on every recomposition.
 */
package unnamed;

import androidx.compose.material3.SheetValue;

public final class BottomSheetContent implements Function2 {
    public final long containerColor;
    public final Function0 shape;
    public final androidx.compose.material3.v sheetState;
    public final SheetDefaultsHolder sheetDefaults;
    public final androidx.compose.animation.core.b animationSpec;
    public final CoroutineScope windowInsets;
    public final ComposableFunction dragHandleLayout;
    public final Modifier2 sheetGesturesLayout;
    public final float sheetElevation;
    public final boolean enableDrag;
    public final OutlineShape sheetModifier;
    public final long contentColor;
    public final long scrimColor;
    public final Function2 sheetContent;
    public final Function2 dragHandle;
    public final androidx.compose.runtime.internal.a sheetContentSlot;

    public BottomSheetContent(long j, Function0 function0, androidx.compose.material3.v vVar, SheetDefaultsHolder sheetDefaultsHolder, androidx.compose.animation.core.b bVar, CoroutineScope coroutineScope, ComposableFunction composableFunction, Modifier2 modifier2, float f, boolean z, OutlineShape outlineShape, long j2, long j3, Function2 function2, Function2 function22, androidx.compose.runtime.internal.a aVar) {
        this.containerColor = j;
        this.shape = function0;
        this.sheetState = vVar;
        this.sheetDefaults = sheetDefaultsHolder;
        this.animationSpec = bVar;
        this.windowInsets = coroutineScope;
        this.dragHandleLayout = composableFunction;
        this.sheetGesturesLayout = modifier2;
        this.sheetElevation = f;
        this.enableDrag = z;
        this.sheetModifier = outlineShape;
        this.contentColor = j2;
        this.scrimColor = j3;
        this.sheetContent = function2;
        this.dragHandle = function22;
        this.sheetContentSlot = aVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits of the changed flags equal 2 only when the caller reports no change;
        // shouldExecute gets that test and bit 0, and a false result skips straight to the group
        // end.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i, z)) {
            Modifier2 modifier = SizeModifiers.combine(ModifierRoots.fill, SizeModifiers.defaultValue);
            // The DispatchFunction1 is created once and cached in the slot table, so later
            // recompositions hand the same instance to semantics instead of building a new one.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerMarkers.empty) {
                remembered = new DispatchFunction1(10);
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier2 semanticsModifier = SemanticsModifiers.semantics(modifier, false, (ComposableFunction) remembered);
            BoxPolicy boxPolicy = BoxKit.boxPolicy(Alignments.topStart, false);
            int keyHash = CompositeKeys.currentHash(composerImpl);
            LocalValueMap localMap = composerImpl.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, semanticsModifier);
            UiNodeCompanion.companion.getClass();
            // Node setup must keep this order: a node is created only while inserting, otherwise
            // the existing one is reused, and every setter runs before any child is emitted.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(androidx.compose.ui.node.b.T);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, NodeSetters.setMeasurePolicy, boxPolicy);
            ComposeNodeUpdater.set(composerImpl, NodeSetters.setLocalMap, localMap);
            NodeUpdate setKeyHash = NodeSetters.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered value
            // differs from it.
            if (composerImpl.inserting || !CoroutineIntrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                ExceptionResumer.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            ComposeNodeUpdater.set(composerImpl, NodeSetters.setModifier, materialized);
            androidx.compose.material3.v state = this.sheetState;
            // visible is false only while the state's value is SheetValue.Hidden; any other value
            // makes it true.
            boolean visible = (SheetValue) state.e.h.getValue() != SheetValue.Hidden;
            this.sheetDefaults.getClass();
            long j = this.containerColor;
            Function0 function0 = this.shape;
            androidx.compose.material3.p.c(j, function0, visible, composerImpl, 0);
            // The arguments go in this exact order, including the fixed 0.0f after scrimColor and
            // 70 after the composer; swapping fields here changes what the callee receives.
            androidx.compose.material3.p.b(this.animationSpec, this.windowInsets, function0, this.dragHandleLayout, this.sheetGesturesLayout, state, this.sheetElevation, this.enableDrag, this.sheetModifier, this.contentColor, this.scrimColor, 0.0f, this.sheetContent, this.dragHandle, this.sheetContentSlot, composerImpl, 70);
            // end(true) closes the node opened by startReusableNode; the two must stay paired or
            // the group structure is left unbalanced.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
