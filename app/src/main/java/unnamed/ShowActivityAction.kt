/*
 * Carries out one ShowActivity action chosen by caseIndex and returns Unit, except the view-model
 * case, which returns the ShowViewModel. Indices 0 to 6 open a mini-program detail page, toggle
 * saving for users at level 100 or above, open an organization page, show an error dialog, obtain
 * the view model, copy the edit fields into show and save it, and clear pendingShow; any other
 * index finishes the activity.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.show.SaveShowCallback
import com.telnovan.huangmei.ui.show.ShowActivity
import com.telnovan.huangmei.utils.FeatureUtil
import com.telnovan.huangmei.wxapi.MinaUtilKt
import com.telnovan.huangmei.ui.organization.OrganizationActivity
import com.telnovan.huangmei.ui.show.ShowViewModel

/**
 * Actions of [ShowActivity], selected by [caseIndex].
 */
final class ShowActivityAction(val activity: ShowActivity, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                MinaUtilKt.launchMiniProgram(activity.ctx, 0, "", "/pages/showDetail/index?id=" + activity.show.objectId, 0)
            }
            1 -> {
                val saving = activity.saving
                val currentUser = User.getCurrentUser(User::class.java)
                // only privileged users may toggle
                if (currentUser != null && currentUser.level >= 100) {
                    saving.value = !(saving.value as Boolean)
                    // Guarding on isShowInitialized keeps bindShow from running before show has
                    // been assigned.
                    if (activity.isShowInitialized) {
                        activity.bindShow()
                    }
                }
            }
            2 -> {
                if (!FeatureUtil.isReviewVersion(activity)) {
                    val value = activity.orgName.value as String
                    // drop the part in parentheses
                    val name = if (value.contains("(", false)) value.substring(0, value.indexOf("(")) else value
                    // For example "Troupe (North)" becomes "Troupe " with the trailing space kept,
                    // since only the text before the first "(" survives.
                    OrganizationActivity.start(activity.ctx, name = name)
                }
            }
            3 -> {
                activity.showErrorDialog(5, activity.showId)
            }
            4 -> {
                return ViewModelProvider.create(
                    activity.viewModelStore,
                    ShowViewModel.factory,
                    activity.defaultViewModelCreationExtras
                ).get(ShowViewModel::class)
            }
            5 -> {
                val show = activity.show
                show.title = activity.etTitle.text.toString()
                // Pieces that are empty or a single space are dropped before joining with commas;
                // for example "a1b11c" splits into a, b, "", c and is stored as "a,b,c".
                val plays = activity.etPlay.text.toString().trim().split("1")
                    .filter { it != " " && it != "" }
                show.plays = plays.joinToString(",")
                show.orgName = activity.etOrg.text.toString()
                val artists = activity.etArtist.text.toString().trim().split("1")
                    .filter { it != " " && it != "" }
                show.artists = artists.joinToString(",")
                show.theater = activity.etTheater.text.toString()
                show.info = activity.etInfo.text.toString()
                // The outcome of the update is left to SaveShowCallback rather than handled here.
                show.update(SaveShowCallback(activity))
            }
            6 -> {
                activity.pendingShow.value = null
            }
            else -> {
                activity.finish()
            }
        }
        return Unit
    }
}
