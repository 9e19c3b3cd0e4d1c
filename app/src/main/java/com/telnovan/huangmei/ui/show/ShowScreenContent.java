/*
 * Supplies the composable content for two activities, chosen by kind. Kind 0 renders the show
 * detail screen for an HmShowActivity; any other value renders the forecast screen for a
 * ShowForecastActivity. Each branch reads its activity's current values, remembers one callback
 * object per action, and passes values and callbacks to the screen composable. The forecast branch
 * also shows an alert dialog while the activity's dialogVisible value is true.
 */
package com.telnovan.huangmei.ui.show;

import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.utils.Channel;
import com.telnovan.huangmei.utils.FeatureUtil;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.List;

import unnamed.ComposeLambdas;
import unnamed.HmShowActions;
import unnamed.ComposableFunction;
import unnamed.UnitObject;
import unnamed.ComposerImpl;
import unnamed.HmShowDetailActivityKt;
import unnamed.ComposeSupport;
import unnamed.EmptyMarker;
import unnamed.ShowForecastContentLambda;
import unnamed.Function2;
import unnamed.ShowForecastActions;
import unnamed.Dialogs;
import unnamed.ShowForecastCallbacks;
import unnamed.ComposerEmpty;
import unnamed.Composer;
import unnamed.Function0;

public final class ShowScreenContent implements Function2 {
    /**
     * Picks the branch in invoke. The activity must be the subclass that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final BaseActivity activity;

    public ShowScreenContent(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return hmShowContent((HmShowActivity) activity, (Composer) composer, (Integer) changed);
            default:
                return showForecastContent((ShowForecastActivity) activity, (Composer) composer, (Integer) changed);
        }
    }

    private static UnitObject hmShowContent(HmShowActivity activity, Composer composer, int flags) {
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // shouldRun is false only when the low two bits equal 2, so flags 2 gives false and flags
        // 3 gives true. Bit 0 goes to shouldExecute together with that result.
        boolean shouldRun = (flags & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
            // All five values are read only after shouldExecute allows the body, so a skipped pass
            // does not touch the activity.
            HmShow show = activity.getViewModel().getShow();
            List picUrls = (List) activity.picUrls.getValue();
            List programUrls = (List) activity.programUrls.getValue();
            boolean picLoading = (Boolean) activity.picLoading.getValue();
            boolean programPicLoading = (Boolean) activity.programPicLoading.getValue();
            // Each callback is remembered and recreated only when the activity instance changes.
            boolean changed1 = composerImpl.changed(activity);
            // rememberedValue hands out slots in call order, so these five remember blocks must
            // keep their order and stay unconditional; reordering them would give each callback
            // another one's slot.
            Object remembered1 = composerImpl.rememberedValue();
            if (changed1 || remembered1 == empty) {
                remembered1 = new HmShowActions(activity, 0);
                composerImpl.updateRememberedValue(remembered1);
            }
            Function0 onOpenPictures = (Function0) remembered1;
            boolean changed2 = composerImpl.changed(activity);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new HmShowActivity$onCreate$1$1$2$1(activity);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function0 onFavorite = (Function0) remembered2;
            boolean changed3 = composerImpl.changed(activity);
            Object remembered3 = composerImpl.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new HmShowActivity$onCreate$1$1$3$1(activity);
                composerImpl.updateRememberedValue(remembered3);
            }
            Function0 onShare = (Function0) remembered3;
            boolean changed4 = composerImpl.changed(activity);
            Object remembered4 = composerImpl.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new HmShowActions(activity, 1);
                composerImpl.updateRememberedValue(remembered4);
            }
            Function0 onOpenLocation = (Function0) remembered4;
            boolean changed5 = composerImpl.changed(activity);
            Object remembered5 = composerImpl.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new HmShowActions(activity, 2);
                composerImpl.updateRememberedValue(remembered5);
            }
            // The fifth callback, HmShowActions kind 2, is passed without a local name, and the
            // final boolean comes from the activity's channel check. Changed flags of 0 leave all
            // change detection to the callee.
            HmShowDetailActivityKt.showDetailScreen(
                    show,
                    picUrls,
                    programUrls,
                    picLoading,
                    programPicLoading,
                    onOpenPictures,
                    onFavorite,
                    onShare,
                    onOpenLocation,
                    (Function0) remembered5,
                    FeatureUtil.isChannel(activity, Channel.HONOR),
                    composerImpl,
                    0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }

    private static UnitObject showForecastContent(ShowForecastActivity activity, Composer composer, int flags) {
        EmptyMarker empty = ComposerEmpty.EMPTY;
        // Same skip rule as the detail branch.
        boolean shouldRun = (flags & 3) != 2;
        int skipBit = flags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            // Ten values come from the activity and one more, wxAvailable, from its context.
            // featuredItems, regularItems and shows fill the screen's first three list parameters
            // in that order, with shows arriving there as finishedItems.
            List featuredItems = (List) activity.featuredItems.getValue();
            List regularItems = (List) activity.regularItems.getValue();
            List shows = (List) activity.shows.getValue();
            boolean refreshing = (Boolean) activity.refreshing.getValue();
            boolean emptyState = (Boolean) activity.emptyState.getValue();
            boolean loading = (Boolean) activity.loading.getValue();
            boolean expanded = (Boolean) activity.expanded.getValue();
            boolean showHint = (Boolean) activity.showHint.getValue();
            // The screen keys its location and update effects on these two ints.
            int locationTrigger = activity.locationTrigger.getIntValue();
            int updateTrigger = activity.updateTrigger.getIntValue();
            // wxAvailable is recomputed on every pass that runs the body; it is not remembered.
            boolean wxAvailable = WXShareCenterKt.isWxAvailable(activity.ctx);
            // Each callback is remembered and recreated only when the activity instance changes.
            boolean changed1 = composerImpl.changed(activity);
            // Twelve remember blocks follow, one per callback, in a fixed order that must stay the
            // same between passes.
            Object remembered1 = composerImpl.rememberedValue();
            if (changed1 || remembered1 == empty) {
                remembered1 = new ShowForecastCallbacks(activity, 0);
                composerImpl.updateRememberedValue(remembered1);
            }
            ComposableFunction onScrollPositionChange = (ComposableFunction) remembered1;
            boolean changed2 = composerImpl.changed(activity);
            Object remembered2 = composerImpl.rememberedValue();
            if (changed2 || remembered2 == empty) {
                remembered2 = new ShowForecastActivity$onCreate$1$1$2$1(activity);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function0 onPrimaryClick = (Function0) remembered2;
            boolean changed3 = composerImpl.changed(activity);
            Object remembered3 = composerImpl.rememberedValue();
            if (changed3 || remembered3 == empty) {
                // Kind 2 sends ShowForecastLoader to its default branch, so onSecondaryClick
                // launches fetchFinishedShows; the screen passes it to its load-more effect and
                // its list content.
                remembered3 = new ShowForecastLoader(activity, 2);
                composerImpl.updateRememberedValue(remembered3);
            }
            Function0 onSecondaryClick = (Function0) remembered3;
            boolean changed4 = composerImpl.changed(activity);
            Object remembered4 = composerImpl.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new ShowForecastActivity$onCreate$1$1$4$1(activity);
                composerImpl.updateRememberedValue(remembered4);
            }
            ComposableFunction onLoadMore = (ComposableFunction) remembered4;
            boolean changed5 = composerImpl.changed(activity);
            Object remembered5 = composerImpl.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new ShowForecastActivity$onCreate$1$1$5$1(activity);
                composerImpl.updateRememberedValue(remembered5);
            }
            ComposableFunction onSearchClick = (ComposableFunction) remembered5;
            boolean changed6 = composerImpl.changed(activity);
            Object remembered6 = composerImpl.rememberedValue();
            if (changed6 || remembered6 == empty) {
                remembered6 = new ShowForecastCallbacks(activity, 1);
                composerImpl.updateRememberedValue(remembered6);
            }
            ComposableFunction onShowSelect = (ComposableFunction) remembered6;
            boolean changed7 = composerImpl.changed(activity);
            Object remembered7 = composerImpl.rememberedValue();
            if (changed7 || remembered7 == empty) {
                remembered7 = new ShowForecastCallbacks(activity, 2);
                composerImpl.updateRememberedValue(remembered7);
            }
            ComposableFunction onTabSelected = (ComposableFunction) remembered7;
            boolean changed8 = composerImpl.changed(activity);
            Object remembered8 = composerImpl.rememberedValue();
            if (changed8 || remembered8 == empty) {
                // ShowForecastActions kinds 6, 7, 0, 1 and 2 become onLocationClick,
                // onTabIndicatorClick, onInfoClick, onProfileClick and onRefresh. Kind 3 is used
                // for the dialog below.
                remembered8 = new ShowForecastActions(activity, 6);
                composerImpl.updateRememberedValue(remembered8);
            }
            Function0 onLocationClick = (Function0) remembered8;
            boolean changed9 = composerImpl.changed(activity);
            Object remembered9 = composerImpl.rememberedValue();
            if (changed9 || remembered9 == empty) {
                remembered9 = new ShowForecastActions(activity, 7);
                composerImpl.updateRememberedValue(remembered9);
            }
            Function0 onTabIndicatorClick = (Function0) remembered9;
            boolean changed10 = composerImpl.changed(activity);
            Object remembered10 = composerImpl.rememberedValue();
            if (changed10 || remembered10 == empty) {
                remembered10 = new ShowForecastActions(activity, 0);
                composerImpl.updateRememberedValue(remembered10);
            }
            Function0 onInfoClick = (Function0) remembered10;
            boolean changed11 = composerImpl.changed(activity);
            Object remembered11 = composerImpl.rememberedValue();
            if (changed11 || remembered11 == empty) {
                remembered11 = new ShowForecastActions(activity, 1);
                composerImpl.updateRememberedValue(remembered11);
            }
            Function0 onProfileClick = (Function0) remembered11;
            boolean changed12 = composerImpl.changed(activity);
            Object remembered12 = composerImpl.rememberedValue();
            if (changed12 || remembered12 == empty) {
                remembered12 = new ShowForecastActions(activity, 2);
                composerImpl.updateRememberedValue(remembered12);
            }
            // Passing 0 as changedFlags makes showForecastScreen decide every slot with its own
            // changed checks.
            ShowForecastScreenKt.showForecastScreen(featuredItems, regularItems, shows, refreshing, emptyState, loading,
                    expanded, showHint, locationTrigger, updateTrigger, wxAvailable, activity, onScrollPositionChange,
                    onPrimaryClick, onSecondaryClick, onLoadMore, onSearchClick, onShowSelect, onTabSelected,
                    onLocationClick, onTabIndicatorClick, onInfoClick, onProfileClick, (Function0) remembered12,
                    composerImpl, 0);
            // The two replace-group keys keep the dialog's remembered slot and content apart from
            // the empty branch, and end(false) closes whichever group was started.
            if ((Boolean) activity.dialogVisible.getValue()) {
                composerImpl.startReplaceGroup(535144164);
                boolean changed13 = composerImpl.changed(activity);
                Object remembered13 = composerImpl.rememberedValue();
                if (changed13 || remembered13 == empty) {
                    // This callback is remembered inside the dialog group, so its slot exists only
                    // while that group is composed.
                    remembered13 = new ShowForecastActions(activity, 3);
                    composerImpl.updateRememberedValue(remembered13);
                }
                // The first argument is the kind 3 action and the second is the dialog's content
                // lambda; title and text come from ComposeSupport fields.
                Dialogs.alertDialog((Function0) remembered13,
                        ComposeLambdas.composableLambda(-1698526925, new ShowForecastContentLambda(activity, 1), composerImpl),
                        null, null, ComposeSupport.dialogTitle, ComposeSupport.dialogText, null, 0L, 0L, 0L, 0L, null,
                        composerImpl, 1769520, 16284);
            } else {
                composerImpl.startReplaceGroup(528671612);
            }
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
