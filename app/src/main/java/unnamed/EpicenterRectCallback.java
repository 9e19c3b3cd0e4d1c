/*
 * Transition epicenter callback that returns a fixed rectangle; its mode decides whether an empty
 * rectangle is still reported.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect epicenterRect;

    public EpicenterRectCallback(int i, Rect rect) {
        this.mode = i;
        this.epicenterRect = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        // Mode 0 returns the rectangle even when it is empty; any other mode returns null for an
        // empty one, for example Rect(5, 5, 5, 5).
        switch (this.mode) {
            case 0:
                return this.epicenterRect;
            default:
                return this.epicenterRect.isEmpty() ? null : this.epicenterRect;
        }
    }
}
