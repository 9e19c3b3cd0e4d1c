/*
 * Builds the app's single Preferences DataStore delegate once, when the object is initialized, and
 * stores its data under the name app_preferences. The delegate is read as an extension-style
 * property of a Context, and delegatedProperties holds the matching property metadata.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope as ScopeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty as PropertyRef

object AppDataStores {
    // Reflection metadata for the appPreferencesDataStore delegate.
    @JvmField
    val delegatedProperties: Array<PropertyRef<*>> = arrayOf<PropertyRef<*>>(
        PropertyReference1Impl(
            AppDataStores::class.java,
            "appPreferencesDataStore",
            "getAppPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
            1
        )
    )

    /**
     * The preferencesDataStore delegate caches the store it creates, so repeated reads return one
     * instance.
     */
    @JvmField
    val appPreferencesDelegate: ReadOnlyProperty<Context, androidx.datastore.core.DataStore<Preferences>>

    /**
     * The delegate's scope pairs a new job with IoDispatcher.instance. delegatedProperties[0]
     * describes this delegate.
     */
    init {
        // Returns an empty migration list for every Context, so no migrations run.
        val produceFile = { _: Context -> listOf<DataMigration<Preferences>>() }
        val io = Dispatchers.IO
        // A SupervisorJob keeps one failed child coroutine from cancelling the scope the store
        // works in.
        val job = SupervisorJob()
        val scope = ScopeFactory(job + io)
        appPreferencesDelegate = preferencesDataStore("app_preferences", null, produceFile, scope)
    }
}
