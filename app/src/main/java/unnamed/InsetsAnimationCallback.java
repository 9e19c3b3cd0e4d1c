/*
 * Adapts the platform WindowInsetsAnimation callbacks to an InsetsAnimationHost. Each platform
 * animation is paired with one InsetsAnimationState, kept in stateMap from first sight until
 * onEnd. onPrepare, onStart, onProgress and onEnd each resolve that state through getState and
 * pass it to the matching owner method. onStart and onProgress also convert bounds and insets
 * between the platform types and the wrapper types on the way in and out.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {

    public final InsetsAnimationHost owner;
    /**
     * The map keeps the same state object across every callback for one animation, so the owner
     * sees one state for the animation's whole life.
     */
    public final HashMap<WindowInsetsAnimation, InsetsAnimationState> stateMap = new HashMap<>();
    public ArrayList<InsetsAnimationState> runningAnimations;
    /**
     * Unmodifiable view over runningAnimations, so the owner can read but not change the list,
     * which is refilled on each frame.
     */
    public List<InsetsAnimationState> animations;

    public InsetsAnimationCallback(InsetsAnimationHost owner) {
        // The owner's dispatchMode is handed to the platform callback, which uses it to decide how
        // the callback is dispatched through the view tree.
        super(owner.dispatchMode);
        this.owner = owner;
    }

    /**
     * Lazily creates a state for an unseen animation, with a backend that wraps the platform
     * object, and stores it so later calls return that same instance.
     */
    public InsetsAnimationState getState(WindowInsetsAnimation animation) {
        InsetsAnimationState state = stateMap.get(animation);
        if (state == null) {
            state = new InsetsAnimationState(0, null, 0L);
            state.backend = new AndroidInsetsAnimation(animation);
            stateMap.put(animation, state);
        }
        return state;
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        owner.onEnd(getState(animation));
        // The entry is removed after the owner's onEnd so that stateMap does not grow with
        // finished animations. If onEnd arrives for an unseen animation, getState creates a state
        // just for this call.
        stateMap.remove(animation);
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        owner.onPrepare(getState(animation));
    }

    @Override
    public WindowInsets onProgress(WindowInsets insets,
                                   List<WindowInsetsAnimation> runningAnimations) {
        // The list is allocated once, sized to the first frame's count, and cleared on later
        // frames. The owner's view is therefore live and only valid until the next onProgress.
        if (this.runningAnimations == null) {
            this.runningAnimations = new ArrayList<>(runningAnimations.size());
            this.animations = Collections.unmodifiableList(this.runningAnimations);
        } else {
            this.runningAnimations.clear();
        }
        // Gather tracked animations
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation runningAnimation = runningAnimations.get(i);
            InsetsAnimationState state = getState(runningAnimation);
            // Each frame copies the platform fraction into the state's backend before the owner is
            // called. The reverse loop leaves the list in the opposite order to the platform's
            // list.
            float fraction = runningAnimation.getFraction();
            state.backend.setFraction(fraction);
            this.runningAnimations.add(state);
        }
        return owner.onProgress(WindowInsetsWrapper.wrap(insets, null), animations).unwrap();
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation,
                                                WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState state = getState(animation);
        InsetsBounds boundsCompat = owner.onStart(state, new InsetsBounds(bounds));
        // The owner may return different bounds. Its lower and upper insets are converted back to
        // platform Insets to build the result.
        PlatformBounds.prepare();
        return PlatformBounds.create(((CompatInsets) boundsCompat.lowerBound).toPlatformInsets(),
                ((CompatInsets) boundsCompat.upperBound).toPlatformInsets());
    }
}
