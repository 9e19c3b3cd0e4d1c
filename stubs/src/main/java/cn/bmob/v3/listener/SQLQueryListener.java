/* Stand-in for the Bmob cloud SDK (cn.bmob.v3): callback of BmobQuery.doSQLQuery; runs on the main thread. */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.datatype.BmobQueryResult;

public abstract class SQLQueryListener<T> {
    public abstract void done(BmobQueryResult<T> result, BmobException e);
}
