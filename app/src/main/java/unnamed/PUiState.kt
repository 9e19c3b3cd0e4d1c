package unnamed

import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.profile.PMenuItem

/**
 * The profile tab's state (PViewModel): the menu, the signed-in user ([ratingSummary], whose
 * ratings of today are counted in [todayRatingCount]) and the switches the menu shows.
 */
data class PUiState(
    val menuItems: List<PMenuItem> = emptyList(),
    /** The signed-in user's artist ratings of today (first page of 5 at most). */
    val todayRatingCount: Int = 0,
    /** The signed-in user, or null (see QueryValueHelper.readRatingSummary). */
    val ratingSummary: User? = null,
    /** A notice to show once (none of PViewModel's calls sets one yet). */
    val message: String? = null,
    /** The admin row (publishing from the clipboard) shows. */
    val showBadge: Boolean = false,
    val youthMode: Boolean = false,
    /** A refresh of the state is running (none of PViewModel's calls sets it yet). */
    val loading: Boolean = false,
    val notificationsEnabled: Boolean = true,
    /** The youth-mode dialog was asked for from outside the tab (none of PViewModel's calls sets it yet). */
    val youthDialogRequested: Boolean = false,
)
