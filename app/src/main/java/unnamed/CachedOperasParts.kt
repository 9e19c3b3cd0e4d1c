package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.ui.opera.CachedOperasActivity
import com.telnovan.huangmei.ui.opera.OperaActivity
import com.telnovan.huangmei.ui.opera.RemoveCachedOperaAction
import com.telnovan.huangmei.ui.opera.runComposable

/**
 * One-argument callbacks of the downloaded-operas screen; id 20: a downloaded opera was tapped,
 * its opera screen opens (which plays the downloaded file).
 */
class ActivityCallback(private val activity: CachedOperasActivity, private val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val opera = p1 as Opera
        OperaActivity.start(activity, opera.objectId, opera.avatar, null)
        return Unit
    }
}

/** Actions of the downloaded-operas screen: id 0 back, 1 close the delete dialog. */
class CachedOperasAction(private val activity: CachedOperasActivity, private val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (id == 0) {
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            activity.pendingDeleteOpera.value = null
        }
        return Unit
    }
}

/** The delete dialog's confirm button for [opera] (the id is the dialog's slot, 8). */
class ActivityOperaContent(
    private val activity: CachedOperasActivity,
    private val id: Int,
    private val opera: Opera,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = { RemoveCachedOperaAction(activity, opera).invoke() }) { Text(stringResource(R.string.delete)) }
    }

    override fun invoke(composer: Composer, changed: Int) = runComposable(content, composer, changed)
}

/** The delete dialog's cancel button (id 1). */
class CachedOperasContent(private val activity: CachedOperasActivity, private val id: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton(onClick = { activity.pendingDeleteOpera.value = null }) { Text(stringResource(R.string.cancel)) }
    }

    override fun invoke(composer: Composer, changed: Int) = runComposable(content, composer, changed)
}
