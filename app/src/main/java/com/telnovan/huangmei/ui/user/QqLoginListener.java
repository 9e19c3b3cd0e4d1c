package com.telnovan.huangmei.ui.user;

import android.content.Context;

import com.telnovan.huangmei.data.model.QQLoginResponse;
import com.telnovan.huangmei.framework.BaseActivity;

import java.lang.reflect.Type;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.AccessTokenHolder;
import unnamed.AppContext;
import unnamed.AuthError;
import unnamed.AuthUiListener;
import unnamed.Checks;
import unnamed.CoroutineIntrinsics;
import unnamed.GsonProvider;
import unnamed.LaunchKt;
import unnamed.LogTags;
import unnamed.QqAuthSession;
import unnamed.QqLoginResponseType;
import unnamed.SdkLog;
import unnamed.Tencent;
import unnamed.TextBuilder;
import unnamed.Units;

/**
 * Handles QQ authorization results for LoginActivity. Each outcome either hides the loading
 * indicator or hands the response to the view model.
 */
public final class QqLoginListener implements AuthUiListener {

    public final LoginActivity activity;

    public QqLoginListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(final AuthError error) {
        final LoginActivity activity = this.activity;
        final BaseActivity ctx = activity.ctx;
        if (ctx != null) {
            TextBuilder.showToast(ctx, "\u6388\u6743\u5931\u8d25", LogTags.toastStyle(ctx));
        }
        activity.hideLoading();
    }

    @Override
    public final void onComplete(final JSONObject jsonObject) {
        final Type type = new QqLoginResponseType().getType();
        Objects.toString(jsonObject);
        // The JSON goes through its string form and Gson. A null jsonObject becomes the text
        // "null", Gson returns null for it, and the getClass check then throws
        // NullPointerException.
        final Object fromJson = GsonProvider.gson().fromJson(String.valueOf(jsonObject), type);
        fromJson.getClass();
        final QQLoginResponse qqLoginResponse = (QQLoginResponse)fromJson;
        final LoginActivity activity = this.activity;
        final Tencent tencent = activity.tencent;
        // tencent is a late-initialized property. Reading it before assignment throws instead of
        // carrying on with null.
        if (tencent == null) {
            CoroutineIntrinsics.throwUninitializedProperty("tencent");
            throw null;
        }
        final String openid = qqLoginResponse.getOpenid();
        final String s2 = "openSDK_LOG.Tencent";
        SdkLog.info(s2, "setOpenId() --start");
        Tencent.reportEvent("setOpenId");
        final QqAuthSession wrapped = (QqAuthSession)tencent.wrapped;
        final Context appContext = AppContext.context;
        final Context context = appContext == null ? null : appContext;
        wrapped.getClass();
        final String s = "openSDK_LOG.QQAuth";
        SdkLog.info(s, "setOpenId() --start");
        // The open id is set on the token and saved before the access token is set. The access
        // token itself is set but not saved in this method.
        final AccessTokenHolder token = (AccessTokenHolder)wrapped.token;
        token.setOpenId(openid);
        Units.saveToken(context, token);
        SdkLog.info(s, "setOpenId() --end");
        SdkLog.info(s2, "setOpenId() --end");
        final Tencent tencent2 = activity.tencent;
        if (tencent2 == null) {
            CoroutineIntrinsics.throwUninitializedProperty("tencent");
            throw null;
        }
        final String accessToken = qqLoginResponse.getAccess_token();
        // expires_in is passed as its decimal string, for example 7200 becomes "7200".
        final String value = String.valueOf(qqLoginResponse.getExpires_in());
        SdkLog.info(s2, "setAccessToken(), expiresIn = " + value);
        Tencent.reportEvent("setAccessToken");
        final QqAuthSession wrapped2 = (QqAuthSession)tencent2.wrapped;
        wrapped2.getClass();
        SdkLog.info(s, "setAccessToken(), validTimeInSecond = " + value);
        ((AccessTokenHolder)wrapped2.token).setAccessToken(accessToken, value);
        final LoginViewModel loginViewModel = (LoginViewModel)activity.viewModel.getValue();
        loginViewModel.getClass();
        // The login request runs in the view model's scope, so it continues after this callback
        // returns. The trailing 3 leaves the two null arguments at their defaults.
        LaunchKt.launch(Checks.viewModelScope(loginViewModel), null, null, new LoginViewModel$qqLogin$1(loginViewModel, qqLoginResponse, null), 3);
    }

    @Override
    public final void onCancel() {
        // Cancelling is handled like an error: an optional toast, then the loading indicator is
        // always hidden.
        final LoginActivity activity = this.activity;
        final BaseActivity ctx = activity.ctx;
        if (ctx != null) {
            TextBuilder.showToast(ctx, "\u53d6\u6d88\u767b\u5f55", LogTags.toastStyle(ctx));
        }
        activity.hideLoading();
    }
}
