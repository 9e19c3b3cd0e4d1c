/*
 * Part of the stand-in for the smile rating view library (com.hsalf.smilerating), which no
 * registry serves: the row's sizes in pixels for a screen density.
 */
package unnamed;

public class SmileMetrics {
    public final float density;
    public final float faceRadius;
    public final float textSize;
    public final float textGap;
    public final float padding;

    public SmileMetrics(float density) {
        this.density = density;
        this.faceRadius = 24f * density;
        this.textSize = 12f * density;
        this.textGap = 6f * density;
        this.padding = 8f * density;
    }
}
