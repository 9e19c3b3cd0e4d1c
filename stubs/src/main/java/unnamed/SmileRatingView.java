/*
 * Stand-in for the smile rating view library (com.hsalf.smilerating.SmileRating), which no
 * registry serves. Not the library's code: written from this app's one caller, AppInfoActivity,
 * which sets every field below itself (R8 had inlined the library's set-up there). The view draws
 * one face per entry of smileys in a row over a rounded track: a filled circle with two eyes and a
 * mouth from sad (first) to happy (last), and the face's name under it. Tapping a face animates the
 * choice (the chosen face grows and takes selectedColor) and then tells the listener.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.Map;

public class SmileRatingView extends View {
    /** Hears the face the user chose; reselected when it was already the chosen one. */
    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public int[] smileys;
    public int placeholderColor;
    public int normalColor;
    public int selectedColor;
    public int drawingColor;
    public int selectedTextColor;
    public int normalTextColor;
    public int placeholderBackgroundColor;
    public String[] names;
    public SmileFace[] faces;
    public Map<Integer, SmileFace> faceMap;
    public boolean drawEnabled;
    /** How far the running choice animation is, 0 to 1; 1 when none runs. */
    public float faceScale;
    public Paint drawingPaint;
    public Paint fillPaint;
    public FaceBuilder faceBuilder;
    public Path facePath;
    public Paint placeholderPaint;
    public Paint placeholderStrokePaint;
    public Paint placeholderFillPaint;
    public ValueAnimator valueAnimator;
    public FloatEvaluator floatEvaluator;
    public ArgbEvaluator argbEvaluator;
    public OvershootInterpolator overshootInterpolator;
    public Matrix matrix;
    public RectF outerRect;
    public RectF innerRect;
    public Path linePath;
    public Paint textPaint;
    public int selectedIndex;
    public int pendingIndex;
    public int previousIndex;
    public int pressedIndex;
    /** A press is on a face. */
    public boolean clicked;
    public OnSmileySelectionListener callback;
    public float textScale;
    /** The chosen face's name is shown in selectedTextColor. */
    public boolean indicatorEnabled;
    /** A choice is being animated; taps wait for it. */
    public boolean clickable;
    public SmileMetrics metrics;

    public SmileRatingView(Context context) {
        super(context);
    }

    /** Chooses the face at [index] without animation and without telling the listener. */
    public void setSelectedSmile(int index) {
        selectedIndex = index;
        pendingIndex = index;
        previousIndex = index;
        faceScale = 1f;
        invalidate();
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        callback = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (metrics.padding * 2 + metrics.faceRadius * 2 * 1.2f + metrics.textGap + metrics.textSize * textScale * 1.4f);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int count = smileys.length;
        float slot = (float) w / count;
        float radius = Math.min(slot * 0.38f, metrics.faceRadius);
        float cy = metrics.padding + metrics.faceRadius * 1.2f;
        for (int i = 0; i < count; i++) {
            SmileFace face = new SmileFace(smileys[i], slot * i + slot / 2f, cy, radius);
            faces[i] = face;
            faceMap.put(smileys[i], face);
        }
        float half = radius * 0.22f;
        outerRect.set(slot / 2f, cy - half, w - slot / 2f, cy + half);
        innerRect.set(outerRect);
        innerRect.inset(0, half / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!drawEnabled || faces == null || faces.length == 0 || faces[0] == null) return;
        float trackRadius = outerRect.height() / 2f;
        canvas.drawRoundRect(outerRect, trackRadius, trackRadius, placeholderFillPaint);
        placeholderStrokePaint.setStrokeWidth(metrics.density);
        canvas.drawRoundRect(innerRect, trackRadius, trackRadius, placeholderStrokePaint);
        textPaint.setTextSize(metrics.textSize * textScale);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int last = faces.length - 1;
        for (int i = 0; i < faces.length; i++) {
            SmileFace face = faces[i];
            float grow = growthOf(i);
            // The newly chosen face grows with a little overshoot.
            boolean moving = i == pendingIndex && pendingIndex != previousIndex;
            float size = moving ? overshootInterpolator.getInterpolation(Math.max(0f, Math.min(1f, faceScale))) : grow;
            float radius = face.radius * (1f + 0.18f * size);
            int color = (Integer) argbEvaluator.evaluate(grow, normalColor, selectedColor);
            canvas.drawCircle(face.cx, face.cy, radius * 1.08f, placeholderPaint);
            fillPaint.setColor(color);
            canvas.drawCircle(face.cx, face.cy, radius, fillPaint);
            // Eyes, then the mouth: -1 for the first face (sad) to 1 for the last (happy).
            float eyeRadius = radius * 0.1f;
            canvas.drawCircle(face.cx - radius * 0.35f, face.cy - radius * 0.2f, eyeRadius, drawingPaint);
            canvas.drawCircle(face.cx + radius * 0.35f, face.cy - radius * 0.2f, eyeRadius, drawingPaint);
            float happiness = last == 0 ? 0f : floatEvaluator.evaluate((float) i / last, -1f, 1f);
            faceBuilder.mouth(facePath, face.cx, face.cy, radius, happiness);
            matrix.reset();
            linePath.reset();
            facePath.transform(matrix, linePath);
            Paint.Style style = drawingPaint.getStyle();
            drawingPaint.setStyle(Paint.Style.STROKE);
            drawingPaint.setStrokeWidth(radius * 0.09f);
            canvas.drawPath(linePath, drawingPaint);
            drawingPaint.setStyle(style);
            if (names != null && i < names.length) {
                boolean chosen = indicatorEnabled && grow > 0.5f;
                textPaint.setColor(chosen ? selectedTextColor : normalTextColor);
                canvas.drawText(names[i], face.cx, face.cy + face.radius * 1.2f + metrics.textGap + metrics.textSize * textScale, textPaint);
            }
        }
    }

    /** 0 for a face that is not chosen, 1 for the chosen one, in between while a choice moves. */
    private float growthOf(int index) {
        float t = Math.max(0f, Math.min(1f, faceScale));
        if (index == pendingIndex && index == previousIndex) return index == selectedIndex ? 1f : 0f;
        if (index == pendingIndex) return t;
        if (index == previousIndex) return 1f - t;
        return 0f;
    }

    private int faceAt(float x, float y) {
        if (faces == null) return -1;
        for (int i = 0; i < faces.length; i++) {
            SmileFace face = faces[i];
            if (face != null && Math.hypot(x - face.cx, y - face.cy) <= face.radius * 1.3f) return i;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedIndex = faceAt(event.getX(), event.getY());
                clicked = pressedIndex >= 0;
                return clicked;
            case MotionEvent.ACTION_UP:
                int index = faceAt(event.getX(), event.getY());
                if (clicked && index == pressedIndex && !clickable) {
                    select(index);
                    performClick();
                }
                clicked = false;
                pressedIndex = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                clicked = false;
                pressedIndex = -1;
                return true;
            default:
                return clicked;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int index) {
        previousIndex = selectedIndex;
        pendingIndex = index;
        clickable = true;
        faceScale = 0f;
        valueAnimator.setFloatValues(0f, 1f);
        valueAnimator.start();
    }

    /** One frame of the choice animation. */
    public void onAnimationFrame(float fraction) {
        faceScale = fraction;
        invalidate();
    }

    /** The choice animation ended: the face is chosen and the listener hears it. */
    public void onSelectionAnimationEnd() {
        boolean reselected = pendingIndex == previousIndex;
        selectedIndex = pendingIndex;
        previousIndex = pendingIndex;
        faceScale = 1f;
        clickable = false;
        invalidate();
        if (callback != null && selectedIndex >= 0) {
            callback.onSmileySelected(smileys[selectedIndex], reselected);
        }
    }
}
