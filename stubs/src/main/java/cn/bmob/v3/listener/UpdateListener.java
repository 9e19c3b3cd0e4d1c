/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): callback of BmobObject.update / delete and BmobSMS.verifySmsCode; runs on the main thread. */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {
    public abstract void done(BmobException e);
}
