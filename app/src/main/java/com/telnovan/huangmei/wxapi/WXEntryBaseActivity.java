/*
 * Receives WeChat's callback after a login request and turns its authorization code into a Bmob
 * user session. onCreate hands the launching intent to the WeChat SDK, which reports back through
 * onResp. For a successful SendAuth response, the code is exchanged over HTTP for an access token
 * and openid. Those values go to BmobUser.loginWithAuthData, and the resulting user is tagged and
 * saved before the activity closes. The HTTP and token callbacks run off the main thread, so
 * toasts are routed through the main executor. The network-failure and missing-token paths hide
 * the loading indicator, show a toast and finish.
 */
package com.telnovan.huangmei.wxapi;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.UpdateListener;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.user.LoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LocalKeys;
import unnamed.TextBuilder;

public class WXEntryBaseActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * App identifier used both to create the SDK handle and as the appid query parameter of the
     * token exchange below.
     */
    private static final String ANDROID_WX_APP_KEY = "YOUR_WECHAT_APP_ID";
    private static final String ANDROID_WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Created in every onCreate and used only to dispatch the incoming intent to this handler.
     */
    private IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Signature checking is off here, while WXShareCenter passes true. handleIntent parses the
        // intent and calls onReq or onResp on this object.
        api = WXAPIFactory.createWXAPI(this, ANDROID_WX_APP_KEY, false);
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    /**
     * Requests that WeChat initiates are ignored; only responses to this app's own requests are
     * handled.
     */
    @Override
    public final void onReq(BaseReq req) {
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onResp(BaseResp resp) {
        if (resp == null) {
            return;
        }
        // Only ERR_OK is acted on. An OK response that is not a SendAuth.Resp just closes the
        // activity.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp instanceof SendAuth.Resp) {
                // This is the authorization code WeChat returned for this login, and it is
                // exchanged for an access token below.
                String code = ((SendAuth.Resp) resp).code;
                showLoading();
                // The WeChat API host comes from a setting (LocalKeys.WX_API_BASE), which points at this machine.
                String loginUrl = AppPreferences.get(LocalKeys.WX_API_BASE, LocalKeys.WX_API_BASE.defaultValue) + "/sns/oauth2/access_token?" +
                        "appid=" + ANDROID_WX_APP_KEY +
                        "&secret=" + ANDROID_WX_APP_SECRET +
                        "&code=" + code +
                        "&grant_type=authorization_code";
                // A new client is created per login. enqueue runs the GET asynchronously and calls
                // back on an OkHttp worker thread, so all UI work below goes through
                // getMainExecutor.
                OkHttpClient okClient = new OkHttpClient();
                okClient
                        .newCall(new Request.Builder().url(loginUrl).get().build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                hideLoading();
                                if (getCtx() != null) TextBuilder.showToast(getCtx(), "登录失败，请稍后重试", ContextCompat.getMainExecutor(getCtx()));
                                finish();
                            }

                            @SuppressWarnings("NullableProblems")
                            @Override
                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                // string() reads the whole body and closes it, so it can be
                                // consumed only once.
                                String strResp = response.body().string();
                                String accessToken = null;
                                String openId = null;
                                String expires = null;
                                try {
                                    // getString throws JSONException for a missing key. A reply
                                    // without access_token leaves both accessToken and openId
                                    // null. A reply with both but no expires_in keeps them and
                                    // leaves expires null.
                                    JSONObject respJson = new JSONObject(strResp);
                                    accessToken = respJson.getString("access_token");
                                    openId = respJson.getString("openid");
                                    expires = respJson.getString("expires_in");
                                } catch (JSONException jsonException) {
                                    Log.e(">>>>>>>>>>>>", "unexpected exception", jsonException);
                                }
                                // Any reply lacking either field, including one that is not JSON
                                // at all, takes the same path as a network failure.
                                if (accessToken == null || openId == null) {
                                    hideLoading();
                                    if (getCtx() != null) TextBuilder.showToast(getCtx(), "登录失败，请稍后重试", ContextCompat.getMainExecutor(getCtx()));
                                    finish();
                                    return;
                                }
                                // Bmob takes expires as a string, so it is normalised to a numeric
                                // one. Null or empty becomes "0", "7200" passes unchanged, and
                                // "abc" fails the parse below and also becomes "0".
                                if (expires == null || expires.length() == 0) expires = "0";
                                try {
                                    //noinspection ResultOfMethodCallIgnored
                                    Long.parseLong(expires);
                                } catch (NumberFormatException exception) {
                                    expires = "0";
                                }
                                // "weixin" names the third-party platform in Bmob's auth data,
                                // which is keyed by openId.
                                BmobUser.BmobThirdUserAuth authToken = new BmobUser.BmobThirdUserAuth("weixin", accessToken, expires, openId);
                                BmobUser.loginWithAuthData(authToken, new LogInListener<JSONObject>() {
                                    @Override
                                    public void done(JSONObject jsonObject, BmobException e) {
                                        // Loading is hidden on both outcomes, but only a
                                        // successful login goes on to update the user and close.
                                        hideLoading();
                                        if (e == null) {
                                            // After the login succeeds, the current user is read
                                            // back as the app's User type so loginBy can be set
                                            // and saved.
                                            User user = User.Companion.getCurrentUser(User.class);
                                            if (user != null) user.loginBy = "wechat";
                                            if (user != null) user.update(new UpdateListener() {
                                                @Override
                                                public void done(BmobException e) {
                                                    if (getCtx() != null)
                                                        TextBuilder.showToast(getCtx(), "授权成功", ContextCompat.getMainExecutor(getCtx()));
                                                    // This is set whatever the update's outcome, because
                                                    // its exception is not inspected, and it is raised
                                                    // before finish() closes this screen.
                                                    LoginActivity.shouldFinishOnResume = true;
                                                    finish();
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
            } else {
                finish();
            }
        }
        resp.getType();
    }
}
