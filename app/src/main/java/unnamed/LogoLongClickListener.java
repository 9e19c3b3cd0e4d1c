package unnamed;

import android.view.View;

import com.telnovan.huangmei.ui.user.AppInfoActivity;

/** A long press on the about page's logo sets it spinning (four seconds a turn). */
public final class LogoLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        if (!(view.getContext() instanceof AppInfoActivity)) return false;
        view.startAnimation(((AppInfoActivity) view.getContext()).getAnimation());
        return true;
    }
}
