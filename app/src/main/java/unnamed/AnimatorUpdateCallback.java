package unnamed;

import android.animation.ValueAnimator;

/**
 * Animator update listeners, one class for several; id picks the body: 3 moves the smile rating's
 * choice animation on by one frame.
 */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int id;

    public AnimatorUpdateCallback(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (id) {
            case 3:
                ((SmileRatingView) target).onAnimationFrame((Float) animation.getAnimatedValue());
                break;
            default:
                throw new IllegalArgumentException("No animator update " + id);
        }
    }
}
