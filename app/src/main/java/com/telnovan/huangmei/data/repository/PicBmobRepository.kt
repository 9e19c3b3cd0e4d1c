package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.data.source.remote.bmob.awaitFindObjects
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 图片在 Bmob 云端的数据访问。
 */
class PicBmobRepository {

    /**
     * Failures, including the 15-second timeout, come back as a failed Result rather than being
     * thrown to the caller.
     */
    suspend fun fetchDeletedPics(): Result<List<HmPic>> = runCatching {
        val query = BmobQuery<HmPic>()
            .addWhereEqualTo("isDeleted", true)
            .setLimit(0)
        // 超时返回 null，转为 TimeoutException
        val result = withTimeoutOrNull(15_000L) {
            query.awaitFindObjects()
        } ?: throw TimeoutException("Bmob query timed out")
        result
    }

    suspend fun batchDeletePics(pics: List<HmPic>): Result<List<BatchResult>> = runCatching {
        suspendCancellableCoroutine { continuation ->
            BmobBatch().deleteBatch(pics).doBatch(object : QueryListListener<BatchResult>() {
                override fun done(results: List<BatchResult>?, e: BmobException?) {
                    // The callback may arrive after cancellation or after a resume has already
                    // happened; returning here keeps a late call from resuming the continuation a
                    // second time.
                    if (!continuation.isActive) return
                    if (e != null) {
                        continuation.resumeWithException(e)
                        return
                    }
                    // A null result list is turned into an empty one, so a success never holds
                    // null.
                    continuation.resume(results ?: emptyList())
                }
            })
        }
    }
}
