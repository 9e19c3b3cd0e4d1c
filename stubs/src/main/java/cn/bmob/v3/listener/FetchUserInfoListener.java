/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): callback of BmobUser.fetchUserInfo; runs on the main thread. */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class FetchUserInfoListener<T> {
    public abstract void done(T user, BmobException e);
}
