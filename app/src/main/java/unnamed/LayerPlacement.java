/*
 * Helpers for placing measured children at packed integer offsets, with optional right-to-left
 * mirroring and a layer block. Every helper first calls applyLayer to pass the current isPlacing
 * flag to the child. It then calls place or placeWithLayer with the offset run through
 * OffsetMath.applyScale and the child's scale. withPlacing sets that flag around a block, and
 * subclasses supply the coordinates, layout direction and width.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayerPlacement implements Measurable {
    /**
     * Read by applyLayer. It is true only while a withPlacing block runs.
     */
    public boolean isPlacing;

    public static void placeAt(LayerPlacement layerPlacement, Placeable placeable, int x, int y) {
        layerPlacement.placeAtWithZ(placeable, x, y, 0.0f);
    }

    public static void placeAtOffset(LayerPlacement layerPlacement, Placeable placeable, long position) {
        layerPlacement.applyLayer(placeable);
        placeable.place(OffsetMath.applyScale(position, placeable.scale), 0.0f, null);
    }

    public static void placeRtlAware(LayerPlacement layerPlacement, Placeable placeable, int x, int y) {
        // Packs x into the high 32 bits and y into the low 32. Masking y stops a negative y, such
        // as -1, from sign-extending over x.
        long position = (long) x << 32 | y & 0xffffffffL;
        // Mirroring needs a known parent width, so a width of 0 falls back to the unmirrored
        // position.
        if (layerPlacement.getLayoutDirection() != LayoutDirection.Ltr && layerPlacement.getWidth() != 0) {
            // Mirror the x offset inside the parent for right-to-left layouts
            long mirrored = (long) (layerPlacement.getWidth() - placeable.width - (int) (position >> 32)) << 32 | (int) (position & 0xffffffffL) & 0xffffffffL;
            layerPlacement.applyLayer(placeable);
            placeable.place(OffsetMath.applyScale(mirrored, placeable.scale), 0.0f, null);
            return;
        }
        layerPlacement.applyLayer(placeable);
        placeable.place(OffsetMath.applyScale(position, placeable.scale), 0.0f, null);
    }

    public static void placeRtlAwareWithDefaults(LayerPlacement layerPlacement, Placeable placeable, int x, int y) {
        DefaultLayerBlock layerBlock = PlacementDefaults.DEFAULT_LAYER;
        long position = (long) x << 32 | y & 0xffffffffL;
        if (layerPlacement.getLayoutDirection() != LayoutDirection.Ltr && layerPlacement.getWidth() != 0) {
            long mirrored = (long) (layerPlacement.getWidth() - placeable.width - (int) (position >> 32)) << 32 | (int) (position & 0xffffffffL) & 0xffffffffL;
            layerPlacement.applyLayer(placeable);
            placeable.place(OffsetMath.applyScale(mirrored, placeable.scale), 0.0f, layerBlock);
            return;
        }
        layerPlacement.applyLayer(placeable);
        placeable.place(OffsetMath.applyScale(position, placeable.scale), 0.0f, layerBlock);
    }

    public static void placeRtlAwareAtOffsetWithDefaults(LayerPlacement layerPlacement, Placeable placeable, long position) {
        DefaultLayerBlock layerBlock = PlacementDefaults.DEFAULT_LAYER;
        if (layerPlacement.getLayoutDirection() != LayoutDirection.Ltr && layerPlacement.getWidth() != 0) {
            // Same mirroring as placeRtlAware, applied to a position the caller has already
            // packed.
            long mirrored = (int) (position & 0xffffffffL) & 0xffffffffL | (long) (layerPlacement.getWidth() - placeable.width - (int) (position >> 32)) << 32;
            layerPlacement.applyLayer(placeable);
            placeable.place(OffsetMath.applyScale(mirrored, placeable.scale), 0.0f, layerBlock);
            return;
        }
        layerPlacement.applyLayer(placeable);
        placeable.place(OffsetMath.applyScale(position, placeable.scale), 0.0f, layerBlock);
    }

    /**
     * Works like the other mirroring helpers, but passes an explicit graphics layer to
     * placeWithLayer instead of a layer block.
     */
    public static void placeRtlAwareWithLayer(LayerPlacement layerPlacement, Placeable placeable, long position, androidx.compose.ui.graphics.layer.a layer) {
        if (layerPlacement.getLayoutDirection() != LayoutDirection.Ltr && layerPlacement.getWidth() != 0) {
            long mirrored = (int) (position & 0xffffffffL) & 0xffffffffL | (long) (layerPlacement.getWidth() - placeable.width - (int) (position >> 32)) << 32;
            layerPlacement.applyLayer(placeable);
            placeable.placeWithLayer(OffsetMath.applyScale(mirrored, placeable.scale), 0.0f, layer);
            return;
        }
        layerPlacement.applyLayer(placeable);
        placeable.placeWithLayer(OffsetMath.applyScale(position, placeable.scale), 0.0f, layer);
    }

    public static void placeAtWithDefaults(LayerPlacement layerPlacement, Placeable placeable, int x, int y, BlockFunction layerBlock, int flags) {
        // Bit 8 of flags selects the default layer block in place of the one passed in.
        BlockFunction block = (flags & 8) != 0 ? PlacementDefaults.DEFAULT_LAYER : layerBlock;
        long position = y & 0xffffffffL | (long) x << 32;
        layerPlacement.applyLayer(placeable);
        placeable.place(OffsetMath.applyScale(position, placeable.scale), 0.0f, block);
    }

    public static void placeAtWithDefaultLayer(LayerPlacement layerPlacement, Placeable placeable, long position) {
        DefaultLayerBlock layerBlock = PlacementDefaults.DEFAULT_LAYER;
        layerPlacement.applyLayer(placeable);
        placeable.place(OffsetMath.applyScale(position, placeable.scale), 0.0f, layerBlock);
    }

    /**
     * Not final, so subclasses can supply a z-index; the base version returns NaN.
     */
    public float getZIndex(ParentData data) {
        return Float.NaN;
    }

    /**
     * Only children that are a GraphicsLayerHolder receive the flag; others are left untouched.
     */
    public final void applyLayer(Placeable placeable) {
        if (placeable instanceof GraphicsLayerHolder) {
            ((GraphicsLayerHolder) placeable).setPlacing(this.isPlacing);
        }
    }

    public final void placeAtWithZ(Placeable placeable, int x, int y, float zIndex) {
        applyLayer(placeable);
        // The only helper that passes a z-index chosen by the caller; the others pass 0.
        placeable.place(OffsetMath.applyScale(y & 0xffffffffL | (long) x << 32, placeable.scale), zIndex, null);
    }

    /**
     * The reset is not in a finally block, so if block throws, isPlacing stays true.
     */
    public final void withPlacing(BlockFunction block) {
        this.isPlacing = true;
        block.invoke(this);
        this.isPlacing = false;
    }

    public abstract NodeCoordinates getCoordinates();

    public abstract LayoutDirection getLayoutDirection();

    public abstract int getWidth();
}
