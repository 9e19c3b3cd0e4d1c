/*
 * Lays out the phone-binding form as a stateless screen. Every value it shows and edits lives in
 * the MutableState holders passed in, and the two callbacks do the sending and the submitting.
 * Editing a field writes its holder and clears that field's error in the same step, so an error
 * stays only until the next keystroke. The caller validates, and may then set an error and request
 * focus through the matching FocusRequester. The send button's label and enabled state follow
 * countdown and codeSent.
 */
package com.telnovan.huangmei.ui.user

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Binding a phone number to the signed-in account: the number, the SMS code with its send button
 * (which counts down while [countdown] is above 0), each field's error text, and the bind button.
 * Typing into a field clears its error; the focus requesters let the activity jump to a wrong field.
 */
@Composable
fun BindPhoneScreen(
    phoneNumber: MutableState<String>,
    verifyCode: MutableState<String>,
    codeSent: MutableState<Boolean>,
    countdown: MutableState<Int>,
    phoneError: MutableState<String?>,
    codeError: MutableState<String?>,
    phoneErrorShake: FocusRequester,
    codeErrorShake: FocusRequester,
    onRequestCode: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .padding(24.dp),
    ) {
        Text("绑定手机号", fontSize = 26.sp)
        Text(
            "绑定后可使用手机号验证码登录",
            fontSize = 13.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(24.dp))
        // With no error, supportingText gets null rather than an empty Text, so the field shows no
        // supporting line under it.
        OutlinedTextField(
            value = phoneNumber.value,
            onValueChange = {
                phoneNumber.value = it
                phoneError.value = null
            },
            label = { Text("手机号") },
            isError = phoneError.value != null,
            supportingText = phoneError.value?.let { { Text(it) } },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth().focusRequester(phoneErrorShake),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The code field uses a number-password keyboard and, through weight(1f), takes
            // whatever width the send button leaves.
            OutlinedTextField(
                value = verifyCode.value,
                onValueChange = {
                    verifyCode.value = it
                    codeError.value = null
                },
                label = { Text("验证码") },
                isError = codeError.value != null,
                supportingText = codeError.value?.let { { Text(it) } },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                modifier = Modifier.weight(1f).focusRequester(codeErrorShake),
            )
            Spacer(Modifier.width(8.dp))
            // The button is enabled only when countdown is exactly 0, so it cannot send again
            // while a countdown is running.
            TextButton(onClick = onRequestCode, enabled = countdown.value == 0) {
                Text(
                    when {
                        // The cases are checked in order. A countdown of 45 shows "45s". At 0
                        // after a code went out, it reads "get again". At 0 before any code, it
                        // reads "get code".
                        countdown.value > 0 -> "${countdown.value}s"
                        codeSent.value -> "重新获取"
                        else -> "获取验证码"
                    }
                )
            }
        }
        // Nothing is checked here; onSubmit decides what is valid.
        Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text("绑定")
        }
    }
}
