/*
 * Adapts Bmob's FindListener for Opera lists to a QueryCallback, so a list query reports through
 * the same callback type that OperaQueryListener uses.
 */
package com.telnovan.huangmei.ui;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.Opera;

import java.util.List;

import unnamed.QueryCallback;

class OperaListListener extends FindListener<Opera> {

    final OperaActivity activity;
    final QueryCallback callback;

    public OperaListListener(OperaActivity activity, QueryCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The list and the exception pass through as received, with no null checks.
     */
    @Override
    public void done(List<Opera> list, BmobException e) {
        callback.onResult(list, e);
    }
}
