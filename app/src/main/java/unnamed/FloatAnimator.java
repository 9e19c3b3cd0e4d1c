/*
 * Contract for animating a float target between two values as a suspending call.
 */
package unnamed;

public interface FloatAnimator {
    Object animate(AnimationTarget animatable, Float from, Float to, BlockFunction initialVelocity, Continuation continuation);
}
