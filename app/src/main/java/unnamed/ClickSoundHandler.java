/*
 * Plays a view's sound effect 0 through View.playSoundEffect when a click sound is requested.
 */
package unnamed;

import android.view.View;

public final class ClickSoundHandler implements SoundFeedback {
    public final View view;

    public ClickSoundHandler(View view) {
        this.view = view;
    }

    @Override
    public final void playClickSound() {
        this.view.playSoundEffect(0);
    }
}
