package unnamed

import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.ui.profile.ProfileFragment

/**
 * Click actions that carry a flag, by [kind]. 4: the youth-mode dialog's confirm button, which
 * turns youth mode off when [flag] (it is on) and on otherwise, closes the dialog and rereads the
 * profile state.
 */
class FlagLambda(private val owner: Any, private val flag: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val fragment = owner as ProfileFragment
        AppPreferences[LocalKeys.YOUTH_MODE] = !flag
        fragment.youthDialogVisible.value = false
        fragment.viewModel.refreshState()
    }
}
