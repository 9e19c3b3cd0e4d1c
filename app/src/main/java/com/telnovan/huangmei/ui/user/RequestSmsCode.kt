/*
 * Requests an SMS code and turns the Result into a user message plus counters on the view model
 * state.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.exception.BmobException
import kotlinx.coroutines.flow.update

/**
 * Sends SMS code and updates login state according to backend errors.
 */
suspend fun LoginViewModel.sendSmsCode(phone: String) {
    awaitSmsCode(phone)
        .onSuccess {
            // smsSent counts only successful sends, while attempts counts every request.
            _state.update { it.copy(message = "发送成功，请等待接收短信", attempts = it.attempts + 1, smsSent = it.smsSent + 1) }
        }
        .onFailure { t ->
            val message = if ((t as? BmobException)?.errorCode == 10010) {
                "此号码已超过发送次数上限"
            } else {
                "发送失败"
            }
            // Only a BmobException with error code 10010 gets the specific message, and any other
            // throwable gets the generic one.
            _state.update { it.copy(message = message, attempts = it.attempts + 1) }
        }
}
