/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3): SMS codes. No SMS is sent: the 6-digit code is
 * written to the Android log under the tag "BmobSMS" (read it with logcat / Robolectric's ShadowLog).
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobSMS {
    /** Gives the SMS id; more than 10 codes a day for one number fail with code 10010. */
    public static BmobDisposable requestSMSCode(String phone, String template, QueryListener<Integer> listener) {
        try {
            int smsId = LocalStore.sendSmsCode(phone, template);
            return LocalStore.post(() -> listener.done(smsId, null));
        } catch (BmobException e) {
            return LocalStore.post(() -> listener.done(null, e));
        }
    }

    /** Succeeds for the last code sent to the number (once); otherwise code 207. */
    public static BmobDisposable verifySmsCode(String phone, String code, UpdateListener listener) {
        BmobException error = null;
        try {
            LocalStore.useSmsCode(phone, code);
        } catch (BmobException e) {
            error = e;
        }
        BmobException result = error;
        return LocalStore.post(() -> listener.done(result));
    }
}
