/*
 * Lets a coroutine suspend until a Bmob update callback arrives, resuming with Unit and never with
 * an exception.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserUpdateListener(private val cont: CancellableContinuation<Unit>) : UpdateListener() {
    override fun done(e: BmobException?) {
        // 无论是否出错都直接唤醒，不抛异常
        cont.resume(Unit)
    }
}
