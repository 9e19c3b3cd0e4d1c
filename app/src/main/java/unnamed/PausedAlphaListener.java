/*
 * Keeps a view's transition alpha consistent during a fade animation. On pause it records the
 * current alpha in a view tag, or 0 when the view is not visible, and on resume it clears the tag.
 * Cancel, or a forward end, resets alpha to 1. While animating it may switch the view to a
 * hardware layer, which the end callback undoes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.couplower.qin.R;

public final class PausedAlphaListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    /**
     * Set only when onAnimationStart itself changed the layer type, so the end callback restores
     * only what it altered.
     */
    public boolean layerTypeChanged = false;
    public final View view;

    public PausedAlphaListener(View view) {
        this.view = view;
    }

    @Override
    public final void onStart(BaseTransition transition) {}

    @Override
    public final void onPause() {
        View view = this.view;
        // Stores the current alpha so it survives the pause
        view.setTag(R.id.transition_pause_alpha,
                Float.valueOf(view.getVisibility() == 0 ? ViewAccess.IMPL.getTransitionAlpha(view) : 0.0F));
    }

    @Override
    public final void onEnd(BaseTransition transition) {}

    @Override
    public final void onCancel(BaseTransition transition) {}

    @Override
    public final void onResume() {
        view.setTag(R.id.transition_pause_alpha, null);
    }

    @Override
    public final void onFinish(BaseTransition transition) {}

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancelled fade leaves the view fully opaque rather than stuck part way.
        ViewAccess.IMPL.setTransitionAlpha(view, 1.0F);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        boolean layerTypeChanged = this.layerTypeChanged;
        View view = this.view;
        if (layerTypeChanged) {
            // Layer type 0 is LAYER_TYPE_NONE, restoring the state onAnimationStart found.
            view.setLayerType(0, null);
        }
        // A reversed run keeps its final alpha; only a forward end forces 1.
        if (!isReverse) {
            ViewAccess.IMPL.setTransitionAlpha(view, 1.0F);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view = this.view;
        // Uses a hardware layer while animating views with overlapping content
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            layerTypeChanged = true;
            view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }
}
