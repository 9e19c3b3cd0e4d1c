/*
 * Dialog button handler that asks UserInfoViewModel to close the account of the User captured at
 * construction, and does nothing when that user is null.
 */
package com.telnovan.huangmei.ui.user;

import android.content.DialogInterface;

import com.telnovan.huangmei.data.model.User;

public final class CloseAccountClickListener implements DialogInterface.OnClickListener {

    public final User $it;
    public final UserInfoActivity activity;

    public CloseAccountClickListener(final User $it, final UserInfoActivity activity) {
        this.$it = $it;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final User $it = this.$it;
        if ($it != null) {
            final UserInfoViewModel userInfoViewModel = this.activity.getViewModel();
            userInfoViewModel.getClass();
            userInfoViewModel.closeAccount($it);
        }
    }
}
