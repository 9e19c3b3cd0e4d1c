/*
 * Packs four different Compose content functions into one Function2 class, and the constructor
 * used sets kind, which picks the branch invoke runs. Kinds 0 and 2 forward the stored values to
 * ItemList or BoardSection. Kind 1 is a subcomposition measure function. It lays out a title and
 * then the content, cut into bands whose shown height grows with a value read from progress. Kind
 * 3 emits a padded column holding a section header, an optional divider and the section items. The
 * six fields are shared by every kind, but each kind casts them to different types.
 */
package unnamed;

import com.couplower.qin.R;
import com.telnovan.huangmei.data.model.Board;
import com.telnovan.huangmei.ui.home.BoardSectionKt;
import com.telnovan.huangmei.ui.opera.OperaListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.builders.ListBuilder;

public final class ContentLambda implements Function2 {
    /**
     * Set once by the constructor: 0, 1, 2 or 3. invoke switches on it, and any value outside 0 to
     * 2 takes the kind 3 branch.
     */
    public final int kind;
    /**
     * These untyped fields take different roles in each kind, so a constructor must store values
     * of exactly the types its kind later casts to, or invoke throws ClassCastException.
     */
    public final Object primary;
    public final Object items;
    public final boolean enabled;
    public final AnyFunction extra;
    public final Object secondary;

    /**
     * Builds kind 2: the board, items, enabled flag and two callbacks are passed unchanged to
     * BoardSection.
     */
    public ContentLambda(Board primary, List items, boolean enabled, Function0 extra, BlockFunction secondary, int i) {
        this.kind = 2;
        this.primary = primary;
        this.items = items;
        this.enabled = enabled;
        this.extra = extra;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                // Kind 0 passes enabled, items, secondary, primary and extra to ItemList in that
                // order, with the composer given as o.
                ItemListKt.ItemList(this.enabled, (List) this.items, (BlockFunction) this.secondary, (BlockFunction) this.primary, (Function0) this.extra, composer, ComposerUtils.updateChangedFlags(1));
                return UnitObject.INSTANCE;
            }
            case 1: {
                // In kind 1, o is the SubcomposeScope and o1 the incoming Constraints; progress,
                // bandState, title and content are the values stored by the kind 1 constructor.
                final androidx.compose.animation.core.b progress = (androidx.compose.animation.core.b) this.items;
                final MutableState bandState = (MutableState) this.secondary;
                final androidx.compose.runtime.internal.a title = (androidx.compose.runtime.internal.a) this.primary;
                final androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.extra;
                SubcomposeScope scope = (SubcomposeScope) o;
                Constraints constraints = (Constraints) o1;
                scope.getClass();
                int width = Constraints.maxWidth(constraints.value);
                // Width is both the minimum and maximum of the child constraints, so every
                // subcomposed child is measured at exactly the parent's maximum width.
                long childConstraints = ConstraintsKt.create(width, width, 0, 0, 12);
                Placeable titlePlaceable = ((Measurable) kotlin.collections.a.j0(scope.subcompose("title", new androidx.compose.runtime.internal.a(-528838054, new TitleLambda(progress, 5, bandState, title), true)))).measure(childConstraints);
                int titleHeight = titlePlaceable.height;
                // Collapsed case: when disabled and the progress value is at or below zero, only
                // the title is measured and placed, and the content is never subcomposed.
                if (!this.enabled && ((Number) progress.d()).floatValue() <= 0.0f) {
                    return LayoutHelper.layout(scope, width, titleHeight, new PlaceLambda(titlePlaceable, 4));
                }
                // The content is subcomposed here only to learn its full height; this placeable is
                // not kept or placed.
                Measurable probe = (Measurable) kotlin.collections.a.j0(scope.subcompose("contentProbe", new androidx.compose.runtime.internal.a(-1842509108, new SlotContentLambda(content, 2), true)));
                final int contentHeight = probe.measure(childConstraints).height;
                ListBuilder builder = ArrayListHelper.createListBuilder();
                builder.add(Integer.valueOf(titleHeight));
                // Height past the title is cut into bands no taller than the title; sizes[0] is
                // the title itself. Example: title 40, content 130 leaves 90, giving sizes [40,
                // 40, 40, 10] and size 4.
                int remaining = contentHeight - titleHeight;
                if (remaining <= 0) {
                    // When the content is no taller than the title, a single band of height 1 is
                    // added, so sizes always has at least two entries.
                    builder.add(1);
                } else {
                    // split the content height into bands no taller than the title
                    while (remaining > 0) {
                        // A zero-height title would make min() return 0 and the loop would never
                        // end, so the whole remainder becomes one band instead.
                        int min = titleHeight > 0 ? Math.min(remaining, titleHeight) : remaining;
                        builder.add(Integer.valueOf(min));
                        remaining -= min;
                    }
                }
                final List sizes = builder.build();
                final int size = sizes.size();
                final BandLayout current = (BandLayout) bandState.getValue();
                // The state is written only when the band sizes or the total height differ, so
                // measuring again with the same heights leaves bandState unchanged.
                if (!CollectionHelper.areEqual(current.sizes, sizes) || ((BandLayout) bandState.getValue()).total != contentHeight) {
                    bandState.setValue(new BandLayout(sizes, contentHeight));
                }
                // At a progress value of 1 or more, the content is measured once under its own
                // slot and placed whole, skipping the band layout.
                if (((Number) progress.d()).floatValue() >= 1.0f) {
                    SlotContentLambda steadyContent = new SlotContentLambda(content, 3);
                    Placeable steady = ((Measurable) kotlin.collections.a.j0(scope.subcompose("steadyContent", new androidx.compose.runtime.internal.a(1417540109, steadyContent, true)))).measure(childConstraints);
                    return LayoutHelper.layout(scope, width, steady.height, new PlaceLambda(steady, 5));
                }
                // Maps the progress value onto 0..(2·size−2), giving each band after the title a
                // window of width 2. With size 4 and a value of 0.5, expanded is 3: band 1 spans
                // 0..2, band 2 spans 2..4 and band 3 spans 4..6.
                float expanded = ((Number) progress.d()).floatValue() * ((size * 2.0f) - 2.0f);
                float totalHeight = ((Number) sizes.get(0)).intValue();
                for (int band = 1; band < size; band++) {
                    // Fraction of this band's window already passed, clamped to 0..1. For the
                    // example, band 1 gives 1, band 2 gives (3−2)/2 = 0.5 and band 3 gives 0.
                    float reveal = MathUtils.coerceIn((expanded - ((band * 2.0f) - 2.0f)) / 2.0f, 0.0f, 1.0f);
                    float bandHeight = ((Number) sizes.get(band)).floatValue();
                    float rest = 1.0f - reveal;
                    // Ease-out weight 1−(1−r)². Continuing the example: 40 + 40·1 + 40·0.75 + 10·0
                    // = 110 for the reported height.
                    totalHeight += (1.0f - rest * rest) * bandHeight;
                }
                int[] offsets = new int[size];
                for (int band = 1; band < size; band++) {
                    // Top of each band at full height, as the running sum of the earlier sizes.
                    // With [40, 40, 40, 10] the offsets are [0, 40, 80, 120].
                    offsets[band] = offsets[band - 1] + ((Number) sizes.get(band - 1)).intValue();
                }
                IndexRange bandRange = MathUtils.until(0, size);
                ArrayList bandPlaceables = new ArrayList<>(IterableHelper.collectionSizeOrDefault(bandRange));
                Iterator bandIterator = bandRange.iterator();
                while (true) {
                    IndexRangeIterator rangeIterator = (IndexRangeIterator) bandIterator;
                    if (!rangeIterator.hasMore) {
                        break;
                    }
                    int index = rangeIterator.nextInt();
                    // The key combines the index with "band_", so each band, the title band
                    // included, gets its own slot and content lambda.
                    String key = StringHelper.concat(index, "band_");
                    BandContentLambda bandContent = new BandContentLambda(index, content, progress, bandState, sizes);
                    bandPlaceables.add(((Measurable) kotlin.collections.a.j0(scope.subcompose(key, new androidx.compose.runtime.internal.a(427334015, bandContent, true)))).measure(childConstraints));
                }
                // Gray entries cover only indices 1 to size−2, so the first and last bands get
                // none. With size 4 that is 1 and 2; with size 2 the range is empty.
                IndexRange grayRange = MathUtils.until(1, size - 1);
                ArrayList grayPlaceables = new ArrayList<>(IterableHelper.collectionSizeOrDefault(grayRange));
                Iterator grayIterator = grayRange.iterator();
                while (true) {
                    IndexRangeIterator rangeIterator = (IndexRangeIterator) grayIterator;
                    if (!rangeIterator.hasMore) {
                        // The layout height is the eased total rounded to an int, while placement
                        // gets the full-height offsets and sizes.
                        return LayoutHelper.layout(scope, width, UiHelper.roundToInt(totalHeight), new BandsPlacementLambda(bandPlaceables, titlePlaceable, offsets, size, grayPlaceables, sizes));
                    }
                    int index = rangeIterator.nextInt();
                    String key = StringHelper.concat(index, "gray_");
                    GrayBandLambda grayContent = new GrayBandLambda(index, progress, bandState, sizes);
                    grayPlaceables.add(((Measurable) kotlin.collections.a.j0(scope.subcompose(key, new androidx.compose.runtime.internal.a(58310417, grayContent, true)))).measure(childConstraints));
                }
            }
            case 2: {
                Composer composer2 = (Composer) o;
                BoardSectionKt.BoardSection((Board) this.primary, (List) this.items, this.enabled, (Function0) this.extra, (BlockFunction) this.secondary, composer2, ComposerUtils.updateChangedFlags(1));
                return UnitObject.INSTANCE;
            }
            // Kind 3. o is the composer and o1 the changed bitmask supplied by the caller.
            default: {
                Composer composer3 = (Composer) o;
                int changed = ((Integer) o1).intValue();
                // When the changed bits allow skipping and the composer agrees, the rest of this
                // group is skipped and nothing is emitted.
                if (!((ComposerImpl) composer3).shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    return UnitObject.INSTANCE;
                }
                ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                Modifier2 padded = PaddingKt.padding(modifier, 16.0f);
                // Builds a column measure policy with top arrangement and start alignment for the
                // node emitted below.
                ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ViewUtils.topArrangement, Alignments.start, ((ComposerImpl) composer3), 0);
                int keyHash = Long.hashCode(((ComposerImpl) composer3).compoundKeyHash);
                CompositionLocalMap localMap = ((ComposerImpl) composer3).currentCompositionLocalMap();
                Modifier2 materialized = UiHelper.materialize((ComposerImpl) composer3, padded);
                ComposeUiNode.Companion.getClass();
                ((ComposerImpl) composer3).startReusableNode();
                // On first composition a new layout node is created; on recomposition the existing
                // node is reused and only its properties are updated.
                if (((ComposerImpl) composer3).inserting) {
                    ((ComposerImpl) composer3).createNode(androidx.compose.ui.node.b.T);
                } else {
                    ((ComposerImpl) composer3).useNode();
                }
                // Stores the measure policy, composition locals, compound key hash and padded
                // modifier on the current node.
                ComposeNodeUpdater.set((ComposerImpl) composer3, ComposeNodeKeys.measurePolicy, measurePolicy);
                ComposeNodeUpdater.set((ComposerImpl) composer3, ComposeNodeKeys.localMap, localMap);
                Integer valueOf = Integer.valueOf(keyHash);
                ComposeNodeUpdater.set((ComposerImpl) composer3, ComposeNodeKeys.compositeKeyHash, valueOf);
                ComposeNodeUpdater.applyUpdates((ComposerImpl) composer3);
                ComposeNodeUpdater.set((ComposerImpl) composer3, ComposeNodeKeys.modifier, materialized);
                SectionKt.SectionHeader((String) this.items, (Function0) this.extra, PaddingKt.paddingSides(modifier, 0.0f, 0.0f, 0.0f, 12.0f, 7), (ComposerImpl) composer3, 384, 0);
                // The divider appears only when items, the header text, is non-null and the operas
                // list is non-empty. The two branches use different group keys, so each variant
                // keeps its own slot.
                if (((String) this.items) == null || ((List) ((OperaListModel) this.secondary).operas.getValue()).isEmpty()) {
                    ((ComposerImpl) composer3).startReplaceGroup(-527186582);
                } else {
                    ((ComposerImpl) composer3).startReplaceGroup(-513762590);
                    DividerKt.Divider(PaddingKt.paddingSymmetric(modifier, 0.0f, 8.0f, 1), 0.0f, ResourcesKt.colorResource((ComposerImpl) composer3, R.color.gray_light), (ComposerImpl) composer3, 6, 2);
                }
                ((ComposerImpl) composer3).endGroup(false);
                // The rows come from the operas state of the model in secondary, read again here
                // so changes to that state are picked up.
                SectionKt.SectionItems((List) ((OperaListModel) this.secondary).operas.getValue(), this.enabled, true, (Function0) this.primary, (ComposerImpl) composer3, 384);
                ((ComposerImpl) composer3).endGroup(true);
                return UnitObject.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 3: items is the header text, extra goes to SectionHeader, secondary supplies the
     * operas, and primary goes to SectionItems.
     */
    public ContentLambda(String items, Function0 extra, OperaListModel secondary, boolean enabled, Function0 primary) {
        this.kind = 3;
        this.items = items;
        this.extra = extra;
        this.secondary = secondary;
        this.enabled = enabled;
        this.primary = primary;
    }

    /**
     * Builds kind 1: items is the progress source, secondary holds the current BandLayout, and
     * primary and extra are the title and content slots.
     */
    public ContentLambda(boolean enabled, androidx.compose.animation.core.b items, MutableState secondary, androidx.compose.runtime.internal.a primary, androidx.compose.runtime.internal.a extra) {
        this.kind = 1;
        this.enabled = enabled;
        this.items = items;
        this.secondary = secondary;
        this.primary = primary;
        this.extra = extra;
    }

    /**
     * Builds kind 0 for ItemList; the ints passed to this and the kind 2 constructor are not
     * stored.
     */
    public ContentLambda(boolean enabled, List items, BlockFunction secondary, BlockFunction primary, Function0 extra, int i) {
        this.kind = 0;
        this.enabled = enabled;
        this.items = items;
        this.secondary = secondary;
        this.primary = primary;
        this.extra = extra;
    }
}
