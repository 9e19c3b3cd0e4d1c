package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.couplower.qin.R
import com.telnovan.huangmei.wxapi.WXShareCenter
import com.telnovan.huangmei.wxapi.isWxAppInstalled
import androidx.lifecycle.viewmodel.CreationExtras
import com.telnovan.huangmei.ui.profile.PViewModel

/** The link the user copied last (e.g. an article to publish); "" when there is none. */
fun Context.getClipboardLink(): String = QueryValueHelper.readSharedText(this)

fun Context.toastLong(message: CharSequence?) = showToast(message)

/** Opens the feedback page (the web page lets the user attach a picture, see ui/feedback). */
fun Context.contactSupport() {
    AppHelper.openWeb(this, getString(R.string.feedback_url), getString(R.string.menu_feedback), null, null, null, 0)
}

/** Shares the app's page to a WeChat friend. */
fun Context.share2wxmp() {
    if (!isWxAppInstalled()) {
        showToast(getString(R.string.wechat_not_installed))
        return
    }
    WXShareCenter.Companion.getInstance(this).shareAppLink()
}

/** Opens the app's page in the phone's app market, or on the web when no market app is there. */
fun Context.goAppMarket(packageName: String) {
    val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(market)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** Shares a web page (the app's own, from the profile tab) to a WeChat friend. */
fun Context.onShare(url: String, title: String, thumb: String, abs: String) {
    if (!isWxAppInstalled()) {
        showToast(getString(R.string.wechat_not_installed))
        return
    }
    WXShareCenter.Companion.getInstance(this).shareWebPageToFriend(title, url, thumb, abs)
}

/** Whether the app may draw over other apps (the floating video player of "my videos" needs it). */
fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

/** View-model initializers that take the profile's menu settings, by [kind]; 1 makes the PViewModel. */
class OptionsInitializer(private val options: PSettings, private val kind: Int) : (CreationExtras) -> PViewModel {
    override fun invoke(extras: CreationExtras): PViewModel = PViewModel(options)
}
