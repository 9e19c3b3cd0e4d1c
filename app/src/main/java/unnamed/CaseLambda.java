package unnamed;

import com.telnovan.huangmei.ui.profile.ProfileFragment;
import com.telnovan.huangmei.ui.user.LoginActivity;
import com.telnovan.huangmei.ui.user.LoginScreenContent;

/**
 * Single Function2 class whose caseId picks which of five bodies invoke runs; captured and flag
 * are read differently in each case.
 */
public final class CaseLambda implements Function2 {
    public final int caseId;
    public final Object captured;
    public final boolean flag;

    /**
     * Always case 0 whatever the third argument is.
     */
    public CaseLambda(androidx.compose.foundation.text.selection.h captured, boolean flag, int ignored) {
        this.caseId = 0;
        this.captured = captured;
        this.flag = flag;
    }

    public CaseLambda(Object captured, boolean flag, int caseId) {
        this.caseId = caseId;
        this.captured = captured;
        this.flag = flag;
    }

    /**
     * Always case 2; the third argument is ignored, and flag holds newStatusBar.
     */
    public CaseLambda(boolean newStatusBar, Function0 content, int ignored) {
        this.caseId = 2;
        this.flag = newStatusBar;
        this.captured = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        boolean flag = this.flag;
        Object obj3 = this.captured;
        UnitObject unitObject = UnitObject.INSTANCE;
        boolean booleanValue = false;
        switch (i) {
            case 0:
                androidx.compose.foundation.text.selection.h selection = (androidx.compose.foundation.text.selection.h) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes 1 as the changed flags so the restarted call runs again instead of
                // skipping.
                androidx.compose.foundation.text.a.d(selection, flag, composer, ComposerUtils.updateChangedFlags(1));
                return unitObject;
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
                if (composerImpl.shouldExecute(intValue & 1, !booleanValue)) {
                    ContentWrapper.render(ComposableLambdas.remember(-2034520238, new LoginScreenContent(activity, flag), composerImpl), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitObject;
            case 2:
                Function0 function0 = (Function0) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CoreUtils.statusBar(flag, function0, composer4, ComposerUtils.updateChangedFlags(1));
                return unitObject;
            case 3:
                ProfileFragment profileFragment = (ProfileFragment) obj3;
                Composer composer3 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) == 2) {
                    booleanValue = true;
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                if (composerImpl2.shouldExecute(intValue2 & 1, !booleanValue)) {
                    // The click lambda is rebuilt only when the fragment instance or flag changed,
                    // or nothing was remembered yet; otherwise the cached one keeps its identity.
                    boolean changed = composerImpl2.changedInstance(profileFragment) | composerImpl2.changed(flag);
                    Object remembered = composerImpl2.rememberedValue();
                    if (changed || remembered == ComposerMarkers.EMPTY) {
                        remembered = new FlagLambda(profileFragment, flag, 4);
                        composerImpl2.updateRememberedValue(remembered);
                    }
                    androidx.compose.material3.c.e((Function0) remembered, null, false, null, null, null, ProfileLambdas.itemContent, composerImpl2, 805306368);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitObject;
            // Covers caseId 4 and any other value. Draws a circle coloured by flag; radius is half
            // the size in pixels, e.g. 20 px gives 10.
            default:
                ToggleColors toggleColors = (ToggleColors) obj3;
                DrawScope drawScope = (DrawScope) obj;
                PackedOffset offset = (PackedOffset) obj2;
                androidx.compose.material3.w defaults = androidx.compose.material3.w.a;
                long color = toggleColors.color(flag, true);
                float f = androidx.compose.material3.w.b;
                long j = offset.packed;
                DrawScope.drawCircle(drawScope, color, drawScope.toPx(f) / 2.0f, j, null, 120);
                return unitObject;
        }
    }
}
