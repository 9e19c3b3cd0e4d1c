/*
 * Tracks the stored view's window attachment. On attach it reads the view's visible area in window
 * coordinates and passes that rectangle to the callback. It then registers the scroll listener on
 * the view tree observer and the layout listener on the view. On detach it removes both listeners
 * from the view passed in.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final zn3 callback;
    public final View view;
    public final androidx.activity.b scrollListener;
    public final androidx.activity.a layoutListener;

    public ViewAttachListener(zn3 callback, View view, androidx.activity.b scrollListener, androidx.activity.a layoutListener) {
        this.callback = callback;
        this.view = view;
        this.scrollListener = scrollListener;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Throws NullPointerException if the framework passes a null view.
        view.getClass();
        Rect rect = new Rect();
        View target = this.view;
        // The rectangle is computed once per attach, and the callback must be a q40 at runtime or
        // the cast throws.
        target.getGlobalVisibleRect(rect);
        ((q40) callback).n(rect);
        target.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
        target.addOnLayoutChangeListener(layoutListener);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        view.getClass();
        // The view tree observer is fetched again here, and the scroll listener is removed from
        // that current observer.
        view.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        view.removeOnLayoutChangeListener(layoutListener);
    }
}
