/*
 * Stand-in for QQ Connect (com.tencent.tauth.Tencent), which no registry serves; the QQ sign-in
 * service is not rebuilt. Not the vendor's code: only the members this app calls, written from
 * its callers. login() opens AuthActivity, a plain sign-in page where the tester types the QQ
 * account to sign in with; the answer comes back through onActivityResultData as the service
 * would give it: an openid (the same one for the same app and account), a fresh access token and
 * its lifetime. setOpenId / setAccessToken keep the granted session in this instance and in the
 * app's SharedPreferences ("tencent_stub").
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    /** The request code login() starts AuthActivity with. */
    public static final int REQUEST_LOGIN = 11101;

    private static final String TAG = "QQConnectStandIn";
    private static Tencent instance;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = prefs(this.context, appId);
        openId = prefs.getString("openid", null);
        accessToken = prefs.getString("access_token", null);
        expiresAt = prefs.getLong("expires_at", 0L);
    }

    /** One instance per app id; asking again with another id replaces it. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId, context);
        }
        return instance;
    }

    /** Opens the sign-in page; the answer arrives in the activity's onActivityResult. */
    public int login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(activity, AuthActivity.class)
                .putExtra(AuthActivity.EXTRA_APP_ID, appId)
                .putExtra(AuthActivity.EXTRA_SCOPE, scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /**
     * Hands a sign-in answer to the listener: the JSON on success, onCancel when the page was left
     * without signing in, onError for an answer that can't be read. Other request codes are not
     * QQ's: false, and the listener hears nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (listener == null) return true;
        String response = data == null ? null : data.getStringExtra(AuthActivity.EXTRA_RESPONSE);
        if (resultCode != Activity.RESULT_OK || response == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "unreadable answer", response));
        }
        return true;
    }

    public void setOpenId(Context context, String openId) {
        this.openId = openId;
        prefs(context, appId).edit().putString("openid", openId).apply();
        Log.i(TAG, "openid set: " + openId);
    }

    /** expiresIn is in seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0L;
        }
        this.accessToken = accessToken;
        this.expiresAt = System.currentTimeMillis() + seconds * 1000L;
        prefs(context, appId).edit().putString("access_token", accessToken).putLong("expires_at", expiresAt).apply();
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    private static SharedPreferences prefs(Context context, String appId) {
        return context.getSharedPreferences("tencent_stub_" + appId, Context.MODE_PRIVATE);
    }
}
