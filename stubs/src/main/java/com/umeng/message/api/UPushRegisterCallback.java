/*
 * Stand-in for Umeng push's registration callback (com.umeng.message.api.UPushRegisterCallback),
 * which no registry serves. Not the vendor's code: written from this app's implementer
 * (unnamed.AppHelper). The app never calls a push registrar (no PushAgent or UMConfigure call in
 * the tree), so only this interface is needed and nothing ever answers it: there is no push
 * service here. Should a registrar be added, it is to answer onFailure (no push service).
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
