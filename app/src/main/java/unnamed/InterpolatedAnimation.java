/*
 * Abstract animation record with a type, a duration and an optional interpolator, plus a mutable
 * progress fraction that is set from outside and read back through the interpolator.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class InterpolatedAnimation {
    public final long duration;
    public float fraction;
    public final Interpolator interpolator;
    public final int type;

    public InterpolatedAnimation(int type, Interpolator interpolator, long duration) {
        super();
        this.type = type;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public float getScaleFactor() {
        return 1f;
    }

    public long getDuration() {
        return this.duration;
    }

    public float getInterpolatedFraction() {
        float f = this.fraction;
        Interpolator i = this.interpolator;
        // With no interpolator the raw fraction is returned as is, so 0.3 reads as 0.3.
        return i == null ? f : i.getInterpolation(f);
    }

    public int getType() {
        return this.type;
    }

    public void setFraction(float f) {
        this.fraction = f;
    }
}
