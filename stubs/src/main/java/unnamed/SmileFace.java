/*
 * Part of the stand-in for the smile rating view library (com.hsalf.smilerating), which no
 * registry serves: where one face of the row sits.
 */
package unnamed;

public class SmileFace {
    public final int smiley;
    public final float cx;
    public final float cy;
    public final float radius;

    public SmileFace(int smiley, float cx, float cy, float radius) {
        this.smiley = smiley;
        this.cx = cx;
        this.cy = cy;
        this.radius = radius;
    }
}
