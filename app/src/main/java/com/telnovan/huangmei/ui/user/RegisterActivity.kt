/*
 * Registers an account through Bmob and, when the username is already taken, logs in with the same
 * credentials instead. RegisterScreen keeps the typed fields in Compose state, checks them and
 * passes them to onRegister. onRegister calls attemptRegister, which builds a User, starts the
 * asynchronous signUp and handles the result in its callback. On success it shows a toast and
 * finishes; an "already taken" failure reuses the same User object for login, and any other
 * failure shows a message. Loading is shown before signUp, and every final branch calls
 * hideLoading.
 */
package com.telnovan.huangmei.ui.user

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import unnamed.QueryValueHelper
import unnamed.TextBuilder
import unnamed.ToastRunnable

class RegisterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContent {
            RegisterScreen(
                onRegister = { username, password ->
                    attemptRegister(username, password)
                }
            )
        }
    }

    /**
     * The username arrives trimmed and non-blank, and the password non-empty but untrimmed, as
     * RegisterScreen passes them. Registration is tried first; login is only a fallback inside the
     * signUp callback.
     */
    private fun attemptRegister(username: String, password: String) {
        showLoading()

        // 先尝试注册
        val user = User()
        user.password = password
        user.username = username
        user.loginBy = "account"
        // When the query returns null, the channel falls back to "develop".
        val channel = QueryValueHelper.query(mContext, "develop")
        user.channel = channel ?: "develop"

        // The listener's done receives a null exception on success and a non-null one on failure.
        // The result is handled only inside this callback, not after signUp returns.
        user.signUp(object : SaveListener<User>() {
            override fun done(s: User?, e: BmobException?) {
                if (e == null) {
                    mContext?.let { 
                        // Because mContext is null-checked, a missing context only skips the
                        // toast; finish and hideLoading still run.
                        ContextCompat.getMainExecutor(it).execute(ToastRunnable(it, "注册成功", Toast.LENGTH_SHORT))
                    }
                    finish()
                    hideLoading()
                } else {
                    // 注册失败，尝试登录
                    hideLoading()
                    // The match is case-sensitive. Only an "already taken" error leads to logging
                    // in with the same username and password; any other error shows the generic
                    // failure message.
                    if ((e.message ?: "").contains("already taken", false)) {
                        // 用户已存在，尝试登录
                        user.login(object : SaveListener<User>() {
                            // This e is login's own error and shadows the signUp error that led
                            // here.
                            override fun done(s: User?, e: BmobException?) {
                                if (e == null) {
                                    mContext?.let { 
                                        ContextCompat.getMainExecutor(it).execute(ToastRunnable(it, "登录成功", Toast.LENGTH_SHORT))
                                    }
                                    finish()
                                    hideLoading()
                                } else {
                                    // Loading was already hidden before login started, so this
                                    // call repeats it.
                                    hideLoading()
                                    // Used only when the message lacks "incorrect". It is empty
                                    // when the error carries no message.
                                    val errorMsg = e.message ?: ""
                                    // Case-sensitive match; "incorrect" is shown as a
                                    // wrong-password message.
                                    val msg = if ((e.message ?: "").contains("incorrect", false)) "密码错误" else errorMsg
                                    // For example, a message containing "incorrect" shows "登录失败:
                                    // 密码错误", a message "timeout" shows "登录失败: timeout", and a null
                                    // message shows "登录失败: " with nothing after it.
                                    mContext?.let { 
                                        TextBuilder.showMessage(it, "登录失败: $msg", ContextCompat.getMainExecutor(it))
                                    }
                                }
                            }
                        })
                    } else {
                        // Any signUp error without "already taken" ends here, including one with a
                        // null message.
                        mContext?.let { 
                            TextBuilder.showMessage(it, "注册失败请稍后重试", ContextCompat.getMainExecutor(it))
                        }
                    }
                }
            }
        })
    }
}

/**
 * Account registration: a username and a password, both required, and the register button that
 * hands them to [onRegister] (which logs in instead when the username is taken).
 */
@Composable
fun RegisterScreen(onRegister: (String, String) -> Unit) {
    // The values survive recomposition because they are remembered, but they are not restored
    // after the activity is recreated.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // A null value means no message is shown. Only the button sets it, and typing in either field
    // clears it.
    var error by remember { mutableStateOf<String?>(null) }
    Column(modifier = Modifier.statusBarsPadding().padding(24.dp)) {
        Text("注册账号", fontSize = 26.sp)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            value = username,
            onValueChange = {
                username = it
                error = null
            },
            label = { Text("用户名") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The error for both fields appears only under this password field.
        OutlinedTextField(
            value = password,
            onValueChange = {
                password = it
                error = null
            },
            label = { Text("密码") },
            singleLine = true,
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
        // A username made only of spaces counts as blank and is rejected. A password of spaces is
        // not empty, so it passes.
        Button(
            onClick = {
                if (username.isBlank() || password.isEmpty()) {
                    error = "请输入用户名和密码"
                } else {
                    // For example, " alice " is sent as "alice", while the password is sent
                    // exactly as typed.
                    onRegister(username.trim(), password)
                }
            },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text("注册")
        }
    }
}
