package com.telnovan.huangmei.ui.user

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseActivity
import unnamed.LocalKeys

class PswActivity : BaseActivity() {

    private var settingMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "mode" extra counts as setting mode, so the screen saves a new PIN rather than
        // checking one.
        settingMode = intent.getBooleanExtra("mode", true)
        setContent {
            PswScreen(title = if (settingMode) "设置密码" else "验证密码", onBack = ::finish, onConfirm = { pin ->
                when {
                    // Only the length is checked; any other length shows the prompt and leaves the
                    // screen open for another try.
                    pin.length == 4 -> {
                        if (settingMode) {
                            AppPreferences.set(LocalKeys.pin, pin)
                            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show()
                            // The flag is set after saving and cleared after a successful check.
                            AppPreferences.set(LocalKeys.pinFlag, true)
                            finish()
                        } else {
                            // 校验已保存的PIN（未设置时为默认值）
                            val validPin = AppPreferences.get(
                                LocalKeys.pin, LocalKeys.pin.defaultValue
                            )
                            if (pin == validPin) {
                                Toast.makeText(this, "验证成功", Toast.LENGTH_SHORT).show()
                                AppPreferences.set(LocalKeys.pinFlag, false)
                                finish()
                            } else {
                                Toast.makeText(this, "验证失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {
                        Toast.makeText(this, "请输入四位数字密码", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }
}

/**
 * The PIN screen: one centred password field for the 4-digit PIN, focused when the screen opens,
 * and two buttons: [title] hands the typed PIN to [onConfirm], 退出 calls [onBack].
 * (PswActivityKt.java is the compiled form of these two composables.)
 */
@Composable
fun PswScreen(title: String, onConfirm: (String) -> Unit, onBack: () -> Unit) {
    // Created once; the text and the focus requester survive recompositions.
    var pin by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    focusOnLaunch(focusRequester)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.yellow_transparent2))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicTextField(
            value = pin,
            onValueChange = { pin = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            textStyle = TextStyle(fontSize = 28.sp, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.Center) {
                    if (pin.isEmpty()) {
                        Text("请输入四位数字密码", color = Color.Gray, fontSize = 16.sp)
                    }
                    innerTextField()
                }
            },
        )
        ActionButton(title, { onConfirm(pin) }, Modifier.padding(top = 16.dp))
        ActionButton("退出", onBack, Modifier.padding(top = 16.dp))
    }
}

/** A button with 4 dp rounded corners in the app's primary colour, labelled [text]. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.colorPrimary), contentColor = Color.White),
    ) {
        Text(text)
    }
}
