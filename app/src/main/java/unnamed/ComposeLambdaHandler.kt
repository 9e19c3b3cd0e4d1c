package unnamed

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as UiComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telnovan.huangmei.data.model.HmVideo
import com.telnovan.huangmei.ui.home.HomeMainFragment as HomeVideoPage
import com.telnovan.huangmei.ui.opera.OperaActivityContent as OperaScreenContent
import com.telnovan.huangmei.ui.opera.OperasActivity
import com.telnovan.huangmei.ui.theme.CoupleTheme

// Bodies of several two-argument lambdas; caseId selects which one runs.
class ComposeLambdaHandler(
    @JvmField val capturedValue: Any?,
    @JvmField val caseId: Int
) : (Any?, Any?) -> Any? {
    /**
     * Secondary form ignores its first argument and swaps the other two into the primary order.
     */
    constructor(unused: Int, caseId: Int, capturedValue: Any?) : this(capturedValue, caseId)

    /** Runs this lambda as composable content, e.g. case 26 as the Operas screen in setContent. */
    @Composable
    fun widget() {
        invoke(currentComposer, 0)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only cases 18 and 26 have callers.
        return when (caseId) {
            18 -> {
                val page = capturedValue as HomeVideoPage
                val video = p1 as HmVideo
                val imageView = p2 as ImageView?
                // Opens the video from the page's host activity, passing the tapped ImageView
                // along.
                VideoLauncher.openVideo(page.requireActivity(), video, imageView)
                Unit
            }
            26 -> {
                val activity = capturedValue as OperasActivity
                val composer = p1 as UiComposerImpl
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    AppTheme.themed(composableLambdaInstance(-2047902538, true, OperaScreenContent(activity, 2)), composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The first commit's last branch drew PswActivity's content through
            // ActivityDispatchLambda; PswActivity sets its own content (PswScreen), and no caller
            // builds this class with another case.
            else -> throw IllegalArgumentException("No lambda $caseId")
        }
    }

    /**
     * The app theme (CoupleTheme) around a composable lambda, called in compiled form: the content,
     * the composer and the changed flags.
     */
    private object AppTheme {
        private val themedContent: @Composable (@Composable () -> Unit) -> Unit = { content -> CoupleTheme(content) }

        // A composable lambda reports arity 2 to Kotlin's cast check: call it through ComposableLambda.
        fun themed(content: Any, composer: UiComposerImpl, changed: Int) {
            (themedContent as ComposableLambda).invoke(content, composer, changed)
        }
    }
}
