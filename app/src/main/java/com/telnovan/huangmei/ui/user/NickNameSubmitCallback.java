/*
 * Takes a new nickname string, sets the activity's isLoading state to false, shows the loading
 * indicator and submits the value to UserInfoViewModel as the NICK_NAME field.
 */
package com.telnovan.huangmei.ui.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.SubmitResultLambda;

public final class NickNameSubmitCallback implements Function1 {

    public final UserInfoActivity activity;

    public NickNameSubmitCallback(final UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        // A null argument throws NullPointerException here, before any activity state changes.
        s.getClass();
        final UserInfoActivity activity = this.activity;
        activity.isLoading.setValue(Boolean.FALSE);
        activity.showLoading();
        final UserInfoViewModel userInfoViewModel = activity.getViewModel();
        userInfoViewModel.getClass();
        final UserInfoViewModel.Field field = UserInfoViewModel.Field.NICK_NAME;
        final SubmitResultLambda onResult = new SubmitResultLambda(s, 11);
        userInfoViewModel.submit(field, s, onResult);
        return Unit.INSTANCE;
    }
}
