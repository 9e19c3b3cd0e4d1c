package unnamed

import com.telnovan.huangmei.ui.user.LoginActivity

/**
 * The login screen's plain click handlers, one class for four of them; id picks the body:
 * 1 asks for an SMS code, 2 logs in with phone and code, 3 opens the user agreement, any other
 * id the privacy policy.
 */
class LoginClickAction(private val activity: LoginActivity, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> activity.requestSmsCode()
            2 -> activity.loginByMobile()
            3 -> activity.openUserAgreement()
            else -> activity.openPrivacy()
        }
    }
}
