/*
 * Renders the login screen as a stateless Compose layout. Each text, error, flag and countdown
 * label comes in as a parameter, and each tap or edit leaves through a callback. The caller
 * therefore holds all state and recomposes the screen with new values. Nothing here validates
 * input or sends requests; the callbacks do that. The file-level JvmName lets Java call the
 * composable as a static member of LoginScreens.
 */
@file:JvmName("LoginScreens")

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The login screen: phone number and SMS code fields (each with its error text and a focus
 * requester to jump to it), the code button whose text counts down, the agreement check box with
 * links to the agreement and the privacy policy, the login button once a code was sent, and QQ /
 * WeChat sign-in when [isAgreed] (the privacy policy was accepted). A long press on the title
 * signs in with an account instead: the phone field holds the username, the code field the password.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginScreen(
    phoneInput: String,
    codeInput: String,
    phoneError: String?,
    codeError: String?,
    agreementChecked: Boolean,
    authButtonText: String,
    loginButtonVisible: Boolean,
    isAgreed: Boolean,
    phoneFocus: FocusRequester,
    codeFocus: FocusRequester,
    onPhoneChange: (String) -> Unit,
    onCodeChange: (String) -> Unit,
    onRequestCode: () -> Unit,
    onLogin: () -> Unit,
    onQqLogin: () -> Unit,
    onWechatLogin: () -> Unit,
    onAgreementChange: (Boolean) -> Unit,
    onOpenAgreement: () -> Unit,
    onOpenPrivacy: () -> Unit,
    onBack: () -> Unit,
    onAccountLogin: () -> Unit,
) {
    // statusBarsPadding comes after background, so the colour fills behind the status bar while
    // the content starts below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .statusBarsPadding()
            .padding(horizontal = 24.dp),
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
        }
        Spacer(Modifier.height(24.dp))
        // onClick is an empty lambda because combinedClickable requires one. Only the long press
        // acts, so a short tap on the title is ignored.
        Text(
            text = "手机号登录",
            fontSize = 26.sp,
            modifier = Modifier.combinedClickable(onClick = {}, onLongClick = onAccountLogin),
        )
        Text(text = "未注册的手机号验证后自动创建账号", fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(24.dp))
        // The field keeps no text of its own, so typing shows nothing until the caller passes the
        // new text back as phoneInput. A null phoneError clears the error colour and also removes
        // the supporting-text slot.
        OutlinedTextField(
            value = phoneInput,
            onValueChange = onPhoneChange,
            label = { Text("手机号") },
            isError = phoneError != null,
            supportingText = phoneError?.let { { Text(it) } },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth().focusRequester(phoneFocus),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the code field whatever width the row has left after the spacer and
            // the code button.
            OutlinedTextField(
                value = codeInput,
                onValueChange = onCodeChange,
                label = { Text("验证码") },
                isError = codeError != null,
                supportingText = codeError?.let { { Text(it) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.weight(1f).focusRequester(codeFocus),
            )
            Spacer(Modifier.width(8.dp))
            // Nothing here disables this button while authButtonText counts down, so every tap
            // reaches onRequestCode.
            TextButton(onClick = onRequestCode) { Text(authButtonText) }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box shows only agreementChecked. onAgreementChange must feed the new value back,
            // or the box will not toggle.
            Checkbox(checked = agreementChecked, onCheckedChange = onAgreementChange)
            Text("我已阅读并同意", fontSize = 13.sp)
            TextButton(onClick = onOpenAgreement) { Text("《用户协议》", fontSize = 13.sp) }
            Text("和", fontSize = 13.sp)
            TextButton(onClick = onOpenPrivacy) { Text("《隐私政策》", fontSize = 13.sp) }
        }
        // While loginButtonVisible is false, the button is left out of the layout entirely, not
        // just disabled.
        if (loginButtonVisible) {
            Button(onClick = onLogin, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) { Text("登录") }
        }
        // This depends on isAgreed, not on agreementChecked, so ticking the box here does not by
        // itself reveal the other sign-in buttons.
        if (isAgreed) {
            Spacer(Modifier.height(32.dp))
            Text(
                "其他登录方式",
                fontSize = 13.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            // spacedBy with CenterHorizontally keeps the two buttons 16 dp apart and centres the
            // pair in the full-width row.
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            ) {
                OutlinedButton(onClick = onQqLogin) { Text("QQ登录") }
                OutlinedButton(onClick = onWechatLogin) { Text("微信登录") }
            }
        }
    }
}
