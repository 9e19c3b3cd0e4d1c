package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.telnovan.huangmei.ui.user.PswActivityKt

// Parts of the PIN screen (PswActivityKt).

/** The PIN field's text style and keyboard. */
object PswParts {
    /** 28 sp, centred. */
    @JvmStatic
    fun pinTextStyle(): TextStyle = TextStyle(fontSize = 28.sp, textAlign = TextAlign.Center)

    /** The digits-only password keyboard. */
    @JvmStatic
    fun pinKeyboard(): KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
}

/** An action button's label (id 1): [label]. */
class ButtonLabel(private val label: String, private val id: Int) : (RowScope, Composer, Int) -> Unit {
    private val content: @Composable RowScope.() -> Unit = { Text(label) }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = invokeScoped(content, scope, composer, changed)
}

/** The PIN field's decoration (id 9): the prompt while nothing is typed in [pin], then the field. */
class FieldContentLambda(private val pin: MutableState<*>, private val id: Int) :
    (Function2<Composer, Int, Unit>, Composer, Int) -> Unit {
    private val content: @Composable (@Composable () -> Unit) -> Unit = { inner ->
        Box(contentAlignment = Alignment.Center) {
            if ((pin.value as String).isEmpty()) {
                Text("请输入四位数字密码", color = Color.Gray, fontSize = 16.sp)
            }
            inner()
        }
    }

    override fun invoke(inner: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
        invokeScoped(content, inner, composer, changed)
}

/** The PIN field's change handler (id 25): the typed text goes into [pin]. */
class TextChangeLambda(private val pin: MutableState<Any?>, private val id: Int) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        pin.value = text
    }
}

/** The confirm button's action (id 6): hands the typed PIN ([pin]) to [onConfirm]. */
class SubmitLambda(private val onConfirm: (Any?) -> Any?, private val pin: MutableState<*>, private val id: Int) : () -> Unit {
    override fun invoke() {
        onConfirm(pin.value)
    }
}

/** ActionButton's restart block. */
class ActionButtonRestart(
    private val text: String,
    private val onClick: () -> Any?,
    private val modifier: Modifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        PswActivityKt.ActionButton(text, onClick, modifier, composer, changed or 1)
    }
}

/** PswScreen's restart block. */
class PswScreenRestart(
    private val title: String,
    private val onConfirm: (Any?) -> Any?,
    private val onBack: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        PswActivityKt.PswScreen(changed or 1, composer, onBack, title, onConfirm)
    }
}
