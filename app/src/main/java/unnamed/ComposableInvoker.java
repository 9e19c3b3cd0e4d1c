/*
 * Draws a checkable control for composition by forwarding stored parameters: type 0 draws a toggle
 * box via CoreHelpers.toggleBox, and any other type draws a ToggleSwitch. The colors object is
 * cast to ToggleBoxColors or ToggleSwitchColors to match, so type and colors must agree or invoke
 * throws ClassCastException. The first invoke argument must be the ComposeContext, the second is
 * ignored, and the result is always UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableInvoker implements PairFunction {
    public final int type;
    public final boolean checked;
    public final SingleArgFunction onCheckedChange;
    public final UiModifier modifier;
    public final boolean enabled;
    public final Object colors;
    /**
     * Change flags of the call site, passed on after bit 1 is forced on (for example 4 becomes 5)
     * and run through updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of either draw call.
     */
    public final int defaults;

    public ComposableInvoker(boolean checked, SingleArgFunction onCheckedChange, UiModifier modifier, boolean enabled,
            Object colors, int changed, int defaults, int type) {
        this.type = type;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int type = this.type;
        UnitValue unit = UnitValue.INSTANCE;
        int changed = this.changed;
        Object colors = this.colors;
        switch (type) {
            case 0: {
                ToggleBoxColors boxColors = (ToggleBoxColors) colors;
                ComposeContext composer = (ComposeContext) o;
                int updatedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                CoreHelpers.toggleBox(checked, this.onCheckedChange, modifier, enabled, boxColors, composer, updatedFlags, defaults);
                return unit;
            }
            default: {
                ToggleSwitchColors switchColors = (ToggleSwitchColors) colors;
                ComposeContext composer = (ComposeContext) o;
                int updatedFlags = ComposerUtils.updateChangedFlags(changed | 1);
                ToggleSwitch.render(checked, this.onCheckedChange, modifier, enabled, switchColors, composer, updatedFlags, defaults);
                return unit;
            }
        }
    }
}
