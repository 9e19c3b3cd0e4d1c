/*
 * Bmob update callback that keeps a reference to its view model; done only turns the error into a
 * string and discards it.
 */
package com.telnovan.huangmei.mvvm.facemerge;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import java.util.Objects;

class ModelUpdateListener extends UpdateListener {

    final FaceMergeViewModel owner;

    public ModelUpdateListener(FaceMergeViewModel faceMergeActivity) {
        owner = faceMergeActivity;
    }

    @Override
    public void done(BmobException e) {
        Objects.toString(e);
    }
}
