/*
 * Serves as one Function2 class for eight composable bodies, choosing the body by kind and
 * carrying one payload plus an int. For kinds 0 to 3 the int is a global item index into a grid,
 * list, staggered grid or pager provider: invoke finds that index's interval and renders the
 * interval's content at the local position. Kind 4 renders an image pager page inside themed
 * content. Kinds 5 and up call a music, units or video composable again, and for those the int
 * holds the changed flags.
 */
package unnamed;

import android.widget.FrameLayout;

import com.telnovan.huangmei.ui.image.PicPager2Activity;
import com.telnovan.huangmei.ui.image.PicPager2ContentLambda;
import com.telnovan.huangmei.ui.music.MusicComposables;
import com.telnovan.huangmei.ui.video.VideoComposables;

public final class ComposeLambdaWrapper implements Function2 {
    public final int kind;
    public final Object payload;
    public final int index;

    /**
     * Arguments come in the order index, kind, payload, which differs from the field order. The
     * payload must have the type its kind casts it to, or invoke throws ClassCastException.
     */
    public ComposeLambdaWrapper(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unitValue;
        int kind = this.kind;
        int index = this.index;
        Object payload = this.payload;
        // Each case casts payload and the composer first; changed always arrives boxed as an
        // Integer.
        switch (kind) {
            case 0: {
                GridItemProvider state = (GridItemProvider) payload;
                ComposerImpl c = (ComposerImpl) (Composer) composer;
                int changed1 = (Integer) changed;
                unitValue = Unit.INSTANCE;
                // The low two bits of changed1 feed c.R, and when it returns false the item body
                // is skipped and c.U is called instead.
                if (c.R(changed1 & 1, (changed1 & 3) != 2)) {
                    // The entry fetched for the global index supplies startIndex, and localPage
                    // rebases onto it. For example, startIndex 10 and index 13 give local position
                    // 3 for the content lambda.
                    IntervalEntry interval = state.intervalContent.intervals.get(index);
                    int localPage = index - interval.startIndex;
                    androidx.compose.runtime.internal.a pageContent = ((GridInterval) interval.value).content;
                    pageContent.invoke(GridItemScope.INSTANCE, localPage, c, 6);
                } else {
                    c.U();
                }
                return unitValue;
            }
            case 1: {
                ListItemProvider state = (ListItemProvider) payload;
                ComposerImpl c = (ComposerImpl) (Composer) composer;
                int changed1 = (Integer) changed;
                unitValue = Unit.INSTANCE;
                if (c.R(changed1 & 1, (changed1 & 3) != 2)) {
                    IntervalEntry interval = state.intervalContent.intervals.get(index);
                    int localPage = index - interval.startIndex;
                    ListInterval item = (ListInterval) interval.value;
                    // Unlike the other lazy cases, the list case passes the provider's own
                    // itemScope instead of a shared singleton scope.
                    item.content.invoke(state.itemScope, localPage, c, 0);
                } else {
                    c.U();
                }
                return unitValue;
            }
            case 2: {
                StaggeredGridItemProvider state = (StaggeredGridItemProvider) payload;
                ComposerImpl c = (ComposerImpl) (Composer) composer;
                int changed1 = (Integer) changed;
                unitValue = Unit.INSTANCE;
                if (c.R(changed1 & 1, (changed1 & 3) != 2)) {
                    IntervalEntry interval = state.intervalContent.intervals.get(index);
                    int localPage = index - interval.startIndex;
                    StaggeredGridInterval item = (StaggeredGridInterval) interval.value;
                    StaggeredGridItemScope scope = StaggeredGridItemScope.INSTANCE;
                    item.content.invoke(scope, localPage, c, 6);
                } else {
                    c.U();
                }
                return unitValue;
            }
            case 3: {
                PagerItemProvider state = (PagerItemProvider) payload;
                ComposerImpl c = (ComposerImpl) (Composer) composer;
                int changed1 = (Integer) changed;
                unitValue = Unit.INSTANCE;
                if (c.R(changed1 & 1, (changed1 & 3) != 2)) {
                    // The pager provider reaches its intervals through getIntervals() instead of a
                    // field; the lookup and rebasing otherwise match the other lazy cases.
                    IntervalEntry interval = state.intervalContent.getIntervals().get(index);
                    int localPage = index - interval.startIndex;
                    PagerInterval item = (PagerInterval) interval.value;
                    PagerScope scope = PagerScope.INSTANCE;
                    item.content.invoke(scope, localPage, c, 0);
                } else {
                    c.U();
                }
                return unitValue;
            }
            case 4: {
                PicPager2Activity activity = (PicPager2Activity) payload;
                ComposerImpl c = (ComposerImpl) (Composer) composer;
                int changed1 = (Integer) changed;
                unitValue = Unit.INSTANCE;
                int stable = PicPager2Activity.$stable;
                if (c.R(changed1 & 1, (changed1 & 3) != 2)) {
                    // The page body for index is wrapped by rememberLambda with a fixed int and
                    // handed to themedContent, so each page renders inside that shared wrapper.
                    SharedHelpers.themedContent(
                        ComposableLambdas.rememberLambda(-432770666, new PicPager2ContentLambda(activity, index), c),
                        c,
                        6);
                } else {
                    c.U();
                }
                return unitValue;
            }
            case 5: {
                Function0 audio = (Function0) payload;
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();
                // index | 1 sets the lowest flag bit before updateChangedFlags sees it; for
                // example, stored flags 6 become 7.
                MusicComposables.content(audio, c, ComposeFlags.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                UnitsState decoded = (UnitsState) payload;
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();
                Units.content(decoded, c, ComposeFlags.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 6 lands here, so the payload must then be a
                // FrameLayout.
                FrameLayout frame = (FrameLayout) payload;
                Composer c = (Composer) composer;
                ((Integer) changed).intValue();
                VideoComposables.content(frame, c, ComposeFlags.updateChangedFlags(index | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
