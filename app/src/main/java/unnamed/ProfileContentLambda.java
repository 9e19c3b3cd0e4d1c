package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.telnovan.huangmei.ui.profile.ProfileFragment;
import com.telnovan.huangmei.ui.profile.ProfileLambda;
import com.telnovan.huangmei.ui.theme.CoupleThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 comes from the one-argument constructor, kind 1 from the two-argument one, whose int is
 * ignored.
 */
public final class ProfileContentLambda implements Function2 {

    public final ProfileFragment profile;
    public final int kind;

    public ProfileContentLambda(ProfileFragment p) {
        this.kind = 0;
        this.profile = p;
    }

    public ProfileContentLambda(ProfileFragment p, int placeholder) {
        this.kind = 1;
        this.profile = p;
    }

    @Override
    public Object invoke(Object ca, Object b) {
        Composer c = (Composer)ca;
        Unit um = null;
        ProfileFragment p;
        switch(this.kind) {
            case 0: {
                p = this.profile;
                int v = ((Integer)b).intValue();
                Composer composer = c;
                // The low bits of v decide through shouldExecute whether the body runs or the
                // group is skipped.
                if(composer.shouldExecute((v & 3) != 2, v & 1)) {
                    CoupleThemeKt.CoupleTheme((Function2) ComposableLambdaKt.rememberComposableLambda(149047280, true, new ProfileLambda(p, 0), composer, 54), composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                um = Unit.INSTANCE;
                return um;
            }
            // No return here: the case falls into default and the Unit set below is returned. The
            // int argument is read but unused.
            case 1: {
                Integer v1 = (Integer)b;
                v1.intValue();
                this.profile.render(c, 1);
                um = Unit.INSTANCE;
            }
            default: {
                break;
            }
        }

        return um;
    }
}
