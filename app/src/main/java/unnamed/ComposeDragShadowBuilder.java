/*
 * Builds a platform drag shadow from a drawing block and a packed size. onDrawShadow points the
 * draw scope's parameters at the given canvas, density, left-to-right direction and size, runs the
 * block between begin and end, and then restores the parameters it saved. onProvideShadowMetrics
 * takes width and height out of the packed size, turns each into whole pixels through the density,
 * and puts the touch point at the centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.compose.ui.unit.LayoutDirection;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {
    public final Density density;
    public final ComposableFunction drawBlock;
    public final long size;

    public ComposeDragShadowBuilder(Density density, long size, ComposableFunction drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        DrawContext drawScope = new DrawContext();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        CanvasDrawScope drawCanvas = new CanvasDrawScope();
        drawCanvas.canvas = canvas;
        DrawParams canvasParams = drawScope.params;
        Measurable previousDensity = canvasParams.density;
        LayoutDirection previousDirection = canvasParams.layoutDirection;
        DrawCanvas previousCanvas = canvasParams.canvas;
        long previousSize = canvasParams.size;
        canvasParams.density = this.density;
        canvasParams.layoutDirection = layoutDirection;
        canvasParams.canvas = drawCanvas;
        canvasParams.size = this.size;
        // The block runs only between begin and end on the wrapping canvas, so its drawing reaches
        // the Android canvas set just above.
        drawCanvas.begin();
        this.drawBlock.invoke(drawScope);
        drawCanvas.end();
        // Puts back the four values saved before the draw, so the scope's parameters match what
        // they were before the shadow was drawn.
        canvasParams.density = previousDensity;
        canvasParams.layoutDirection = previousDirection;
        canvasParams.canvas = previousCanvas;
        canvasParams.size = previousSize;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long packedSize = this.size;
        // Width sits in the upper 32 bits as raw float bits and height in the lower 32; each half
        // is turned back into a float and divided by the density before roundToPx.
        float width = Float.intBitsToFloat(((int)(packedSize >> 0x20)));
        Density density = this.density;
        int widthPx = density.roundToPx(width / density.getDensity());
        int heightPx = density.roundToPx(Float.intBitsToFloat(((int)(packedSize & 0xFFFFFFFFL))) / density.getDensity());
        outShadowSize.set(widthPx, heightPx);
        // Integer division keeps the touch point whole, so a 101 by 60 shadow touches at 50, 30.
        outShadowTouchPoint.set(widthPx / 2, heightPx / 2);
    }
}
