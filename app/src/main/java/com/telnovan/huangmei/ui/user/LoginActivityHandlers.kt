package com.telnovan.huangmei.ui.user

// The login screen's handlers that LoginScreenContent builds under their compiled names: the two
// text fields' change handlers and the activity methods passed by reference.

class `LoginActivity$onCreate$3$1$1$1`(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(text: String) = activity.onPhoneChange(text)
}

class `LoginActivity$onCreate$3$1$2$1`(private val activity: LoginActivity) : (String) -> Unit {
    override fun invoke(text: String) = activity.onCodeChange(text)
}

class `LoginActivity$onCreate$3$1$5$1`(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() = activity.loginByQq()
}

class `LoginActivity$onCreate$3$1$6$1`(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() = activity.loginByWechat()
}

class `LoginActivity$onCreate$3$1$10$1`(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}

class `LoginActivity$onCreate$3$1$11$1`(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() = activity.loginByAccount()
}

/** Runs LoginViewModel.qqLogin in the view model's scope (QqLoginListener launches it). */
class `LoginViewModel$qqLogin$1`(
    private val viewModel: LoginViewModel,
    private val response: com.telnovan.huangmei.data.model.QQLoginResponse,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.qqLogin(response)
}
