/*
 * Bridges Bmob's single-object QueryListener for an Opera to a QueryCallback, passing the fetched
 * opera and any BmobException unchanged to onResult.
 */
package com.telnovan.huangmei.ui;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.telnovan.huangmei.entity.Opera;

import unnamed.QueryCallback;

class OperaQueryListener extends QueryListener<Opera> {

    final OperaActivity activity;
    final QueryCallback callback;

    public OperaQueryListener(OperaActivity activity, QueryCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Both arguments go on as Bmob delivered them, and null handling is left to the callback.
     */
    @Override
    public void done(Opera opera, BmobException e) {
        callback.onResult(opera, e);
    }
}
