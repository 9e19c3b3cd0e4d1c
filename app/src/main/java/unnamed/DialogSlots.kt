package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.couplower.qin.R
import com.telnovan.huangmei.ui.opera.runComposable

/** Fixed dialog contents of the opera screens. */
object DialogSlots {
    /** Title of the opera screen's delete dialog. */
    @JvmField
    val operaDialogPart: (Composer, Int) -> Unit = TitleText(R.string.confirm_delete_downloaded)

    /** Title of the downloaded-operas screen's delete dialog. */
    @JvmField
    val cachedOperaDialogPart: (Composer, Int) -> Unit = TitleText(R.string.confirm_delete_downloaded)

    private class TitleText(private val textRes: Int) : (Composer, Int) -> Unit {
        private val content: @Composable () -> Unit = { Text(stringResource(textRes)) }

        override fun invoke(composer: Composer, changed: Int) = runComposable(content, composer, changed)
    }
}
