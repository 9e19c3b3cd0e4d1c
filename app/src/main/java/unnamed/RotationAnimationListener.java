package unnamed;

import android.view.animation.Animation;

/** The logo's spin needs nothing done at its start, end or turns. */
public final class RotationAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
