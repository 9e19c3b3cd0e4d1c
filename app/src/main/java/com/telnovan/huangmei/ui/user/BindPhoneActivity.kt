/*
 * Binds a verified phone number to the signed-in Bmob user through a Compose form. The activity
 * owns the form's state holders and passes them, with its requestCode and submit methods, to
 * BindPhoneScreen, which displays them and calls back on user actions. requestCode asks Bmob to
 * send an SMS code and starts a countdown. submit checks the code with Bmob, then writes the
 * number onto the current user and closes on success.
 */
package com.telnovan.huangmei.ui.user

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import cn.bmob.v3.BmobSMS
import cn.bmob.v3.BmobUser
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListener
import cn.bmob.v3.listener.UpdateListener

import com.couplower.qin.R
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity

import kotlin.text.Regex

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import androidx.compose.ui.focus.FocusRequester as FocusTarget
import androidx.core.content.ContextCompat
import com.telnovan.huangmei.ui.theme.CoupleTheme as HuangmeiTheme
import unnamed.StatusBarHelper
import unnamed.ToastHelper

class BindPhoneActivity : BaseActivity() {

    /**
     * These state holders are shared with BindPhoneScreen, and the callbacks below write to them,
     * so a change made inside a Bmob callback recomposes the form.
     */
    private val phoneNumber = mutableStateOf("")
    private val verifyCode = mutableStateOf("")
    private val codeSent = mutableStateOf(false)
    private val countdown = mutableStateOf(0)
    private val phoneError = mutableStateOf<String?>(null)
    private val codeError = mutableStateOf<String?>(null)
    /**
     * Validation failures call requestFocus on these, which moves focus to the matching field.
     */
    private val phoneErrorShake = FocusTarget()
    private val codeErrorShake = FocusTarget()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.transparentStatusBarFullScreen()
        StatusBarHelper.setStatusBarColor(this, mContext.getColor(R.color.transparent))
        // 进入页面时，如果用户名是有效手机号，则自动填充
        val currentPhone = BmobUser.getCurrentUser(User::class.java).username
        // The phone field is prefilled only when the stored username matches this mobile-number
        // pattern; otherwise it starts empty.
        if (!currentPhone.isNullOrEmpty() && Regex("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$").matches(currentPhone)) {
            phoneNumber.value = currentPhone
        }
        setContent {
            HuangmeiTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The screen receives the state objects themselves, not their current values,
                    // so it can both read and edit them.
                    BindPhoneScreen(
                        phoneNumber = phoneNumber,
                        verifyCode = verifyCode,
                        codeSent = codeSent,
                        countdown = countdown,
                        phoneError = phoneError,
                        codeError = codeError,
                        phoneErrorShake = phoneErrorShake,
                        codeErrorShake = codeErrorShake,
                        onRequestCode = ::requestCode,
                        onSubmit = ::submit
                    )
                }
            }
        }
    }

    private fun requestCode() {
        val phoneInput = phoneNumber.value.trim()
        // Only a minimum length is checked here: a 10-character input is rejected, while a
        // 12-character input goes on to the server.
        if (phoneInput.length < 11) {
            phoneError.value = "请输入正确的手机号码"
            phoneErrorShake.requestFocus()
            return
        }

        BmobSMS.requestSMSCode(phoneInput, "bind", object : QueryListener<Int>() {
            override fun done(smsId: Int?, e: BmobException?) {
                if (e != null) {
                    mContext?.let { ToastHelper.show(it, "发送失败", ContextCompat.getMainExecutor(it)) }
                } else {
                    mContext?.let { ToastHelper.show(it, "发送成功，请等待接收短信", ContextCompat.getMainExecutor(it)) }
                    // codeSent turns true only after Bmob reports that the SMS was sent; a failed
                    // send leaves it unchanged.
                    codeSent.value = true
                    // 启动倒计时
                    lifecycleScope.launch {
                        // Counts 60, 59, … 1, one second apart, then resets to 0. The coroutine
                        // runs in lifecycleScope, so it is cancelled when the activity is
                        // destroyed.
                        for (i in 60 downTo 1) {
                            countdown.value = i
                            delay(1000)
                        }
                        countdown.value = 0
                    }
                }
            }
        })
    }

    /**
     * Checks run in order: phone length, code length, then server verification, and the user is
     * updated only after verification passes. Each failed check returns early.
     */
    private fun submit() {
        val phoneInput = phoneNumber.value.trim()
        val codeInput = verifyCode.value.trim()

        if (phoneInput.length < 11) {
            phoneError.value = "请输入正确的手机号码"
            phoneErrorShake.requestFocus()
            return
        }

        // Any code shorter than 6 characters is rejected with both a toast and an inline field
        // error.
        if (codeInput.length < 6) {
            mContext?.let { ToastHelper.show(it, "请输入6位验证码", ContextCompat.getMainExecutor(it)) }
            codeError.value = "请输入6位验证码"
            codeErrorShake.requestFocus()
            return
        }

        // 验证码验证：使用 Bmob 的 verifySmsCode 方法
        BmobSMS.verifySmsCode(phoneInput, codeInput, object : UpdateListener() {
            override fun done(e: BmobException?) {
                if (e == null) { // 验证通过
                    // 获取当前用户并更新其手机号
                    val user = BmobUser.getCurrentUser(User::class.java).apply {
                        mobilePhoneNumber = phoneInput
                        mobilePhoneNumberVerified = true
                    }
                    user.update(object : UpdateListener() {
                        override fun done(e2: BmobException?) {
                            if (e2 == null) {
                                mContext?.let { ToastHelper.show(it, "绑定成功", ContextCompat.getMainExecutor(it)) }
                                // The screen closes only after the server accepts the update.
                                finish()
                            } else {
                                val errorMsg = e2.localizedMessage
                                val errorCode = e2.errorCode
                                // Error code 209 gets its own message, telling the user the number
                                // is already bound to another account; every other failure shows a
                                // generic one.
                                if (errorCode == 209) {
                                    mContext?.let { ToastHelper.show(it, "绑定失败,此手机号已绑定其他账号", ContextCompat.getMainExecutor(it)) }
                                } else {
                                    mContext?.let { ToastHelper.show(it, "绑定失败", ContextCompat.getMainExecutor(it)) }
                                }
                            }
                        }
                    })
                } else {
                    // The toast includes Bmob's error code and message so the reason for the
                    // failed verification is visible.
                    val message = "验证码验证失败：${e.errorCode}-${e.message}"
                    mContext?.let { ToastHelper.show(it, message, ContextCompat.getMainExecutor(it)) }
                }
            }
        })
    }
}
