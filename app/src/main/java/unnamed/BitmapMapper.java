/*
 * Holds a target object and a kind code, and apply runs one of seven conversions chosen by that
 * kind. Each branch casts target to the type it needs, so the target must match the kind it was
 * built with or a ClassCastException follows. Kinds 0 and 3 filter an nu4 item, kind 1 passes
 * input through after handing it on, kind 2 reports an error, and kind 4 is a map lookup. Kinds 5
 * and the default transform a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.session.MediaSessionService;

import com.google.common.primitives.ImmutableIntArray;

public final class BitmapMapper implements kj1 {
    /**
     * Selects the branch in apply; any value other than 0 through 5 takes the default
     * bitmap-downscaling branch.
     */
    public final int kind;
    public final Object target;

    public BitmapMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        nu4 fallback = null;
        Object targetValue = target;
        switch (kind) {
            case 0: {
                ji1 holder = (ji1) targetValue;
                nu4 item = (nu4) input;
                // A null item yields null; otherwise the item is kept unless bit 0x800 of holder.b
                // is set and r70.e(item.g) is true.
                return item != null && ((holder.b & 0x800) == 0 || !r70.e(item.g)) ? item : fallback;
            }
            // Gives the input to the target's b.k and returns the same input unchanged.
            case 1: {
                ((ud2) targetValue).b.k(input);
                return input;
            }
            case 2: {
                // Reports the throwable to the service's f and always yields Boolean.FALSE.
                MediaSessionService service = (MediaSessionService) targetValue;
                Throwable error = (Throwable) input;
                int code = MediaSessionService.i;
                service.f(error);
                return Boolean.FALSE;
            }
            case 3: {
                bx2 holder = (bx2) targetValue;
                nu4 item = (nu4) input;
                // Same filter as kind 0 but tested against bit 0x400 of holder.b.
                return item != null && ((holder.b & 0x400) == 0 || !r70.e(item.g)) ? item : fallback;
            }
            case 4:
                // Looks the input up in the d map reached through the target's c field; a missing
                // key yields null.
                return ((cy2) ((si2) targetValue).c).d.get(input);
            case 5: {
                b03 holder = (b03) targetValue;
                Bitmap bitmap = (Bitmap) input;
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                ImmutableIntArray sizes = (ImmutableIntArray) holder.c;
                // Only when the larger side is a listed size does the bitmap change, and then each
                // listed side shrinks by one pixel: 512x300 with 512 listed becomes 511x300.
                if (sizes.contains(Math.max(height, width))) {
                    int scaledHeight = sizes.contains(height) ? height - 1 : height;
                    bitmap = ga.p(Bitmap.createScaledBitmap(bitmap, sizes.contains(width) ? width - 1 : width, scaledHeight, true));
                }
                return bitmap;
            }
            default: {
                i7 holder = (i7) targetValue;
                Bitmap bitmap = (Bitmap) input;
                int width = bitmap.getWidth();
                int maxSize = holder.b;
                // Scales by the smaller ratio so both sides fit maxSize with aspect kept:
                // 2000x1000 with max 500 gives min(0.25, 0.5) = 0.25, so 500x250; int casts
                // truncate.
                if (width > maxSize || bitmap.getHeight() > maxSize) {
                    int currentWidth = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    float maxF = (float) maxSize;
                    float widthF = (float) currentWidth;
                    float heightF = (float) height;
                    float min = Math.min(maxF / widthF, maxF / heightF);
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int)(widthF * min), (int)(heightF * min), true);
                }
                return ga.p(bitmap);
            }
        }
    }

}
