/*
 * Captures the arguments of a corner-tag composable so it can be run again later as a two-argument
 * function taking a Composer and an Integer. Invoking it replays CornerTagComposable.cornerTag
 * with the stored label, modifier, orientation, size, color and defaults. Both kinds behave the
 * same way.
 */
package unnamed;

import com.telnovan.huangmei.ui.compose.CornerTagOrientation;

public final class CornerTagContent implements Function2 {
    public final int kind;
    public final int labelId;
    public final Modifier modifier;
    public final CornerTagOrientation orientation;
    public final float width;
    public final float height;
    public final long color;
    /**
     * Changed bit mask of the captured call. invoke sets bit 0 on it before passing it on.
     */
    public final int changed;
    public final int defaults;

    public CornerTagContent(int labelId, Modifier modifier, CornerTagOrientation orientation, float width, float height, long color, int changed, int defaults, int kind) {
        this.kind = kind;
        this.labelId = labelId;
        this.modifier = modifier;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before conversion; for example, a stored mask of 6 becomes 7.
                int updateChangedFlags = Detail.updateChangedFlags(changed | 1);
                CornerTagComposable.cornerTag(this.labelId, this.modifier, this.orientation, this.width, this.height, this.color, composer, updateChangedFlags, this.defaults);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = Detail.updateChangedFlags(changed | 1);
                CornerTagComposable.cornerTag(this.labelId, this.modifier, this.orientation, this.width, this.height, this.color, composer2, updateChangedFlags2, this.defaults);
                return unit;
        }
    }
}
