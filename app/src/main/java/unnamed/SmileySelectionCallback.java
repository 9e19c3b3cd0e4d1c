package unnamed;

import com.telnovan.huangmei.ui.user.AppInfoActivity;

/** The about page's answer to a face chosen in the rating row (id 1). */
public final class SmileySelectionCallback implements SmileRatingView.OnSmileySelectionListener {
    public final AppInfoActivity activity;
    public final int id;

    public SmileySelectionCallback(AppInfoActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onSmileySelected(int smiley, boolean reselected) {
        AppInfoActivity.onSmileySelected(activity, smiley);
    }
}
