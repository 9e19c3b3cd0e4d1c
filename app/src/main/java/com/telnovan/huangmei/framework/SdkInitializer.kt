package com.telnovan.huangmei.framework

import android.app.Application
import com.telnovan.huangmei.ads.AdUtil
import kotlinx.coroutines.CompletableDeferred

/** The running application, set first thing in [BaseApplication.onCreate]. */
lateinit var application: Application

private val sdkInitialized = CompletableDeferred<Unit>()

fun getApp(): Application = application

/** Starts the outside SDKs once per process; the ad SDK itself waits for the privacy agreement. */
fun initSdks(app: Application) {
    AdUtil.initSdk(app)
    sdkInitialized.complete(Unit)
}

/** Suspends until [initSdks] has run, so requests are not made before the SDKs are set up. */
suspend fun awaitSdkInitialized() = sdkInitialized.await()
