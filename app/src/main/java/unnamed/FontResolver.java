/*
 * Builds a Typeface for a style, either from a FontInfo alone or from a FontFamilySpec together
 * with a FontInfo.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontResolver {
    Typeface createFromInfo(FontInfo fontInfo, int style);

    Typeface createFromFamilies(FontFamilySpec fontFamily, FontInfo fontInfo, int style);
}
