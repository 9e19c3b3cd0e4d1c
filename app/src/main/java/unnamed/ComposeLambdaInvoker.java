/*
 * Adapts an eight-argument call into a LabeledToggle.render call. It unpacks the label, flag, item
 * state and two callbacks, computes change flags for each argument with the composer, and then
 * either renders or skips the group. The first argument is ignored, the modifier is always the
 * companion instance, and the result is always the unit object.
 */
package unnamed;

public final class ComposeLambdaInvoker implements OctaFunction {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        String label = (String) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        ItemState itemState = (ItemState) obj4;
        TriFunction triFunction = (TriFunction) obj5;
        Function0 function0 = (Function0) obj6;
        Composer composer = (Composer) obj7;
        int intValue = ((Integer) obj8).intValue();
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        int i;
        // Each argument has a 3-bit slot in the flags (modifier under mask 6, then 48, 384, 3072,
        // 24576 and 196608). A slot the caller already filled is kept; otherwise the composer sets
        // 4 when the value changed or 2 when it did not.
        if ((intValue & 6) == 0) {
            i = (((ComposerImpl) composer).changed(modifierCompanion) ? 4 : 2) | intValue;
        } else {
            i = intValue;
        }
        if ((intValue & 48) == 0) {
            i |= ((ComposerImpl) composer).changed(label) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            i |= ((ComposerImpl) composer).changedFlag(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            i |= ((ComposerImpl) composer).changed(itemState) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            i |= ((ComposerImpl) composer).changedInstance(triFunction) ? 16384 : 8192;
        }
        if ((intValue & 196608) == 0) {
            i |= ((ComposerImpl) composer).changedInstance(function0) ? 131072 : 65536;
        }
        // z is false only when the bits under mask 599187 equal 599186 exactly. z and bit 0 go to
        // shouldExecute, which picks between render and skipToGroupEnd.
        boolean z = (599187 & i) != 599186;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i & 1, z)) {
            // The shifts reorder the slots to match render's parameters. Label, flag and item
            // state move down one slot, the modifier moves from slot 0 to slot 3, and the two
            // callbacks stay in slots 4 and 5. For example, a changed label (32) becomes 4.
            LabeledToggle.render(label, booleanValue, itemState, modifierCompanion, triFunction, function0, composerImpl, (i & 458752) | ((i >> 3) & 1022) | ((i << 9) & 7168) | (57344 & i));
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
