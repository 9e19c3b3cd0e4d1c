/*
 * Composable body that emits one of two content groups, picked by the enabled flag fixed at
 * construction, or skips its group when the composer says the body need not run.
 */
package unnamed;

public final class ConditionalComposable implements Function4 {
    public final boolean enabled;

    public ConditionalComposable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        ((LayoutScope)arg1).getClass();
        ((Integer)arg2).intValue();
        int count = ((Integer)arg4).intValue();
        DefaultComposer c = (DefaultComposer)arg3;
        // Bit 0 and the bits under mask 0x81 of the fourth argument decide whether the body
        // executes.
        if(c.shouldExecute(count & 1, (count & 0x81) != 0x80)) {
            boolean enabled = this.enabled;
            if(enabled) {
                // Each branch opens a group with its own key, so the composer can tell the enabled
                // and disabled content apart.
                c.startGroup(731066309);
                ToggleContent.showEnabled(null, c, 0);
                c.endGroup(false);
            }
            else {
                c.startGroup(731149730);
                ToggleContent.showDisabled(null, c, 0);
                c.endGroup(false);
            }
        }
        else {
            c.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
