/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): callback of BmobQuery.getObject / findStatistics and BmobSMS.requestSMSCode; runs on the main thread. */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class QueryListener<T> {
    public abstract void done(T result, BmobException e);
}
