/*
 * Signs in with a QQ token, then tags the current user's loginBy as qq and saves it before
 * reporting success in state.
 */
package com.telnovan.huangmei.ui.user

import cn.bmob.v3.BmobUser
import com.telnovan.huangmei.data.model.QQLoginResponse
import com.telnovan.huangmei.data.model.User
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun LoginViewModel.qqLogin(qInfo: QQLoginResponse) {
    val third = BmobUser.BmobThirdUserAuth(
        "qq",
        qInfo.access_token,
        qInfo.expires_in.toString(),
        qInfo.openid
    )
    awaitQQLogin(third)
        .onFailure { t ->
            _state.update { it.copy(message = "授权失败", attempts = it.attempts + 1) }
            // This returns from qqLogin itself, so a failed sign-in never reaches the user update.
            return
        }
    // With no current user, the function ends without touching state.
    val currentUser = User.getCurrentUser(User::class.java) ?: return
    currentUser.loginBy = "qq"
    // Suspends until the update callback fires, and UserUpdateListener resumes the same way
    // whether or not the save failed.
    suspendCancellableCoroutine<Unit> { cont -> currentUser.update(UserUpdateListener(cont)) }
    _state.update { it.copy(message = "授权成功", attempts = it.attempts + 1, successes = it.successes + 1) }
}
