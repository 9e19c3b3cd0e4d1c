/*
 * Stand-in for QQ Connect's result listener (com.tencent.tauth.IUiListener); QQ Connect is not
 * served by any registry and its sign-in service is not rebuilt. Only what this app implements.
 */
package com.tencent.tauth;

public interface IUiListener {
    /** The sign-in answer: a JSONObject with openid, access_token and expires_in. */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
