package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.couplower.qin.R
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.ui.opera.runComposable

/**
 * The buttons of the opera screen's "delete the downloaded file?" dialog, as composable content:
 * id 0 the confirm button (deletes), any other id the cancel button.
 */
class OperaDialogContent(private val activity: OperaActivity, private val id: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        if (id == 0) {
            TextButton(onClick = { activity.deleteDownloaded() }) { Text(stringResource(R.string.confirm)) }
        } else {
            TextButton(onClick = { activity.unusedFlag.value = false }) { Text(stringResource(R.string.cancel)) }
        }
    }

    override fun invoke(composer: Composer, changed: Int) = runComposable(content, composer, changed)
}
