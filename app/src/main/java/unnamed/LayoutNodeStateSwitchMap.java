/*
 * Two lookup tables from enum ordinal to case number. In the layout-state table, Measuring maps to
 * 1 and LayingOut to 2. In the usage table, InMeasureBlock maps to 1 and InLayoutBlock to 2. Every
 * other constant stays 0.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode$LayoutState;
import androidx.compose.ui.node.LayoutNode$UsageByParent;

public abstract class LayoutNodeStateSwitchMap {
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState;
    public static final int[] $SwitchMap$androidx$compose$ui$node$LayoutNode$UsageByParent;

    static {
        int[] layoutStates = new int[LayoutNode$LayoutState.values().length];
        // Each entry is set in its own try. A constant missing at runtime raises NoSuchFieldError
        // and leaves only its own slot at 0.
        try {
            layoutStates[LayoutNode$LayoutState.Measuring.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutStates[LayoutNode$LayoutState.LayingOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$LayoutState = layoutStates;
        int[] usages = new int[LayoutNode$UsageByParent.values().length];
        try {
            usages[LayoutNode$UsageByParent.InMeasureBlock.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            usages[LayoutNode$UsageByParent.InLayoutBlock.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$node$LayoutNode$UsageByParent = usages;
    }
}
