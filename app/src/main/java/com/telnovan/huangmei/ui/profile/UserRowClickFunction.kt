/*
 * Handles a tap on the profile's user row by opening the login screen when there is no current
 * user, and the user info screen otherwise.
 */
package com.telnovan.huangmei.ui.profile

import android.content.Intent
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.ui.user.LoginActivity
import com.telnovan.huangmei.ui.user.UserInfoActivity

internal class UserRowClickFunction(
    private val receiver: ProfileFragment
) : () -> Unit {

    override fun invoke() {

        val receiver = receiver

        if (User.getCurrentUser(com.telnovan.huangmei.data.model.User::class.java) == null) {
            // requireContext throws if the fragment is not attached, so this must run only while
            // it is attached.
            val context = receiver.requireContext()
            context.startActivity(
                Intent(context, LoginActivity::class.java)
            )
        } else {
            val context = receiver.requireContext()
            context.startActivity(
                Intent(context, UserInfoActivity::class.java)
            )
        }
    }
}
