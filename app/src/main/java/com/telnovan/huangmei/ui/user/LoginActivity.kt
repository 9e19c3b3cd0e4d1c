package com.telnovan.huangmei.ui.user

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.ui.theme.CoupleTheme
import com.telnovan.huangmei.wxapi.isWeChatInstalled
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LocalKeys
import unnamed.showToast

/**
 * Sign-in: a phone number with an SMS code, or QQ / WeChat authorization (the WeChat answer comes
 * back through WXEntryActivity). The screen's body is LoginScreenContent, which reads the state
 * holders below; LoginViewModel's state says when to toast, count down or close.
 */
class LoginActivity : BaseActivity() {

    companion object {
        /** Set by the WeChat callback once a WeChat sign-in is stored; the next resume closes login. */
        @JvmField
        var shouldFinishOnResume = false

        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
        private const val CODE_BUTTON_TEXT = "获取验证码"
        private const val COUNTDOWN_SECONDS = 60
    }

    @JvmField
    val viewModel: Lazy<LoginViewModel> = viewModels { LoginViewModel.viewModelFactory }

    /** The QQ Connect session; QqLoginListener stores the granted openid and token on it. */
    lateinit var tencent: Tencent

    @JvmField val phoneInput = mutableStateOf("")
    @JvmField val codeInput = mutableStateOf("")
    @JvmField val phoneError = mutableStateOf<String?>(null)
    @JvmField val codeError = mutableStateOf<String?>(null)
    @JvmField val agreementChecked = mutableStateOf(false)
    @JvmField val authButtonText = mutableStateOf(CODE_BUTTON_TEXT)
    /** The login button shows once a code was sent. */
    @JvmField val loginButtonVisible = mutableStateOf(false)
    @JvmField val phoneErrorEvent = FocusRequester()
    @JvmField val codeErrorEvent = FocusRequester()

    private var countdown: Job? = null
    private var seenAttempts = 0
    private var seenSmsSent = 0
    private var seenSuccesses = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        tencent = Tencent.createInstance(QQ_APP_ID, applicationContext)
        // QQ and WeChat sign-in are offered only once the privacy policy was accepted.
        val isAgreed = !AppPreferences[LocalKeys.doesPrivacyPermissionAccept]
        // The same content as CaseLambda's case 1: the app theme around LoginScreenContent.
        setContent {
            CoupleTheme {
                LoginScreenContent(this, isAgreed).invoke(currentComposer, 0)
            }
        }
        // Counts already reported (before a re-creation) are not acted on again.
        val start = viewModel.value.uiState.value
        seenAttempts = start.attempts
        seenSmsSent = start.smsSent
        seenSuccesses = start.successes
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.value.uiState.collect { render(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldFinishOnResume) {
            shouldFinishOnResume = false
            finish()
        }
    }

    @Deprecated("QQ Connect answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, QqLoginListener(this))
    }

    private fun render(state: UiState) {
        if (state.attempts != seenAttempts) {
            seenAttempts = state.attempts
            hideLoading()
            state.message?.let { showToast(it) }
        }
        if (state.smsSent != seenSmsSent) {
            seenSmsSent = state.smsSent
            loginButtonVisible.value = true
            startCountdown()
        }
        if (state.successes != seenSuccesses) {
            seenSuccesses = state.successes
            hideLoading()
            finish()
        }
    }

    /** The code button counts down one minute after a code was sent, then offers a new one. */
    private fun startCountdown() {
        countdown?.cancel()
        countdown = lifecycleScope.launch {
            for (i in COUNTDOWN_SECONDS downTo 1) {
                authButtonText.value = "${i}s"
                delay(1000)
            }
            authButtonText.value = "重新获取"
        }
    }

    fun onPhoneChange(text: String) {
        phoneInput.value = text
        phoneError.value = null
    }

    fun onCodeChange(text: String) {
        codeInput.value = text
        codeError.value = null
    }

    /** The phone number typed, or null (with the field marked) when it is not 11 digits. */
    private fun checkedPhone(): String? {
        val phone = phoneInput.value.trim()
        if (phone.length != 11 || !phone.all { it.isDigit() }) {
            phoneError.value = "请输入正确的手机号码"
            phoneErrorEvent.requestFocus()
            return null
        }
        return phone
    }

    private fun checkAgreement(): Boolean {
        if (!agreementChecked.value) {
            showToast("请先阅读并同意用户协议和隐私政策")
        }
        return agreementChecked.value
    }

    fun requestSmsCode() {
        // No new code while the last one is still counting down.
        if (countdown?.isActive == true) return
        val phone = checkedPhone() ?: return
        showLoading()
        val vm = viewModel.value
        vm.viewModelScope.launch { vm.sendSmsCode(phone) }
    }

    fun loginByMobile() {
        if (!checkAgreement()) return
        val phone = checkedPhone() ?: return
        val code = codeInput.value.trim()
        if (code.length < 6) {
            codeError.value = "请输入6位验证码"
            codeErrorEvent.requestFocus()
            return
        }
        showLoading()
        val vm = viewModel.value
        vm.viewModelScope.launch { vm.performMobileLogin(phone, code) }
    }

    /** Account login (for accounts made without a phone): the phone field holds the username, the code field the password. */
    fun loginByAccount() {
        if (!checkAgreement()) return
        showLoading()
        val vm = viewModel.value
        vm.viewModelScope.launch { vm.performBackdoorLogin(phoneInput.value.trim(), codeInput.value.trim()) }
    }

    fun loginByQq() {
        if (!checkAgreement()) return
        showLoading()
        tencent.login(this, "all", QqLoginListener(this))
    }

    fun loginByWechat() {
        if (!checkAgreement()) return
        if (!isWeChatInstalled()) {
            showToast(getString(R.string.wechat_not_installed))
            return
        }
        val api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "login"
        })
    }
}
