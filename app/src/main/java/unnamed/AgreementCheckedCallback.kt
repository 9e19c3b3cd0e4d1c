package unnamed

import com.telnovan.huangmei.ui.user.LoginActivity

/**
 * The login screen's agreement check box handler (case 24 of the first commit's UiCallback, whose
 * other cases are library internals and handlers of screens rewritten since): stores the ticked state.
 */
class AgreementCheckedCallback(private val activity: LoginActivity) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        activity.agreementChecked.value = checked
    }
}
