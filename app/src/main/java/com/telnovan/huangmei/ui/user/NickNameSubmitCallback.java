package com.telnovan.huangmei.ui.user;

import unnamed.Checks;
import unnamed.ComposableFunction;
import unnamed.LaunchKt;
import unnamed.SubmitResultLambda;
import unnamed.UnitObject;

/**
 * Submits the nickname entered by the user as the NICK_NAME field.
 */
public final class NickNameSubmitCallback implements ComposableFunction {

    public final UserInfoActivity activity;

    public NickNameSubmitCallback(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        final int initialFlag = UserInfoActivity.INITIAL_FLAG;
        // A null nickname throws here, before the loading state changes or any request starts.
        s.getClass();
        final UserInfoActivity activity = this.activity;
        activity.isLoading.setValue(Boolean.FALSE);
        activity.showLoading();
        final UserInfoViewModel userInfoViewModel = (UserInfoViewModel)activity.viewModel.getValue();
        userInfoViewModel.getClass();
        final UserInfoViewModel.Field field = UserInfoViewModel.Field.NICK_NAME;
        final SubmitResultLambda onResult = new SubmitResultLambda(s, 11);
        // The submit runs in the view model's scope, so it continues after this callback returns.
        // The outcome goes to SubmitResultLambda.
        LaunchKt.launch(Checks.viewModelScope(userInfoViewModel), null, null, new UserInfoViewModel$submit$1(userInfoViewModel, field, s, onResult, null), 3);
        return UnitObject.INSTANCE;
    }
}
