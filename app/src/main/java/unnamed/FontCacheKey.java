/*
 * Composite key of a typeface, a family name and a style, with all three fields final so the key
 * can sit in hash-based maps.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

public final class FontCacheKey {
    public final Typeface typeface;
    public final String familyName;
    public final int style;

    public FontCacheKey(Typeface typeface, String familyName, int style) {
        this.typeface = typeface;
        this.style = style;
        this.familyName = familyName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FontCacheKey)) {
            return false;
        }
        FontCacheKey other = (FontCacheKey) obj;
        // Equality and the hash both use all three fields through null-tolerant Objects helpers,
        // so two keys with a null typeface, the same family name and style 1 are equal and hash
        // alike.
        return this.style == other.style && Objects.equals(this.typeface, other.typeface) && Objects.equals(this.familyName, other.familyName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.typeface, this.familyName, Integer.valueOf(this.style));
    }
}
