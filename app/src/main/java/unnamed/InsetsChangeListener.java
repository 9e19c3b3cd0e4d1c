package unnamed;

import android.view.WindowInsetsController;

public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    // Not expected to be called; always throws.
    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int typeVisibilityMap) {
        // Throwing null raises NullPointerException in the caller.
        throw null;
    }
}
