/*
 * Captures every argument of MusicComposables.OperaSheet along with a flags word. When invoked
 * with a composer and an Integer, it calls OperaSheet again with the same captured values and
 * returns i05.a. The captured fields are final, so each invocation passes identical arguments.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.ui.music.MusicComposables;

public final class SheetContentAction implements nj1 {
    public final Opera opera;
    public final int selectedIndex;
    public final boolean enabled;
    public final boolean expanded;
    public final int maxLines;
    public final float startFraction;
    public final float endFraction;
    public final zi1 leadingIcon;
    public final cj1 onSelect;
    public final zi1 trailingAction;
    public final zi1 onDismiss;
    public final zi1 content;
    /**
     * Bitmask passed on to OperaSheet; it goes through hz4.c0 first.
     */
    public final int flags;

    public SheetContentAction(Opera opera, int selectedIndex, boolean enabled, boolean expanded,
                           int maxLines, float startFraction, float endFraction, zi1 leadingIcon,
                           cj1 onSelect, zi1 trailingAction, zi1 onDismiss,
                           zi1 content, int flags) {
        this.opera = opera;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.expanded = expanded;
        this.maxLines = maxLines;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.leadingIcon = leadingIcon;
        this.onSelect = onSelect;
        this.trailingAction = trailingAction;
        this.onDismiss = onDismiss;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a yc0, or the cast throws.
        yc0 composer = (yc0) o;
        ((Integer) o1).getClass();
        // The low bit is always set before hz4.c0 handles the flags; the Integer argument is only
        // null-checked through getClass, and its value is unused.
        int changed = hz4.c0(flags | 1);
        MusicComposables.OperaSheet(opera, selectedIndex, this.enabled, expanded, maxLines, startFraction, endFraction, leadingIcon, onSelect, trailingAction, onDismiss, content, composer, changed);
        return i05.a;
    }
}
