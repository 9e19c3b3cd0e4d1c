/*
 * Renders an organization page: on each pass allowed by the composer, it reads the activity's
 * state holders, requires its two image views, and hands them with seven callbacks to
 * OrganizationScreen.render. The callbacks live in the composer's remembered slots and are rebuilt
 * only when changedInstance reports a different activity, so repeated passes reuse the same
 * objects. When the change bits say nothing needs redrawing and the composer allows it, the body
 * is skipped with skipToGroupEnd. Both paths return UnitObject.INSTANCE.
 */
package com.telnovan.huangmei.ui.organization;

import android.widget.ImageView;

import java.util.List;

import unnamed.Callback;
import unnamed.Checks;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.EmptyMarker;
import unnamed.FunctionRef;
import unnamed.OrganizationLambda;
import unnamed.ShapeableView;
import unnamed.TwoArgFunction;
import unnamed.UnitObject;
import unnamed.ValueCallback;

/**
 * Holds the activity whose state holders, views and actions feed every invocation.
 */
public final class OrganizationContent implements TwoArgFunction {
    public final OrganizationActivity activity;

    public OrganizationContent(OrganizationActivity activity) {
        this.activity = activity;
    }

    /**
     * composerArg must be a ComposerImpl and changedArg an Integer, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        int stable = OrganizationActivity.$stable;
        // The low two bits of changed equal 2 only when nothing needs redrawing, and bit 0 forces
        // execution. Example: changed = 2 gives shouldRender false and force 0, leaving the choice
        // to shouldExecute; changed = 3 gives shouldRender true and force 1.
        boolean shouldRender = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerParam;
        if (composer.shouldExecute(force, shouldRender)) {
            OrganizationActivity activity = this.activity;
            // Values are read at the start of each pass, so render receives the values current at
            // that moment.
            String orgName = (String) activity.orgNameState.getValue();
            String orgDescription = (String) activity.orgDescriptionState.getValue();
            String bannerUrl = (String) activity.bannerUrlState.getValue();
            String logoUrl = (String) activity.logoUrlState.getValue();
            boolean isLoading = (Boolean) activity.isLoadingState.getValue();
            boolean isEmpty = (Boolean) activity.isEmptyState.getValue();
            List operaList = (List) activity.operaListState.getValue();
            boolean isLoadingMore = (Boolean) activity.isLoadingMoreState.getValue();
            boolean hasMore = (Boolean) activity.hasMoreState.getValue();
            boolean isRefreshing = (Boolean) activity.isRefreshingState.getValue();
            boolean isFollowed = (Boolean) activity.isFollowedState.getValue();
            ImageView ivBanner = activity.ivBanner;
            // Both views must be assigned before this runs; throw null ends the path if
            // throwUninitialized returns.
            if (ivBanner == null) {
                Checks.throwUninitialized("ivBanner");
                throw null;
            }
            ShapeableView ivOrgLogo = activity.ivOrgLogo;
            if (ivOrgLogo == null) {
                Checks.throwUninitialized("ivOrgLogo");
                throw null;
            }
            // Each callback is remembered and only rebuilt when the activity instance changes
            boolean changed2 = composer.changedInstance(activity);
            // rememberedValue takes no key, so stored values are matched by call order: adding,
            // removing or reordering these blocks makes each one read another block's value.
            Object remembered2 = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            // EMPTY marks a slot with nothing stored yet, so the first pass always builds the
            // callback.
            if (changed2 || remembered2 == empty) {
                remembered2 = new OrganizationLambda(activity, 2);
                composer.updateRememberedValue(remembered2);
            }
            Callback action2 = (Callback) remembered2;
            boolean changed3 = composer.changedInstance(activity);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new OrganizationLambda(activity, 3);
                composer.updateRememberedValue(remembered3);
            }
            Callback action3 = (Callback) remembered3;
            boolean changed4 = composer.changedInstance(activity);
            Object remembered4 = composer.rememberedValue();
            if (changed4 || remembered4 == empty) {
                remembered4 = new OrganizationLambda(activity, 4);
                composer.updateRememberedValue(remembered4);
            }
            Callback action4 = (Callback) remembered4;
            boolean changed5 = composer.changedInstance(activity);
            Object remembered5 = composer.rememberedValue();
            if (changed5 || remembered5 == empty) {
                remembered5 = new OrganizationLambda(activity, 5);
                composer.updateRememberedValue(remembered5);
            }
            Callback action5 = (Callback) remembered5;
            boolean changed6 = composer.changedInstance(activity);
            Object remembered6 = composer.rememberedValue();
            if (changed6 || remembered6 == empty) {
                remembered6 = new OrganizationLambda(activity, 6);
                composer.updateRememberedValue(remembered6);
            }
            Callback action6 = (Callback) remembered6;
            boolean changedSixth = composer.changedInstance(activity);
            Object rememberedSixth = composer.rememberedValue();
            if (changedSixth || rememberedSixth == empty) {
                // The last two slots hold FunctionRef objects used as ValueCallback rather than
                // OrganizationLambda instances.
                rememberedSixth = new OrganizationActivity$onCreate$1$1$6$1(activity);
                composer.updateRememberedValue(rememberedSixth);
            }
            ValueCallback sixthCallback = (ValueCallback) (FunctionRef) rememberedSixth;
            boolean changedSeventh = composer.changedInstance(activity);
            Object rememberedSeventh = composer.rememberedValue();
            if (changedSeventh || rememberedSeventh == empty) {
                rememberedSeventh = new OrganizationActivity$onCreate$1$1$7$1(activity);
                composer.updateRememberedValue(rememberedSeventh);
            }
            // Argument order must match render's parameters: eleven state values, the two views,
            // five Callbacks, then the two ValueCallbacks and the composer.
            OrganizationScreen.render(orgName, orgDescription, bannerUrl, logoUrl, isLoading, isEmpty, operaList, isLoadingMore, hasMore,
                    isRefreshing, isFollowed, ivBanner, ivOrgLogo, action2, action3, action4, action5, action6, sixthCallback,
                    (ValueCallback) (FunctionRef) rememberedSeventh, composer, 0);
        } else {
            // Skipping leaves this group's previous output in place.
            composer.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
