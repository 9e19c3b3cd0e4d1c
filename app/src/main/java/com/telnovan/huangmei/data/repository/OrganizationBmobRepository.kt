package com.telnovan.huangmei.data.repository

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.data.model.Organization
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class OrganizationBmobRepository {

    /**
     * Query errors come back as Result.failure instead of being thrown.
     */
    suspend fun fetchOrganization(field: String, value: String) :Result<List<Organization>> =
        runCatching {
            suspendCancellableCoroutine { cont ->
                val query = BmobQuery<Organization>()
                val sub = query.findObjects(object : FindListener<Organization>() {
                    override fun done(list: MutableList<Organization>?, e: BmobException?) {
                        // A result arriving after cancellation is skipped, so the continuation is
                        // never resumed twice; a null list becomes empty.
                        if (!cont.isActive) return
                        if (e != null) cont.resumeWithException(e) else cont.resume(list ?: emptyList())
                    }
                })
                // Cancelling the caller disposes the pending query.
                cont.invokeOnCancellation { sub.dispose() }
            }
        }

    /**
     * Same contract as fetchOrganization: errors come back inside the Result.
     */
    suspend fun fetchOrganizations(page: Int): Result<List<Organization>> =
        runCatching {
            suspendCancellableCoroutine { cont ->
                val query = BmobQuery<Organization>()
                val sub = query.findObjects(object : FindListener<Organization>() {
                    override fun done(list: MutableList<Organization>?, e: BmobException?) {
                        if (!cont.isActive) return
                        if (e != null) cont.resumeWithException(e) else cont.resume(list ?: emptyList())
                    }
                })
                cont.invokeOnCancellation { sub.dispose() }
            }
        }
}
