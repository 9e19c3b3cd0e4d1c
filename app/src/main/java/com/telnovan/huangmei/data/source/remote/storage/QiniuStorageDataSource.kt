/*
 * Wraps a callback-based upload of a content Uri, with an optional key and a token, in a suspend
 * function.
 */
package com.telnovan.huangmei.data.source.remote.storage

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Stateless; uploadFile suspends until the callback fires and returns its Result unchanged.
 */
class QiniuStorageDataSource {

    /**
     * 上传Uri
     *
     */
    suspend fun uploadFile(
        context: Context,
        uri: Uri,
        key: String?,
        token: String
    ): Result<String> = suspendCancellableCoroutine { continuation ->
        upload(
            context,
            uri,
            key,
            { continuation.resume(it) },
            token
        )
    }

}
