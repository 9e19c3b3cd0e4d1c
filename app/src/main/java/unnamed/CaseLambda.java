package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.profile.ProfileFragment;
import com.telnovan.huangmei.ui.theme.CoupleThemeKt;
import com.telnovan.huangmei.ui.user.LoginActivity;
import com.telnovan.huangmei.ui.user.LoginScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Single Function2 class whose caseId picks which body invoke runs; captured and flag are read
 * differently in each case. (Cases 0, 2 and the circle drawing of the first commit drew Compose
 * library internals, a selection handle, a status bar and a switch thumb, that no live code asks
 * this class for; they are left out.)
 */
public final class CaseLambda implements Function2 {
    public final int caseId;
    public final Object captured;
    public final boolean flag;

    public CaseLambda(Object captured, boolean flag, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        boolean flag = this.flag;
        Object obj3 = this.captured;
        Unit unitObject = Unit.INSTANCE;
        boolean booleanValue = false;
        switch (i) {
            case 1:
                LoginActivity activity = (LoginActivity) obj3;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                boolean finishOnResume = LoginActivity.shouldFinishOnResume;
                // Low two bits equal to 2 means the caller reports no change, so the body may be
                // skipped unless shouldExecute forces it.
                if ((intValue & 3) == 2) {
                    booleanValue = true;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldExecute(!booleanValue, intValue & 1)) {
                    CoupleThemeKt.CoupleTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-2034520238, true, new LoginScreenContent(activity, flag), composerImpl, 54), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitObject;
            default:
                // Case 3: the youth-mode dialog's confirm button.
                ProfileFragment profileFragment = (ProfileFragment) obj3;
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) == 2) {
                    booleanValue = true;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                if (composerImpl2.shouldExecute(!booleanValue, intValue2 & 1)) {
                    // The click lambda is rebuilt only when the fragment instance or flag changed,
                    // or nothing was remembered yet; otherwise the cached one keeps its identity.
                    boolean changed = composerImpl2.changedInstance(profileFragment) | composerImpl2.changed(flag);
                    Object remembered = composerImpl2.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new FlagLambda(profileFragment, flag, 4);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) ProfileLambdas.itemContent, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitObject;
        }
    }
}
