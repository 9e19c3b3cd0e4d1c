package com.telnovan.huangmei.data.source.remote.bmob

import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.datatype.BmobQueryResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.QueryListener
import cn.bmob.v3.listener.SQLQueryListener
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 把 Bmob callback listener 桥接成 suspend extension。
 *
 * 每个 extension 依赖 [BmobUpdateListener] / [BmobSaveListener] 等 callback adapter
 * 把回调结果切到 continuation.resume / resumeWithException。
 *
 * The queries that return rows are inline and reified: the Bmob stand-in reads the model class from
 * the listener's type argument, so the listener is created with the concrete type at each call site.
 */

/**
 * Errors surface as BmobException; no rows give an empty list.
 */
// Reified so the listener is generated with the concrete result type at each call site.
suspend inline fun <reified T> BmobQuery<T>.awaitFindObjects(): List<T> = suspendCancellableCoroutine { continuation ->
    val disposable = findObjects(object : FindListener<T>() {
        override fun done(list: MutableList<T>?, e: BmobException?) {
            // The listener can still fire after the coroutine is cancelled; in that case the
            // result is dropped instead of being resumed.
            if (!continuation.isActive) return

            if (e != null) {
                continuation.resumeWithException(e)
            } else {
                // A null list without an error counts as no results, so callers never get null.
                continuation.resume(list ?: emptyList())
            }
        }
    })

    // Cancelling the awaiting coroutine disposes the handle that findObjects returned.
    continuation.invokeOnCancellation {
        disposable.dispose()
    }
}

/** The same query as [awaitFindObjects], for callers that pass the query as an argument. */
@JvmName("awaitFindObjectsOf")
suspend inline fun <reified T> awaitFindObjects(query: BmobQuery<T>): List<T> = query.awaitFindObjects()

internal suspend inline fun <reified T> BmobQuery<T>.awaitGetObject(objectId: String): T? {
    // No cancellation handler is registered, so the request keeps running; the listener drops its
    // late result.
    return suspendCancellableCoroutine { continuation ->
        getObject(objectId, object : QueryListener<T>() {
            override fun done(obj: T?, e: BmobException?) {
                // Drop the callback if the caller is no longer waiting.
                if (!continuation.isActive) return
                if (e != null) {
                    continuation.resumeWithException(e)
                    return
                }
                // Unlike the list adapters, a null object is passed through as null.
                continuation.resume(obj)
            }
        })
    }
}

/** The same lookup as [awaitGetObject], for callers that pass the query as an argument. */
@JvmName("awaitGetObjectOf")
internal suspend inline fun <reified T> awaitGetObject(query: BmobQuery<T>, objectId: String): T? =
    query.awaitGetObject(objectId)

/** Saves the object (a stored objectId updates that row) and gives its objectId. */
suspend fun BmobObject.awaitSave(): String = suspendCancellableCoroutine { continuation ->
    val disposable = save(BmobSaveListener(continuation))
    continuation.invokeOnCancellation { disposable.dispose() }
}

/** Writes the object's set fields, pending increments and relation changes to its row. */
suspend fun BmobObject.awaitUpdate(): Unit = suspendCancellableCoroutine { continuation ->
    val disposable = update(BmobUpdateListener(continuation))
    continuation.invokeOnCancellation { disposable.dispose() }
}

/** Adds [amount] to the numeric column [key] of the stored row. */
suspend fun BmobObject.incrementAndUpdate(key: String, amount: Number) {
    increment(key, amount)
    awaitUpdate()
}

/** Runs the batch; one [BatchResult] per object, in order. */
suspend fun BmobBatch.awaitBatch(): List<BatchResult> = suspendCancellableCoroutine { continuation ->
    val disposable = doBatch(BmobDoBatchListener(continuation))
    continuation.invokeOnCancellation { disposable.dispose() }
}

/** Groups the rows of [cls]'s table that match this query (groupby / setHasGroupCount). */
suspend fun <T> BmobQuery<T>.awaitFindStatistics(cls: Class<*>): JSONArray =
    suspendCancellableCoroutine { continuation ->
        val disposable = findStatistics(cls, BmobFindStatisticsListener(continuation))
        continuation.invokeOnCancellation { disposable.dispose() }
    }

/** The continuation a Bmob callback resumes. */
typealias Cont<T> = CancellableContinuation<T>

/**
 * A doSQLQuery listener that resumes [cont] with the query result; meant for count statements,
 * whose result needs no model class.
 */
@Suppress("UNCHECKED_CAST")
fun <T> awaitSQLQuery(cont: Cont<BmobQueryResult<Any>>): SQLQueryListener<T> =
    BmobSqlQueryListener(cont as Cont<BmobQueryResult<BmobObject>>) as SQLQueryListener<T>
