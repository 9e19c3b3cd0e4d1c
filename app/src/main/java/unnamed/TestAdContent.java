package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnovan.huangmei.tool.debug.TestAdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The ad test screen's composable bodies: the screen content (the three-argument form, given to
 * setContent) and the restart of TestAdActivity.ComposeContent (the two-argument form).
 */
public final class TestAdContent implements Function2<Composer, Integer, Unit> {
    public final TestAdActivity activity;
    public final int changed;
    /** True for the setContent body, false for the restart. */
    public final boolean root;

    public TestAdContent(TestAdActivity activity, int changed) {
        this.activity = activity;
        this.changed = changed;
        this.root = false;
    }

    public TestAdContent(TestAdActivity activity, int changed, byte marker) {
        this.activity = activity;
        this.changed = changed;
        this.root = true;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedNow) {
        if (!root) {
            activity.ComposeContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else if (((changedNow & 3) != 2 || !composer.getSkipping())) {
            activity.ComposeContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
