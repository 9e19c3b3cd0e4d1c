package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.telnovan.huangmei.ui.profile.YouthModeConfirmText

/** Composable contents of the profile tab's buttons. */
object ProfileLambdas {
    /** The youth-mode dialog's confirm button text (CaseLambda kind 3). */
    @JvmField
    val itemContent: @Composable RowScope.() -> Unit = { YouthModeConfirmText() }
}
