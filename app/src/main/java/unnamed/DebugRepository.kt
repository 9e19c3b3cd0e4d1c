package unnamed

import com.telnovan.huangmei.data.source.local.AppPreferences

/** The debug switch the search box's "::debug" / "::-debug" inputs turn on and off. */
object DebugRepository {
    fun setDebugMode(enabled: Boolean) {
        AppPreferences[PrefKeys.debugMode] = enabled
    }
}
