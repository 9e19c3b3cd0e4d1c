package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.OnlineConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class OnlineConfigBmobRepository {
    suspend fun fetchOnlineConfig(): List<OnlineConfig> = suspendCancellableCoroutine { cont ->
        val query = BmobQuery<OnlineConfig>()
        val disposable = query.findObjects(object : FindListener<OnlineConfig>() {
            override fun done(list: MutableList<OnlineConfig>?, e: BmobException?) {
                // Callbacks arriving after cancellation are ignored, so the continuation is
                // resumed at most once; a null list without error becomes empty.
                if (!cont.isActive) return
                if (e != null) cont.resumeWithException(e)
                else cont.resume(list ?: emptyList())
            }
        })
        // Cancelling the coroutine disposes the in-flight query.
        cont.invokeOnCancellation { disposable.dispose() }
    }
}
