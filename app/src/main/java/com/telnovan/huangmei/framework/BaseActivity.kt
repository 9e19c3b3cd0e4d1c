package com.telnovan.huangmei.framework

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import unnamed.AppHelper
import unnamed.LocalKeys
import unnamed.contactSupport

/**
 * Base of the app's screens: window styling, a loading indicator, the network check and the
 * agreement pages.
 */
open class BaseActivity : AppCompatActivity() {

    /** This screen as a Context, for code that keeps the older field name. */
    lateinit var mContext: Context

    val ctx: Context get() = mContext

    private var loadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mContext = this
        super.onCreate(savedInstanceState)
    }

    /** Draws the content behind a transparent status bar. */
    @JvmOverloads
    fun transparentStatusBarFullScreen(lightIcons: Boolean = false) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !lightIcons
    }

    /** Lets the content run behind a transparent navigation bar. */
    fun transparentNavigationbar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.navigationBarColor = Color.TRANSPARENT
    }

    fun makeNavigetionBarTransparent() = transparentNavigationbar()

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    /** Shows one modal loading indicator; a second call while it shows does nothing. */
    fun showLoading() {
        if (loadingDialog?.isShowing == true || isFinishing) return
        loadingDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading))
            setCancelable(true)
            show()
        }
    }

    /** The same indicator with its own [message]; [cancelable] tells whether Back closes it. */
    fun showLoading(message: String, cancelable: Boolean) {
        if (loadingDialog?.isShowing == true || isFinishing) return
        loadingDialog = ProgressDialog(this).apply {
            setMessage(message)
            setCancelable(cancelable)
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun hasNetwork(): Boolean {
        val cm = getSystemService(ConnectivityManager::class.java) ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Opens the user agreement page whose address the online config gave. */
    fun openUserAgreement() = openWeb(AppPreferences[LocalKeys.USER_AGREEMENT], getString(R.string.user_agreement))

    fun openPrivacy() = openWeb(getString(R.string.privacy_policy_url), getString(R.string.privacy_policy))

    /** Opens [url] in the in-app web page, with its title and, for sharing, its cover and summary. */
    @JvmOverloads
    fun openWeb(url: String, title: String?, cover: String? = null, abs: String? = null) {
        AppHelper.openWeb(this, url, title, cover, abs, null, 0)
    }

    /**
     * Lets the user report a problem with the app: opens the feedback page. (Screens that report
     * a particular item, or a failed load, have their own showErrorDialog(type, id).)
     */
    fun showErrorDialog() {
        contactSupport()
    }

    /**
     * Opens the login screen (ui.user.LoginActivity); with [showHint] a note first says that the
     * action needs a signed-in user.
     */
    @JvmOverloads
    fun openLogin(showHint: Boolean = false) {
        if (showHint) {
            android.widget.Toast.makeText(this, R.string.login_first, android.widget.Toast.LENGTH_SHORT).show()
        }
        startActivity(Intent().setClassName(this, "com.telnovan.huangmei.ui.user.LoginActivity"))
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
