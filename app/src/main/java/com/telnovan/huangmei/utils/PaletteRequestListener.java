/*
 * A Glide listener that extracts a Palette from a loaded image and hands it to the onPalette
 * function. Palettes live in a shared LruCache keyed by url, so a later load of the same url
 * reuses the stored palette instead of computing it again. Every callback returns false, so Glide
 * still delivers the image to its target as usual.
 */
package com.telnovan.huangmei.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function1;

public final class PaletteRequestListener implements RequestListener<Drawable> {

    // Palettes already computed, keyed by image url.
    private static final LruCache<String, Palette> CACHE;

    private final String url;
    private final Function1 onPalette;

    public PaletteRequestListener(String str, Function1 composableFunction) {
        composableFunction.getClass();
        this.url = str;
        this.onPalette = composableFunction;
    }

    public static void onPaletteReady(PaletteRequestListener paletteRequestListener, Palette palette) {
        onResourceReady$lambda$3(paletteRequestListener, palette);
    }

    public static final LruCache<String, Palette> access$getCACHE$cp() {
        return CACHE;
    }

    /**
     * Runs when palette generation finishes; a null palette is dropped, and a null url skips
     * caching but still passes the palette on.
     */
    private static final void onResourceReady$lambda$3(PaletteRequestListener listener, Palette palette) {
        if (palette != null) {
            String str = listener.url;
            if (str != null) {
                CACHE.put(str, palette);
            }
            listener.onPalette.invoke(palette);
        }
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        target.getClass();
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap;
        resource.getClass();
        model.getClass();
        dataSource.getClass();
        if (this.url != null) {
            LruCache<String, Palette> cache = CACHE;
            // A cached palette is delivered at once and generation is skipped.
            Palette cached = cache.get(this.url);
            if (cached != null) {
                this.onPalette.invoke(cached);
                return false;
            }
        }
        if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else {
            // For a GIF the first frame is used; any other drawable type gives no bitmap and so no
            // palette.
            bitmap = resource instanceof GifDrawable ? ((GifDrawable) resource).getFirstFrame() : null;
        }
        if (bitmap == null) {
            return false;
        }
        Palette.Builder extractor = new Palette.Builder(bitmap);
        // The builder generates the palette off the calling thread and calls back through
        // onPaletteReady.
        extractor.generate(palette -> onPaletteReady(this, palette));
        return false;
    }

    static {
        int maxSize = 40;
        // With the default sizeOf each entry counts as 1, so at most 40 palettes stay cached
        // across all listeners.
        CACHE = new LruCache<>(maxSize);

    }
}
