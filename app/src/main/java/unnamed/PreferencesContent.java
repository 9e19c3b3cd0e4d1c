package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnovan.huangmei.tool.debug.SharedPreferenceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The preferences debug screen's composable bodies: the screen content (the four-argument form,
 * given to setContent) and the restart of SharedPreferenceActivity.ComposeContent (the
 * three-argument form).
 */
public final class PreferencesContent implements Function2<Composer, Integer, Unit> {
    public final SharedPreferenceActivity activity;
    public final String info;
    public final int changed;
    /** True for the setContent body, false for the restart. */
    public final boolean root;

    public PreferencesContent(SharedPreferenceActivity activity, String info, int changed) {
        this.activity = activity;
        this.info = info;
        this.changed = changed;
        this.root = false;
    }

    public PreferencesContent(SharedPreferenceActivity activity, String info, int changed, byte marker) {
        this.activity = activity;
        this.info = info;
        this.changed = changed;
        this.root = true;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedNow) {
        if (!root) {
            activity.ComposeContent(info, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        } else if (((changedNow & 3) != 2 || !composer.getSkipping())) {
            activity.ComposeContent(info, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
