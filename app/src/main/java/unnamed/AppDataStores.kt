package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object AppDataStores {
    // Reflection metadata for the appPreferencesDataStore delegate.
    @JvmField
    val delegatedProperties: Array<PropertyRef> = arrayOf<PropertyRef>(
        PropertyReference1Impl(
            AppDataStores::class.java,
            "appPreferencesDataStore",
            "getAppPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;",
            1
        )
    )

    @JvmField
    val appPreferencesDelegate: StoreDelegate

    /**
     * The delegate's scope pairs a new job with IoDispatcher.instance. delegatedProperties[0]
     * describes this delegate.
     */
    init {
        val produceFile = IndexedLambda(21)
        val io = IoDispatcher.instance
        val job = JobFactory.newJob()
        val scope = ScopeFactory.create(ContextMath.plus(job, io))
        appPreferencesDelegate = StoreDelegate(scope, produceFile)
    }
}
