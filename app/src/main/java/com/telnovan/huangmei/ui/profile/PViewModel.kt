/*
 * Holds the profile screen's UI state in one MutableStateFlow that is exposed read-only as
 * uiState. buildMenu fills the menu rows and badge flag from settings and notificationsDisabled.
 * refreshState pulls youth mode, notifications and the rating summary from AppPreferences and
 * QueryValueHelper. The two methods write separate fields, and init runs each once. switchLanguage
 * saves the choice, changes the app locale only when needed, then refreshes.
 */
package com.telnovan.huangmei.ui.profile

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import com.telnovan.huangmei.data.repository.RatingBmobRepository
import com.telnovan.huangmei.data.source.local.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.LocalKeys
import unnamed.PSettings
import unnamed.PUiState
import unnamed.QueryValueHelper
import unnamed.RepositoryProvider

class PViewModel(
    val settings: PSettings = PSettings(false, false, false, true, true, true, false)
) : ViewModel() {

    /**
     * Declared in the same order in which buildMenu lists its rows.
     */
    enum class PMenuKind {
        MINA_BANNER, YOUTH_MODE, NOTIFICATION, LANGUAGE,
        MINE_VIDEO, FONT, RATE_US, FEEDBACK, SHARE, PERSONALIZATION, ABOUT
    }

    val repository: RatingBmobRepository = RepositoryProvider.getRatingRepository()
    /**
     * Every write goes through update with copy, so fields set by one method survive the other's
     * writes.
     */
    val state = MutableStateFlow(PUiState(emptyList(), 0, null, null, false, false, false, true, false))
    val uiState: StateFlow<PUiState> = state.asStateFlow()

    /** 是否禁用通知（外部可写） */
    var notificationsDisabled = false

    init {
        // notificationsDisabled is still false here; a later change to it shows in the menu only
        // after buildMenu runs again.
        buildMenu()
        refreshState()
    }

    /** 构建菜单列表，根据 PSettings 决定哪些项可见 */
    fun buildMenu() {
        val s = settings
        val items = listOf(
            PMenuItem(PMenuKind.MINA_BANNER, s.minaBanner),
            PMenuItem(PMenuKind.YOUTH_MODE, s.youthMode),
            PMenuItem(PMenuKind.NOTIFICATION, !notificationsDisabled),
            PMenuItem(PMenuKind.LANGUAGE, true),
            PMenuItem(PMenuKind.MINE_VIDEO, s.mineVideo),
            PMenuItem(PMenuKind.FONT, true),
            PMenuItem(PMenuKind.RATE_US, true),
            PMenuItem(PMenuKind.FEEDBACK, s.feedback),
            PMenuItem(PMenuKind.SHARE, s.share),
            PMenuItem(PMenuKind.PERSONALIZATION, s.personalization),
            PMenuItem(PMenuKind.ABOUT, true)
        )
        state.update { it.copy(menuItems = items, showBadge = s.showBadge) }
    }

    fun refreshState() {
        state.update {
            // update may rerun this lambda if the state changes at the same time, so these reads
            // can happen more than once.
            val youthMode = AppPreferences[LocalKeys.YOUTH_MODE]
            val notificationsEnabled = AppPreferences[LocalKeys.NOTIFICATIONS]

            it.copy(
                youthMode = youthMode,
                notificationsEnabled = notificationsEnabled,
                ratingSummary = QueryValueHelper.readRatingSummary()
            )
        }
    }

    fun switchLanguage(traditionalChinese: Boolean) {
        // Stored as 3 for Traditional Chinese and 1 otherwise.
        AppPreferences[LocalKeys.LANGUAGE] = if (traditionalChinese) 3 else 1
        val locales = LocaleListCompat.forLanguageTags(
            if (traditionalChinese) "zh-Hant" else "zh-CN"
        )
        val currentLocales = AppCompatDelegate.getApplicationLocales()
        // An empty locale list gives null here, which forces the new locales to be set.
        val currentPrimary = currentLocales[0]
        val targetPrimary = locales[0]

        // Only apply when the primary language or script actually changes
        if (currentPrimary == null || targetPrimary == null ||
            currentPrimary.language != targetPrimary.language ||
            currentPrimary.script != targetPrimary.script) {
            // For example, current zh-CN against target zh-Hant: both languages are zh but the
            // scripts differ (empty versus Hant), so the new list is applied.
            AppCompatDelegate.setApplicationLocales(locales)
        }

        refreshState()
    }

}
