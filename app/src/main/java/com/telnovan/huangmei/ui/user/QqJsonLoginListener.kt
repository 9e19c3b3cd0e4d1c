/*
 * Bridges Bmob's login callback for JSONObject results to a suspended coroutine, resuming the
 * given continuation with a success or failure Result.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.LogInListener
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject
import kotlin.coroutines.resume

class QqJsonLoginListener(private val cont: CancellableContinuation<Result<JSONObject>>) : LogInListener<JSONObject>() {
    override fun done(`object`: JSONObject?, e: BmobException?) {
        if (`object` != null && e == null) {
            cont.resume(Result.success(`object`))
        } else {
            // Covers both a reported error and a null object, and the fallback exception keeps the
            // failure non-null.
            cont.resume(Result.failure(e ?: BmobException("qq login failed")))
        }
    }
}
