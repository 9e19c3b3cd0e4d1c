/*
 * Exposes each login route as a suspend function: username with password, phone with SMS code, and
 * third-party auth data. Each one hands its continuation to a listener and waits until that
 * listener resumes it. The mutable state flow stays internal to the module, and everyone else
 * reads the read-only uiState.
 */
package com.telnovan.huangmei.ui.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.bmob.v3.BmobSMS
import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginViewModel : ViewModel() {
    internal val _state = MutableStateFlow(UiState())
    val uiState = _state.asStateFlow()

    /**
     * A fresh user object is built on every call, and its credentials must be set before login is
     * invoked on it.
     */
    suspend fun awaitUserLogin(username: String, password: String) = suspendCancellableCoroutine {
        User().apply {
            setUsername(username)
            setPassword(password)
        }.login(UserLoginListener(it))
    }

    suspend fun awaitMobileLogin(phone: String, sms: String) = suspendCancellableCoroutine {
        BmobUser.signOrLoginByMobilePhone(phone, sms, MobileLoginListener(it))
    }

    suspend fun awaitSmsCode(phone: String) = suspendCancellableCoroutine {
        BmobSMS.requestSMSCode(phone, "bind", SmsCodeListener(it))
    }

    /**
     * The auth object is passed through unchanged, so the caller must have filled in the
     * third-party credentials.
     */
    suspend fun awaitQQLogin(auth: BmobUser.BmobThirdUserAuth) = suspendCancellableCoroutine {
        BmobUser.loginWithAuthData(auth, QqJsonLoginListener(it))
    }

    companion object {
        /**
         * The factory lets ViewModelProvider create the view model without constructor arguments.
         */
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer { LoginViewModel() }
        }
    }
}
