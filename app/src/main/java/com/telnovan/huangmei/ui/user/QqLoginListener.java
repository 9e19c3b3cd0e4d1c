/*
 * Listener for the QQ login SDK, bound to LoginActivity. On success it parses the returned object
 * as JSON into a QQLoginResponse, stores the open id and access token on the activity's Tencent
 * instance, and launches the view model's QQ login coroutine with the response. On error or cancel
 * it shows a toast when a context exists and hides the loading indicator.
 */
package com.telnovan.huangmei.ui.user;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import com.telnovan.huangmei.data.model.QQLoginResponse;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.GsonProvider;
import unnamed.QqLoginResponseType;
import unnamed.TextBuilder;

public final class QqLoginListener implements IUiListener {

    public final LoginActivity activity;

    public QqLoginListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final UiError error) {
        final LoginActivity activity = this.activity;
        // A toast appears only if the activity still has a context; the loading indicator is
        // hidden either way.
        final Context ctx = activity.getCtx();
        if (ctx != null) {
            TextBuilder.showToast(ctx, "\u6388\u6743\u5931\u8d25", ContextCompat.getMainExecutor(ctx));
        }
        activity.hideLoading();
    }

    @Override
    public final void onComplete(final Object jsonObject) {
        // The SDK object is turned into text with String.valueOf and parsed by the shared Gson
        // using a generic type token. A null parse result throws NullPointerException at getClass.
        final Type type = new QqLoginResponseType().getType();
        Objects.toString(jsonObject);
        final Object fromJson = GsonProvider.gson().fromJson(String.valueOf(jsonObject), type);
        fromJson.getClass();
        final QQLoginResponse qqLoginResponse = (QQLoginResponse)fromJson;
        final LoginActivity activity = this.activity;
        final Tencent tencent = activity.tencent;
        // tencent is set later in the activity's life. If it was never assigned,
        // throwUninitializedProperty throws before anything is stored on the session.
        if (tencent == null) {
            Intrinsics.throwUninitializedProperty("tencent");
            throw null;
        }
        final String openid = qqLoginResponse.getOpenid();
        // The open id is set on the session and saved before the access token is set.
        tencent.setOpenId(activity.getApplicationContext(), openid);
        final Tencent tencent2 = activity.tencent;
        if (tencent2 == null) {
            Intrinsics.throwUninitializedProperty("tencent");
            throw null;
        }
        final String accessToken = qqLoginResponse.getAccess_token();
        // expires_in is converted to its string form because setAccessToken takes the expiry as a
        // string.
        final String value = String.valueOf(qqLoginResponse.getExpires_in());
        tencent2.setAccessToken(accessToken, value);
        final LoginViewModel loginViewModel = (LoginViewModel)activity.viewModel.getValue();
        loginViewModel.getClass();
        // The login request runs in the view model's scope, so it continues after this callback
        // returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginViewModel$qqLogin$1(loginViewModel, qqLoginResponse, null));
    }

    @Override
    public final void onCancel() {
        final LoginActivity activity = this.activity;
        // As in onError, the loading indicator is hidden even when no toast can be shown.
        final Context ctx = activity.getCtx();
        if (ctx != null) {
            TextBuilder.showToast(ctx, "\u53d6\u6d88\u767b\u5f55", ContextCompat.getMainExecutor(ctx));
        }
        activity.hideLoading();
    }
}
