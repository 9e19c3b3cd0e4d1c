/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): callback of BmobUser.signOrLoginByMobilePhone / loginWithAuthData; runs on the main thread. */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class LogInListener<T> {
    public abstract void done(T result, BmobException e);
}
