/*
 * Animates an image from a start rectangle on screen onto a target ImageView, drawing a temporary
 * overlay in the activity's decor view. run converts the start and target positions from screen
 * coordinates into decor view coordinates. It then takes one of three paths: an outline morph
 * through a middle rectangle (480 ms), an outline slide straight to the target (320 ms), or a
 * plain ImageView moved and scaled by a ViewPropertyAnimator (320 ms). The outline paths give
 * target, decor view and overlay to OverlayEndListener, while the plain path gives onEnd to
 * OverlayEndAction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.telnovan.huangmei.framework.BaseActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;

public final class SharedElementTransition implements Runnable {
    public final BaseActivity activity;
    public final ImageView imageView;
    public final Function0 onEnd;
    /**
     * This image is drawn in the overlay, and its size also sets the letterboxed end size on the
     * plain path.
     */
    public final Bitmap bitmap;
    /**
     * When true, one of the two outline paths is used instead of the plain ImageView path.
     */
    public final boolean animateOutline;
    /**
     * Supplies startBounds in screen coordinates and the start cornerRadius.
     */
    public final ShapeGeometry geometry;
    /**
     * On the outline paths, this picks the three-rectangle morph over the direct slide.
     */
    public final boolean useShapeMorph;

    public SharedElementTransition(
        BaseActivity activity,
        ImageView imageView,
        Function0 onEnd,
        Bitmap bitmap,
        boolean animateOutline,
        ShapeGeometry geometry,
        boolean useShapeMorph) {
            this.activity = activity;
            this.imageView = imageView;
            this.onEnd = onEnd;
            this.bitmap = bitmap;
            this.animateOutline = animateOutline;
            this.geometry = geometry;
            this.useShapeMorph = useShapeMorph;
    }

    @Override
    public final void run() {
        ShapeGeometry geometry = this.geometry;
        Rect startBounds = geometry.startBounds;
        BaseActivity activity = this.activity;
        View decor = activity.getWindow().getDecorView();
        ViewGroup overlayGroup = null;
        if (decor instanceof ViewGroup) {
            overlayGroup = (ViewGroup) decor;
        }
        ImageView targetView = this.imageView;
        Function0 onEnd = this.onEnd;

        // Without a usable window or a laid-out target, just show the target and finish.
        if (overlayGroup == null || activity.isFinishing() || activity.isDestroyed() || !targetView.isAttachedToWindow() || targetView.getWidth() == 0 || targetView.getHeight() == 0) {
            targetView.setAlpha(1.0f);
            if (onEnd != null) {
                onEnd.invoke();
            }
            return;
        }

        // Both positions are on-screen values, so subtracting groupPos puts each one in decor view
        // coordinates, the space the overlay is placed in.
        int[] groupPos = new int[2];
        int[] viewPos = new int[2];
        overlayGroup.getLocationOnScreen(groupPos);
        targetView.getLocationOnScreen(viewPos);

        Bitmap bitmap = this.bitmap;
        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float targetWidth = targetView.getWidth();
        float targetHeight = targetView.getHeight();

        if (this.animateOutline) {
            AtomicLong atomicLong = TransitionUtils.nextId;
            float startWidth = startBounds.width();
            float startHeight = startBounds.height();
            float startLeft = startBounds.left - groupPos[0];
            float startTop = startBounds.top - groupPos[1];
            float endLeft = viewPos[0] - groupPos[0];
            float endTop = viewPos[1] - groupPos[1];
            float cornerRadius = geometry.cornerRadius;
            // The start radius is capped at half the shorter side; for example, a 120x80 start
            // with radius 60 uses 40.
            float halfMin = Math.min(startWidth, startHeight) / 2.0f;
            float startRadius = (cornerRadius > halfMin) ? halfMin : cornerRadius;
            float endRadius = 0.0f;
            // The end radius comes only from a ShapeableView target: the smallest value that any
            // of the four listed corner sizes yields for the target's full rect. Any exception,
            // including an empty iterator, is caught into a failed Result and gives 0.
            if (targetView instanceof ShapeableView) {
                Object box;
                try {
                    ShapeAppearanceModel shape = ((ShapeableView) targetView).getShapeAppearanceModel();
                    shape.getClass();
                    RectF rect = new RectF(0.0f, 0.0f, targetWidth, targetHeight);
                    Iterator cornerSizeIterator = ((Iterable) ArrayListHelper.listOf(new CornerSize[]{
                        shape.e,
                        shape.f,
                        shape.g,
                        shape.h})).iterator();
                    if (!cornerSizeIterator.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    Object corner = cornerSizeIterator.next();
                    float min = ((CornerSize) corner).a(rect);
                    while (cornerSizeIterator.hasNext()) {
                        Object nextCorner = cornerSizeIterator.next();
                        float value = ((CornerSize) nextCorner).a(rect);
                        min = Math.min(min, value);
                    }
                    box = Result.constructor_impl(min);
                } catch (Throwable error) {
                    box = ExceptionResumer.createFailure(error);
                }
                if (Result.isFailure_impl(box)) {
                    box = null;
                }
                Float cornerRadiusCandidate = (Float) box;
                endRadius = (cornerRadiusCandidate != null) ? cornerRadiusCandidate.floatValue() : 0.0f;
            }
            // One geometry object carries the start and end rects, the bitmap size and both radii
            // for the outline and listener calls.
            TransitionGeometry transitionGeometry = new TransitionGeometry(
                startLeft, startTop,
                startWidth, startHeight,
                endLeft, endTop,
                targetWidth, targetHeight,
                bitmapWidth, bitmapHeight,
                startRadius, endRadius);

            if (this.useShapeMorph) {
                // Passes through an intermediate rect with the start aspect ratio, centred on the target.
                float scale = Math.min(targetWidth / startWidth, targetHeight / startHeight);
                // For example, a 100x100 start and a 300x200 target at endLeft 0 give scale 2, a
                // 200x200 middle rect and midLeft 50, which centres it in the target.
                float midWidth = startWidth * scale;
                float midHeight = scale * startHeight;
                float midLeft = (targetWidth / 2.0f + endLeft) - midWidth / 2.0f;
                float midTop = (targetHeight / 2.0f + endTop) - midHeight / 2.0f;

                // The overlay spans the union of the start, middle and end rects, so every frame
                // stays inside it. All positions below are rebased onto that union's top-left
                // corner.
                float unionLeft = Math.min(startLeft, Math.min(midLeft, endLeft));
                float unionTop = Math.min(startTop, Math.min(midTop, endTop));
                float unionRight = Math.max(startLeft + startWidth,
                    Math.max(midLeft + midWidth, endLeft + targetWidth));
                float unionBottom = Math.max(startTop + startHeight,
                    Math.max(midTop + midHeight, endTop + targetHeight));

                float startInUnionX = startLeft - unionLeft;
                float startInUnionY = startTop - unionTop;
                float midInUnionX = midLeft - unionLeft;
                float midInUnionY = midTop - unionTop;
                float endInUnionX = endLeft - unionLeft;
                float endInUnionY = endTop - unionTop;

                // Outlines for the three key rects are computed once here and passed to the update
                // listener.
                float[] startOutline = TransitionUtils.outline(transitionGeometry, startInUnionX, startInUnionY, startWidth, startHeight);
                float[] midOutline = TransitionUtils.outline(transitionGeometry, midInUnionX, midInUnionY, midWidth, midHeight);
                float[] endOutline = TransitionUtils.outline(transitionGeometry, endInUnionX, endInUnionY, targetWidth, targetHeight);

                // A start that is already a circle or pill, to within half a pixel, stays one. The
                // middle radius then becomes half the middle rect's shorter side; for example, a
                // 100x100 start with radius 50 meets 49.5, so a 200x200 middle gets 100. Otherwise
                // the start radius carries over.
                float midRadius = (startRadius >= (Math.min(startWidth, startHeight) / 2.0f - 0.5f)) ?
                    Math.min(midWidth, midHeight) / 2.0f : startRadius;

                // The overlay begins at the start rect inside the union, with the start radius and
                // outline, so the first frame matches the source.
                TransitionOverlay overlay = TransitionUtils.addOverlay(
                    activity, overlayGroup, bitmap,
                    unionLeft, unionTop, unionRight, unionBottom,
                    startInUnionX, startInUnionY,
                    startInUnionX + startWidth,
                    startInUnionY + startHeight,
                    startRadius, startOutline);

                // With a linear interpolator, the value running from 0 to 480 equals the elapsed
                // milliseconds of the 480 ms run.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 480.0f);
                animator.setDuration(480L);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new MorphUpdateListener(
                    overlay,
                    startInUnionX, midInUnionX, startInUnionY, midInUnionY,
                    transitionGeometry,
                    midWidth, midHeight,
                    midRadius,
                    startOutline,
                    midOutline,
                    endInUnionX, endInUnionY,
                    endOutline));
                animator.addListener(new OverlayEndListener(targetView, overlayGroup, overlay, 1));
                animator.start();
            } else {
                // Only the start and end must fit here, so the union covers just those two rects.
                float unionLeft = Math.min(startLeft, endLeft);
                float unionTop = Math.min(startTop, endTop);
                float unionRight = Math.max(startLeft + startWidth, endLeft + targetWidth);
                float unionBottom = Math.max(startTop + startHeight, endTop + targetHeight);

                float startInUnionX = startLeft - unionLeft;
                float startInUnionY = startTop - unionTop;
                float endInUnionX = endLeft - unionLeft;
                float endInUnionY = endTop - unionTop;

                float[] startOutline = TransitionUtils.outline(transitionGeometry, startInUnionX, startInUnionY, startWidth, startHeight);
                float[] endOutline = TransitionUtils.outline(transitionGeometry, endInUnionX, endInUnionY, targetWidth, targetHeight);

                TransitionOverlay overlay = TransitionUtils.addOverlay(
                    activity, overlayGroup, bitmap,
                    unionLeft, unionTop, unionRight, unionBottom,
                    startInUnionX, startInUnionY,
                    startWidth + startInUnionX,
                    startInUnionY + startHeight,
                    startRadius, startOutline);

                // The value runs from 0 to 1 over 320 ms with deceleration; the listener holds
                // both offsets and both outlines to move between them.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(320L);
                animator.setInterpolator(new DecelerateInterpolator());

                SlideUpdateListener slide = new SlideUpdateListener(
                    startInUnionX, endInUnionX,
                    startInUnionY, endInUnionY,
                    transitionGeometry, overlay,
                    startOutline, endOutline);

                animator.addUpdateListener(slide);
                animator.addListener(new OverlayEndListener(targetView, overlayGroup, overlay, 0));
                animator.start();
            }
        } else {
            // Plain overlay image that moves and scales onto the target view.
            ImageView.ScaleType scaleType = targetView.getScaleType();
            ImageView.ScaleType centerCrop = ImageView.ScaleType.CENTER_CROP;
            // The overlay keeps center-crop only when the target uses it; every other target scale
            // type is drawn as FIT_XY.
            ImageView.ScaleType overlayScaleType = scaleType == centerCrop ? centerCrop : ImageView.ScaleType.FIT_XY;
            ImageView overlayView = new ImageView(activity);
            overlayView.setScaleType(overlayScaleType);
            overlayView.setImageBitmap(bitmap);
            // With the pivot at the top-left corner, scaling keeps the x and y the animator sets
            // as the overlay's top-left corner.
            overlayView.setPivotX(0.0f);
            overlayView.setPivotY(0.0f);
            // The overlay starts with exactly the size and place of startBounds, converted to
            // decor coordinates.
            overlayView.setX(startBounds.left - groupPos[0]);
            overlayView.setY(startBounds.top - groupPos[1]);
            int width = startBounds.width();
            int height = startBounds.height();
            overlayView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            overlayGroup.addView(overlayView);
            // OverlayEndAction receives the target, the decor view, the overlay and onEnd, and
            // runs when the animation ends.
            ViewPropertyAnimator animator = overlayView.animate().setDuration(320L)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(new OverlayEndAction(targetView, overlayGroup, overlayView, onEnd));
            animator.getClass();
            if (targetView.getScaleType() != ImageView.ScaleType.FIT_XY && targetView.getScaleType() != centerCrop) {
                // Fit-centre style: land on the letterboxed bitmap area inside the target.
                float scale = Math.min(targetWidth / bitmapWidth, targetHeight / bitmapHeight);
                float endX = (targetWidth - bitmapWidth * scale) / 2.0f + viewPos[0];
                float endY = (targetHeight - bitmapHeight * scale) / 2.0f + viewPos[1];
                animator.x(endX - groupPos[0]).y(endY - groupPos[1])
                    .scaleX(bitmapWidth * scale / startBounds.width())
                    .scaleY(bitmapHeight * scale / startBounds.height());
            } else {
                // FIT_XY and center-crop targets are covered entirely, scaling the overlay from
                // the start size to the target size.
                animator.x(viewPos[0] - groupPos[0]).y(viewPos[1] - groupPos[1])
                    .scaleX(targetWidth / startBounds.width()).scaleY(targetHeight / startBounds.height());
            }
            animator.start();
        }
    }
}
