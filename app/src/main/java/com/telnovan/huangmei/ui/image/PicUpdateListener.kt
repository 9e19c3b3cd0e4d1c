/*
 * Callbacks for Bmob updates: one ignores the result, and the other resumes a suspended coroutine
 * with the exception, or null, so a caller can await the save.
 */
package com.telnovan.huangmei.ui.image

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ToggleLikeUpdateListener : UpdateListener() {
    override fun done(e: BmobException?) {
    }
}

class PicUpdateListener(
    private val cont: CancellableContinuation<BmobException?>,
) : UpdateListener() {
    override fun done(e: BmobException?) {
        cont.resume(e)
    }
}
