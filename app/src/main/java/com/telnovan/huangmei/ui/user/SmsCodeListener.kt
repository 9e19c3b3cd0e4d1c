/*
 * Lets a coroutine suspend on a Bmob query for an Int by resuming the continuation with a Result.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SmsCodeListener(private val cont: CancellableContinuation<Result<Int>>) : QueryListener<Int>() {
    override fun done(integer: Int?, e: BmobException?) {
        if (e == null) {
            // When there is no error, a null Int becomes 0.
            cont.resume(Result.success(integer ?: 0))
        } else {
            cont.resume(Result.failure(e))
        }
    }
}
