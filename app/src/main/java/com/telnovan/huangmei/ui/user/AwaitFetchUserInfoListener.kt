/*
 * Turns the callback-based user info fetch into a suspend result by resuming the waiting
 * continuation with the fetched user.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FetchUserInfoListener
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class AwaitFetchUserInfoListener(private val cont: CancellableContinuation<User?>) : FetchUserInfoListener<User>() {
    override fun done(user: User?, e: BmobException?) {
        // The exception argument is ignored, so the caller only ever sees the user value.
        cont.resume(user)
    }
}
