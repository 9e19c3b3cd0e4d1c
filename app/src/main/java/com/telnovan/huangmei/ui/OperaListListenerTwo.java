/*
 * Wraps a QueryCallback in a Bmob FindListener for Opera lists; done hands the result list and any
 * BmobException straight to callback.onResult.
 */
package com.telnovan.huangmei.ui;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.Opera;

import java.util.List;

import unnamed.QueryCallback;

class OperaListListenerTwo extends FindListener<Opera> {

    final OperaActivity activity;
    final QueryCallback callback;

    public OperaListListenerTwo(OperaActivity activity, QueryCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Nothing is filtered or handled here; the callback decides.
     */
    @Override
    public void done(List<Opera> list, BmobException e) {
        callback.onResult(list, e);
    }
}
