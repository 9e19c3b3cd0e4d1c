package com.telnovan.huangmei.framework

import android.app.Application
import android.util.Log
import androidx.work.Configuration
import com.telnovan.huangmei.data.source.local.AbstractHandler
import com.telnovan.huangmei.data.source.local.AppDatabase
import com.telnovan.huangmei.data.source.local.AppPreferences
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.AppDataStores

/**
 * The application: sets up the preferences store, then the outside SDKs (see SdkInitializer.kt).
 * It also gives WorkManager its configuration, so the download and statistics workers can be
 * enqueued without the library's start-up provider.
 */
open class BaseApplication : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        instance = this
        application = this
        // A supervisor job, so one failed background write does not cancel the others.
        AppPreferences.scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        AppPreferences.changes = object : AbstractHandler() {
            override fun d(e: Throwable) {
                Log.d("AppPreferences", "preferences store error", e)
            }
        }
        AppPreferences.dataStore = AppDataStores.appPreferencesDelegate.getValue(this, AppDataStores.delegatedProperties[0])
        AppPreferences.initialize()
        // The local stores: Paper holds the old caches that CacheManager and the history move into Room.
        Paper.init(this)
        AppDatabase.initialize(this)
        initSdks(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
    }
}
