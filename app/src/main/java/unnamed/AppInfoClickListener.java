/*
 * Click listener whose id, set once at construction, picks one AppInfoActivity action: refreshing
 * the logo, one of two rating reports, opening the app market page for a fixed package name, or
 * sharing.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.ui.user.AppInfoActivity;

public final class AppInfoClickListener implements View.OnClickListener {
    public final int id;
    public final AppInfoActivity activity;

    public AppInfoClickListener(AppInfoActivity appInfoActivity, int i) {
        this.id = i;
        this.activity = appInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        AppInfoActivity appInfoActivity = this.activity;
        // Ids 0 to 3 each have their own branch; any other id, not only 4, falls through to the
        // default share branch.
        switch (i) {
            case 0:
                AppInfoActivity.refreshLogo(appInfoActivity);
                break;
            case 1:
                AppInfoActivity.reportRateZero(appInfoActivity);
                break;
            case 2:
                AppInfoActivity.reportRateOne(appInfoActivity);
                break;
            case 3:
                int i5 = AppInfoActivity.DEFAULT_MODE;
                ProfileActionsKt.goAppMarket(appInfoActivity, "com.couplower.qin");
                break;
            default:
                AppInfoActivity.shareToWeChat(appInfoActivity);
                break;
        }
    }
}
