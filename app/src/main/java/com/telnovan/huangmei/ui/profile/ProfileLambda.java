package com.telnovan.huangmei.ui.profile;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ComposableSingletons;
import unnamed.CaseLambda;
import unnamed.LocalKeys;
import unnamed.PUiState;
import unnamed.ProfileAnimLambda;
import unnamed.SettingKey;

import com.telnovan.huangmei.data.source.local.AppPreferences;

/**
 * One class serves two composable bodies chosen by kind. Kind 0 draws the profile screen and,
 * while the bar is visible, a scaffold around it. Any other kind draws the content passed into
 * that scaffold, so a new kind needs its own case.
 */
public final class ProfileLambda implements Function2 {
    public final int kind;
    public final ProfileFragment owner;

    public ProfileLambda(ProfileFragment pFragment, int kind) {
        this.kind = kind;
        this.owner = pFragment;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        boolean execute = false;
        ProfileFragment pFragment = this.owner;
        switch (kind) {
            case 0:
                Composer composer = (Composer) arg0;
                int changed = ((Number) arg1).intValue();
                // A value of 2 in the low two bits of changed means the inputs are unchanged, so
                // the body is skipped unless bit 1 forces it to run.
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, force)) {
                    // Reading uiState through the composer ties this body to the view model, so it
                    // recomposes whenever a new state is published.
                    PUiState profileState = (PUiState) FlowExtKt.collectAsStateWithLifecycle(pFragment.getViewModel().getUiState(), (LifecycleOwner) null, null, null, composerImpl, 0, 7).getValue();
                    pFragment.profileScreen(profileState, composerImpl, 0);
                    if (((Boolean) pFragment.youthDialogVisible.getValue()).booleanValue()) {
                        // This branch and the else branch each open a replace group, which the
                        // single endGroup below closes. Removing either start call unbalances the
                        // groups.
                        composerImpl.startReplaceGroup(-728474312);
                        CoroutineScope prefStore = AppPreferences.scope;
                        // Youth mode as the profile state reads it (PViewModel.refreshState).
                        SettingKey settingKey = LocalKeys.YOUTH_MODE;
                        boolean enabled = ((Boolean) AppPreferences.get(settingKey, settingKey.defaultValue)).booleanValue();
                        boolean instanceChanged = composerImpl.changedInstance(pFragment);
                        Object remembered = composerImpl.rememberedValue();
                        // The callback is rebuilt only when the fragment instance changes or
                        // nothing is stored yet, so recompositions reuse the same object.
                        if (instanceChanged || remembered == empty) {
                            remembered = new YouthDismissFunction1(pFragment);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The nested ProfileLambda with kind 1 runs the default branch of this
                        // switch.
                        ProfileFragmentKt.YouthModeDialog((Function0) remembered, (Function2) ComposableLambdaKt.rememberComposableLambda(-1256431997, true, new CaseLambda(pFragment, enabled, 3), composerImpl, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-1408109119, true, new ProfileLambda(pFragment, 1), composerImpl, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-1559786241, true, new ProfileAnimLambda(enabled, 1), composerImpl, 54), composerImpl, 0);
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
                if (composerImpl2.shouldExecute(execute, changed2 & 1)) {
                    boolean instanceChanged2 = composerImpl2.changedInstance(pFragment);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (instanceChanged2 || remembered2 == empty) {
                        remembered2 = new YouthDismissFunction2(pFragment);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    ButtonKt.TextButton((Function0) remembered2, null, false, null, null, null, null, null, null, (Function3) ComposableSingletons.defaultContent, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
