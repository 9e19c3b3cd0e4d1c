/*
 * Applies the Result of a phone-plus-code login to the view model state.
 */
package com.telnovan.huangmei.ui.user

import kotlinx.coroutines.flow.update

suspend fun LoginViewModel.performMobileLogin(phone: String, code: String) {
    awaitMobileLogin(phone, code)
        .onSuccess {
            // Only successes grows on this path, while attempts and message keep their previous
            // values.
            _state.update { it.copy(successes = it.successes + 1) }
        }
        .onFailure { t ->
            _state.update { it.copy(message = "验证失败${t.message ?: ""}", attempts = it.attempts + 1) }
        }
}
