/*
 * Runs a username and password login through awaitUserLogin and records the Result in the view
 * model's _state flow.
 */
package com.telnovan.huangmei.ui.user

import kotlinx.coroutines.flow.update

suspend fun LoginViewModel.performBackdoorLogin(username: String, password: String) {
    awaitUserLogin(username, password)
        .onSuccess {
            // Success raises both attempts and successes, so one failure then one success leaves
            // them at 2 and 1.
            _state.update { it.copy(message = "登录成功", attempts = it.attempts + 1, successes = it.successes + 1) }
        }
        .onFailure { t ->
            _state.update { it.copy(message = "登录失败: ${t.message}", attempts = it.attempts + 1) }
        }
}
