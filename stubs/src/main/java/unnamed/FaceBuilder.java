/*
 * Part of the stand-in for the smile rating view library (com.hsalf.smilerating), which no
 * registry serves: the mouth line of a face.
 */
package unnamed;

import android.graphics.Path;

public class FaceBuilder {
    /**
     * Sets [path] to the mouth of the face at (cx, cy) with [radius]: a curve between the two mouth
     * corners that bends down for happiness -1 (a frown) and up for 1 (a smile).
     */
    public void mouth(Path path, float cx, float cy, float radius, float happiness) {
        float left = cx - radius * 0.42f;
        float right = cx + radius * 0.42f;
        float y = cy + radius * 0.32f - happiness * radius * 0.08f;
        path.reset();
        path.moveTo(left, y);
        path.quadTo(cx, y + happiness * radius * 0.4f, right, y);
    }
}
