package unnamed;

import androidx.compose.runtime.Composer;

import com.telnovan.huangmei.ui.user.AppInfoActivity;
import com.telnovan.huangmei.ui.user.AppInfoScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content of AppInfoActivity: the about page with the activity's views and the registration
 * text (only the Google channel has one). id is the lambda's number; this screen is 0.
 */
public final class AppInfoContent implements Function2<Composer, Integer, Unit> {
    public final AppInfoActivity activity;
    public final String registration;
    public final int id;

    public AppInfoContent(AppInfoActivity activity, String registration, int id) {
        this.activity = activity;
        this.registration = registration;
        this.id = id;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            AppInfoScreenKt.AppInfoScreen(activity, registration, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
