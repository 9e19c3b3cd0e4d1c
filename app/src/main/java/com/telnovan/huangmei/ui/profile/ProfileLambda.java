package com.telnovan.huangmei.ui.profile;

import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ComposableLambda;
import unnamed.ComposableSingletons;
import unnamed.CaseLambda;
import unnamed.ComposeKt;
import unnamed.EmptyMarker;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.PrefKeys;
import unnamed.PrefStore;
import unnamed.ProfileState;
import unnamed.ProfileAnimLambda;
import unnamed.ScaffoldKt;
import unnamed.SettingKey;
import unnamed.UnitObject;

import com.telnovan.huangmei.data.source.local.AppPreferences;

/**
 * One class serves two composable bodies chosen by kind. Kind 0 draws the profile screen and,
 * while the bar is visible, a scaffold around it. Any other kind draws the content passed into
 * that scaffold, so a new kind needs its own case.
 */
public final class ProfileLambda implements Function2 {
    public final int kind;
    public final PFragment owner;

    public ProfileLambda(PFragment pFragment, int kind) {
        this.kind = kind;
        this.owner = pFragment;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        UnitObject unit = UnitObject.INSTANCE;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        boolean execute = false;
        PFragment pFragment = this.owner;
        switch (kind) {
            case 0:
                Composer composer = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                // A value of 2 in the low two bits of changed means the inputs are unchanged, so
                // the body is skipped unless bit 1 forces it to run.
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // Reading uiState through the composer ties this body to the view model, so it
                    // recomposes whenever a new state is published.
                    ProfileState profileState = (ProfileState) androidx.lifecycle.compose.a.a(pFragment.getViewModel().uiState, composerImpl).getValue();
                    pFragment.profileScreen(profileState, composerImpl, 0);
                    if (((Boolean) pFragment.barVisible.getValue()).booleanValue()) {
                        // This branch and the else branch each open a replace group, which the
                        // single endGroup below closes. Removing either start call unbalances the
                        // groups.
                        composerImpl.startReplaceGroup(-728474312);
                        PrefStore prefStore = AppPreferences.scope;
                        SettingKey settingKey = PrefKeys.profileOption;
                        boolean enabled = ((Boolean) AppPreferences.get2(settingKey, settingKey.defaultValue)).booleanValue();
                        boolean instanceChanged = composerImpl.changedInstance(pFragment);
                        Object remembered = composerImpl.rememberedValue();
                        // The callback is rebuilt only when the fragment instance changes or
                        // nothing is stored yet, so recompositions reuse the same object.
                        if (instanceChanged || remembered == empty) {
                            remembered = new PFragment$onCreateView$1$1$1$1$1(pFragment);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The nested ProfileLambda with kind 1 runs the default branch of this
                        // switch.
                        ScaffoldKt.scaffold((Function0) (ComposableLambda) remembered, ComposeKt.composableLambda(-1256431997, new CaseLambda(pFragment, enabled, 3), composerImpl), null, ComposeKt.composableLambda(-1408109119, new ProfileLambda(pFragment, 1), composerImpl), ComposeKt.composableLambda(-1559786241, new ProfileAnimLambda(enabled, 1), composerImpl), null, null, 0L, 0L, 0L, 0L, null, composerImpl, 199728, 16340);
                    } else {
                        composerImpl.startReplaceGroup(-733441070);
                    }
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) arg0;
                int changed2 = ((Number) arg1).intValue();
                // This applies the same skip rule as case 0: a value of 2 in the low two bits lets
                // the body be skipped unless bit 1 is set.
                if ((changed2 & 3) != 2) {
                    execute = true;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changed2 & 1, execute)) {
                    boolean instanceChanged2 = composerImpl2.changedInstance(pFragment);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (instanceChanged2 || remembered2 == empty) {
                        remembered2 = new PFragment$onCreateView$1$1$1$3$1$1(pFragment);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    androidx.compose.material3.c.e((Function0) (ComposableLambda) remembered2, null, false, null, null, null, ComposableSingletons.lambda, composerImpl2, 805306368);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
