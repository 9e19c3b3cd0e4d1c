package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telnovan.huangmei.ui.user.LoginActivity

/** Sends a user who must be signed in for an action (rating an artist...) to the login screen. */
object LoginHelper {
    @JvmStatic
    fun startLogin(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
