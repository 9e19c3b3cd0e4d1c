/*
 * Abstract dialog base that passes its window and dialog properties to the superclass unchanged.
 */
package unnamed;

import android.view.Window;

public abstract class DialogWindowBase extends DialogBase {
    public DialogWindowBase(Window window, DialogProperties properties) {
        super(window, properties);
    }
}
