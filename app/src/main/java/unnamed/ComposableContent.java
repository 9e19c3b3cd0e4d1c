package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.profile.ProfileFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The youth-mode dialog's dismiss button text (ComposableSingletons.defaultContent). */
public final class ComposableContent implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ComposableContent INSTANCE = new ComposableContent();

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Low two bits equal to 2 mean nothing changed, so the body may be skipped.
        if (((changed & 17) != 16 || !composer.getSkipping())) {
            ProfileFragmentKt.YouthModeCancelText(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
