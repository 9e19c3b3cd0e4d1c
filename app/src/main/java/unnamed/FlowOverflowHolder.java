/*
 * Wraps a flow-layout overflow type; one shared instance set to Clip is built once when the class
 * loads.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflow;

public final class FlowOverflowHolder {
    public final FlowLayoutOverflow.OverflowType overflowType;
    public static final FlowOverflowHolder clipHolder;

    static {
        clipHolder = new FlowOverflowHolder(FlowLayoutOverflow.OverflowType.Clip);
    }

    public FlowOverflowHolder(FlowLayoutOverflow.OverflowType overflowType) {
        this.overflowType = overflowType;
    }
}
