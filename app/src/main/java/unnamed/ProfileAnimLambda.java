package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.profile.ProfileFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable slots of the profile tab, by kind. 1: the youth-mode dialog's explanation, for
 * youth mode on ({@code enabled}) or off.
 */
public final class ProfileAnimLambda implements Function2<Composer, Integer, Unit> {
    public final boolean enabled;
    public final int kind;

    public ProfileAnimLambda(boolean enabled, int kind) {
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            ProfileFragmentKt.YouthModeMessage(enabled, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
