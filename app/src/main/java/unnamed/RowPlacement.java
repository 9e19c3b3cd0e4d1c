/*
 * Placement step for a three-part row. The start item goes at the start edge, the end item at the
 * end edge of maxWidth, and the center item between them. Each item is centered vertically in
 * layoutHeight.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class RowPlacement implements ComposableFunction {
    public final Placeable centerPlaceable;
    public final Placeable endPlaceable;
    public final PixelDensity density;
    public final long constraints;
    public final Placeable startPlaceable;
    public final int layoutHeight;

    public RowPlacement(Placeable placeable, int i, Placeable placeable2, Placeable placeable3, long j, PixelDensity pixelDensity, BarArrangement barArrangement, int i2, int i3) {
        this.startPlaceable = placeable;
        this.layoutHeight = i;
        this.centerPlaceable = placeable2;
        this.endPlaceable = placeable3;
        this.constraints = j;
        this.density = pixelDensity;
    }

    @Override
    public final Object invoke(Object obj) {
        LayerPlacement layerPlacement = (LayerPlacement) obj;
        int i = this.startPlaceable.height;
        int i2 = this.layoutHeight;
        // Vertical centering: a layoutHeight of 56 and a height of 24 give y = 16; odd differences
        // round toward zero.
        int size = (i2 - i) / 2;
        LayerPlacement.placeRtlAware(layerPlacement, this.startPlaceable, 0, size);
        int iMax = Math.max(this.density.roundToPx(BarDefaults.titleInset), this.startPlaceable.width);
        int i3 = this.endPlaceable.width;
        int i4 = this.centerPlaceable.width;
        long j = this.constraints;
        int i5 = ConstraintValues.maxWidth(j) - i4;
        float f = 2;
        // Both sides of this comparison are the same constant, so the factor is 1 + -1 = 0 and f2
        // is 0.
        float f2 = (i5 / f) * (1 + (LayoutDirection.Ltr == LayoutDirection.Ltr ? -1.0f : 1.0f));
        int iRoundToInt = Math.round(f2);
        // x is raised to at least iMax; otherwise it is pulled back so the item ends before the
        // end item. With maxWidth 400, a center width of 200, an end width of 48 and iMax 56, x
        // becomes 56.
        if (iRoundToInt < iMax) {
            iRoundToInt += iMax - iRoundToInt;
        } else if (iRoundToInt + this.centerPlaceable.width > ConstraintValues.maxWidth(j) - i3) {
            iRoundToInt += (ConstraintValues.maxWidth(j) - i3) - (this.centerPlaceable.width + iRoundToInt);
        }
        LayerPlacement.placeRtlAware(layerPlacement, this.centerPlaceable, iRoundToInt, (i2 - this.centerPlaceable.height) / 2);
        LayerPlacement.placeRtlAware(layerPlacement, this.endPlaceable, ConstraintValues.maxWidth(j) - this.endPlaceable.width, (i2 - this.endPlaceable.height) / 2);
        return UnitObject.INSTANCE;
    }
}
