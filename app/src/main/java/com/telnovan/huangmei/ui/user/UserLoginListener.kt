/*
 * Lets a coroutine suspend on a Bmob save-style login and resume with a Unit Result.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserLoginListener(private val cont: CancellableContinuation<Result<Unit>>) : SaveListener<Any>() {
    override fun done(o: Any?, e: BmobException?) {
        if (e == null) {
            // The returned object is ignored, and only the error decides the outcome.
            cont.resume(Result.success(Unit))
        } else {
            cont.resume(Result.failure(e))
        }
    }
}
