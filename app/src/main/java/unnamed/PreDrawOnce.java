/*
 * Runs a Runnable once, just before the anchor view's next draw, by registering itself as both a
 * pre-draw listener and an attach-state listener. runOnPreDraw is the entry point. onPreDraw
 * unregisters both listeners and then runs the action. Detaching from the window unregisters them
 * without running it, so the action is then dropped. viewTreeObserver holds the observer used for
 * removal and is replaced on each attach.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 只在下一次绘制前触发一次任务的工具类
 */
public final class PreDrawOnce implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View anchorView;
    public final Runnable action;
    public ViewTreeObserver viewTreeObserver;

    public PreDrawOnce(View anchorView, Runnable action) {
        this.anchorView = anchorView;
        viewTreeObserver = anchorView.getViewTreeObserver();
        this.action = action;
    }

    /**
     * 在下次绘制前运行一次指定任务
     *
     * @param anchorView 将绑定的视图
     * @param action     要执行的任务
     */
    public static void runOnPreDraw(View anchorView, Runnable action) {
        // A null view is reported and nothing is registered, so the action never runs.
        if (anchorView == null) {
            NullChecks.report("view == null");
            return;
        }

        PreDrawOnce preDrawOnce = new PreDrawOnce(anchorView, action);
        anchorView.getViewTreeObserver().addOnPreDrawListener(preDrawOnce);
        anchorView.addOnAttachStateChangeListener(preDrawOnce);
    }

    @Override
    public boolean onPreDraw() {
        // The cached observer may no longer be alive after the hierarchy changes, so removal then
        // goes through the view's current observer.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        anchorView.removeOnAttachStateChangeListener(this);
        action.run();
        // Returning true lets the current draw pass go ahead after the action has run.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        viewTreeObserver = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        anchorView.removeOnAttachStateChangeListener(this);
    }
}
