package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 把 Bmob callback listener 桥接成 suspend extension。
 *
 * 每个 extension 依赖 [BmobUpdateListener] / [BmobSaveListener] 等 callback adapter
 * 把回调结果切到 continuation.resume / resumeWithException。
 */

internal suspend fun BmobQuery<BmobObject>.awaitGetObject(objectId: String): BmobObject? {
    // No cancellation handler is registered, so the request keeps running; the listener drops its
    // late result.
    return suspendCancellableCoroutine { continuation ->
        getObject(objectId, BmobGetObjectListener(continuation))
    }
}

/**
 * Errors surface as BmobException; no rows give an empty list.
 */
internal suspend fun BmobQuery<BmobObject>.awaitFindObjects(): List<BmobObject> {
    return suspendCancellableCoroutine { continuation ->
        findObjects(BmobFindObjectsListener(continuation))
    }
}
