/*
 * Bridges Bmob's login callback to a suspended coroutine by resuming the given continuation with a
 * Result holding the logged-in user.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.LogInListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MobileLoginListener(private val cont: CancellableContinuation<Result<BmobUser>>) : LogInListener<BmobUser>() {
    override fun done(user: BmobUser?, e: BmobException?) {
        if (e == null && user != null) {
            cont.resume(Result.success(user))
        } else {
            // A null user without an error still counts as a failure, using a fallback
            // BmobException, so a success never carries null.
            cont.resume(Result.failure(e ?: BmobException("mobile login failed")))
        }
    }
}
