/*
 * Turns a generated palette into screen colours: the constructor stores a target activity and a
 * kind, and onGenerated casts the target by that kind and writes the chosen colours into its
 * Compose states. Kind 16 sets one ARGB int on the face pattern screen; any other kind sets up to
 * three packed Compose colours on the publish screen. A null palette leaves every state unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.MutableState;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.couplower.qin.R;
import com.telnovan.huangmei.ui.fp.FacePatternActivity;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;

/**
 * Palette results for the screens that colour themselves from a picture: kind 16 is the face
 * pattern screen, any other kind the publish screen. The palette bodies are the app's own code
 * that R8 merged into TaggedDispatcher (left out of the build with its library roles).
 */
public final class TaggedPaletteListener implements Palette.PaletteAsyncListener {
    /**
     * Decides how target is cast in onGenerated; a target of the wrong activity type throws
     * ClassCastException there.
     */
    public final int kind;
    public final Object target;

    public TaggedPaletteListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onGenerated(Palette palette) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 16:
                FacePatternActivity facePatternActivity = (FacePatternActivity) obj;
                MutableState selectedItem = facePatternActivity.selectedItem;
                if (palette != null) {
                    // 0 serves as the not-found default, so a result of 0 falls through to the
                    // dark vibrant colour, and to colorPrimary when that is missing too.
                    int color = palette.getColorForTarget(Target.VIBRANT, 0);
                    if (color != 0) {
                        selectedItem.setValue(Integer.valueOf(color));
                        return;
                    } else {
                        selectedItem.setValue(Integer.valueOf(palette.getColorForTarget(Target.DARK_VIBRANT, facePatternActivity.getCtx().getColor(R.color.colorPrimary))));
                        return;
                    }
                }
                return;
            default:
                ImagePublishActivity imagePublishActivity = (ImagePublishActivity) obj;
                if (palette != null) {
                    // Dark muted is preferred, with muted as the fallback; one colour feeds both
                    // the compliance and publish states, and with neither swatch both keep their
                    // old values.
                    Palette.Swatch swatch = palette.getSwatchForTarget(Target.DARK_MUTED);
                    if (swatch == null) {
                        swatch = palette.getSwatchForTarget(Target.MUTED);
                    }
                    if (swatch != null) {
                        int rgb = swatch.getRgb();
                        // ColorKt.Color packs the RGB int into Compose's long colour form, which
                        // these states hold boxed as Long.
                        imagePublishActivity.complianceState.setValue(Long.valueOf(ColorKt.Color(rgb)));
                        imagePublishActivity.publishState.setValue(Long.valueOf(ColorKt.Color(rgb)));
                    }
                    // The accent is chosen on its own, dark vibrant then vibrant, so
                    // imageInfoState can change even when the muted states did not.
                    Palette.Swatch accentSwatch = palette.getSwatchForTarget(Target.DARK_VIBRANT);
                    if (accentSwatch == null) {
                        accentSwatch = palette.getSwatchForTarget(Target.VIBRANT);
                    }
                    if (accentSwatch != null) {
                        imagePublishActivity.imageInfoState.setValue(Long.valueOf(ColorKt.Color(accentSwatch.getRgb())));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
