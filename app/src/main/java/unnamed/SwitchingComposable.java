/*
 * Renders the held text inside a Compose scope in different ways. Kinds 0 and 1 emit plain Text in
 * a row. Kind 2 emits a full-size Surface whose content is a new kind-3 instance with the same
 * text. Kind 3 emits padded Text, and every other kind delegates to VideoComposables.Content. Each
 * branch returns Unit and asks the composer whether to run, skipping the whole group otherwise.
 */
package unnamed;

import com.telnovan.huangmei.ui.video.VideoComposables;

// Composable lambda body; kind selects which content is emitted.
public final class SwitchingComposable implements ComposableFunction3 {
    /**
     * Only 0 to 3 have their own cases, so any other value reaches the default branch, which casts
     * the first argument to ItemScope.
     */
    public final int kind;
    public final String text;

    public SwitchingComposable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        String text = this.text;
        UnitObject unit = UnitObject.INSTANCE;
        switch (kind) {
            case 0: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                rowScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when the 0x11 bits are exactly 0x10:
                // changed=16 gives false, while changed=17 gives 17&0x11=17, which is true.
                if (composerImpl.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    // Skipping must consume the group the branch would have emitted, so the
                    // composer's slot positions stay aligned with the previous composition.
                    composerImpl.skipCurrentGroup();
                }
                return unit;
            }
            case 1: {
                RowScope rowScope = (RowScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                rowScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Emits exactly what kind 0 emits; only the case number differs.
                if (composerImpl.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return unit;
            }
            case 2: {
                ItemScope itemScope = (ItemScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                itemScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    CornerShape shape = ShapeDefaults.SHAPE;
                    ColorSet colors = ColorDefaults.resolve(ColorTokens.DEFAULT, composerImpl, 6);
                    // The content is wrapped by ComposableLambdas.composableLambda under the fixed
                    // key 2025084192, so the nested kind-3 body is tied to that key across
                    // recompositions.
                    StringComposables.Surface(IntChecks.padding(SizeModifiers.fillMaxSize(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7), shape, colors, null,
                            ComposableLambdas.composableLambda(2025084192, new SwitchingComposable(text, 3), composerImpl), composerImpl, 196662, 24);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return unit;
            }
            case 3: {
                LayoutScope layoutScope = (LayoutScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                layoutScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Unlike kinds 0 and 1, this text is given a modifier padded by 16 before
                    // being drawn.
                    Modifier modifier = IntChecks.padding(modifierCompanion, 16.0F);
                    TextComposables.Text(this.text, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 48, 0, 262140);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return unit;
            }
            default: {
                ItemScope itemScope = (ItemScope) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                itemScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Video content receives only the text and the composer, not the item scope.
                    VideoComposables.Content(text, composerImpl, 0);
                } else {
                    composerImpl.skipCurrentGroup();
                }
                return unit;
            }
        }
    }
}
