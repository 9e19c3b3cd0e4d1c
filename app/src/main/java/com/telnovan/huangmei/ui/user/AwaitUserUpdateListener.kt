/*
 * Turns an update callback into a suspend result, resuming the waiting continuation with true when
 * no exception was reported and false otherwise.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AwaitUserUpdateListener(private val cont: CancellableContinuation<Boolean>) : UpdateListener() {
    override fun done(e: BmobException?) {
        cont.resume(e == null)
    }
}
