/*
 * Adapts a Bmob `SaveListener` to a Kotlin callback: when the save finishes, `onComplete` receives
 * true if there was no exception and false otherwise. The returned string is ignored.
 */
package com.telnovan.huangmei.ui.image;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import kotlin.jvm.functions.Function1;

public final class ImagePublishViewModel$saveHmPic$2 extends SaveListener<String> {
    final Function1 $onComplete;

    public ImagePublishViewModel$saveHmPic$2(Function1 composableFunction) {
        this.$onComplete = composableFunction;
    }

    @Override
    public void done(String s, BmobException exception) {
        this.$onComplete.invoke(Boolean.valueOf(exception == null));
    }
}
