/*
 * Part of the stand-in for the smile rating view library (com.hsalf.smilerating), which no
 * registry serves: ends a choice when its animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SmileAnimatorListener extends AnimatorListenerAdapter {
    private final SmileRatingView view;

    public SmileAnimatorListener(SmileRatingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.onSelectionAnimationEnd();
    }
}
