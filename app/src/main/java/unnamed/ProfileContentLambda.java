package unnamed;

import com.telnovan.huangmei.ui.profile.ProfileLambda;
import com.telnovan.huangmei.ui.profile.ProfileScreen;

/**
 * Kind 0 comes from the one-argument constructor, kind 1 from the two-argument one, whose int is
 * ignored.
 */
public final class ProfileContentLambda implements Function2 {

    public final ProfileScreen profile;
    public final int kind;

    public ProfileContentLambda(ProfileScreen p) {
        this.kind = 0;
        this.profile = p;
    }

    public ProfileContentLambda(ProfileScreen p, int placeholder) {
        this.kind = 1;
        this.profile = p;
    }

    @Override
    public Object invoke(Object ca, Object b) {
        Composer c = (Composer)ca;
        UnitObject um = null;
        ProfileScreen p;
        switch(this.kind) {
            case 0: {
                p = this.profile;
                int v = ((Integer)b).intValue();
                DefaultComposer composer = (DefaultComposer)c;
                // The low bits of v decide through shouldExecute whether the body runs or the
                // group is skipped.
                if(composer.shouldExecute(v & 1, (v & 3) != 2)) {
                    ContentWrapper.wrap(NodeUtils.composableLambda(149047280, new ProfileLambda(p, 0), composer), composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                um = UnitObject.INSTANCE;
                return um;
            }
            // No return here: the case falls into default and the Unit set below is returned. The
            // int argument is read but unused.
            case 1: {
                Integer v1 = (Integer)b;
                v1.intValue();
                this.profile.render(c, ComposerUtils.changedFlags(1));
                um = UnitObject.INSTANCE;
            }
            default: {
                break;
            }
        }

        return um;
    }
}
