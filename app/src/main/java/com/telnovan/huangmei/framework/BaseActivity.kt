package com.telnovan.huangmei.framework

import android.app.Activity
import android.app.AlertDialog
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
import cn.bmob.v3.BmobObject
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.UpdateListener
import unnamed.AppHelper
import unnamed.LocalKeys
import unnamed.contactSupport
import unnamed.showToast

/**
 * Base of the app's screens: window styling, a loading indicator, the network check and the
 * agreement pages.
 */
open class BaseActivity : AppCompatActivity() {

    /** This screen, for code that keeps the older field name. */
    lateinit var mContext: Activity

    val ctx: Context @JvmName("ctxOfScreen") get() = mContext

    /** This screen as a Context (the old screens' call). */
    fun getCtx(): Context = mContext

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
    fun openWeb(url: String, title: String? = null, cover: String? = null, abs: String? = null) {
        AppHelper.openWeb(this, url, title, cover, abs, null, 0)
    }

    /**
     * Lets the user report that an item is wrong: [type] says which table the item with [objectId]
     * is in (3 video, 4 accompaniment, 5 show); the report counts one more warning on it. Without
     * an item the feedback page opens instead.
     */
    @JvmOverloads
    fun showErrorDialog(type: Int = 0, objectId: String? = null) {
        val table = when (type) {
            3 -> "HmVideo"
            4 -> "Acc"
            5 -> "HmShow"
            else -> null
        }
        if (table == null || objectId.isNullOrBlank()) {
            contactSupport()
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.report_error_title)
            .setMessage(R.string.report_error_message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                val item = BmobObject(table)
                item.increment("warningCount")
                item.update(objectId, object : UpdateListener() {
                    override fun done(e: BmobException?) {
                        showToast(getString(if (e == null) R.string.report_thanks else R.string.server_error_fixing))
                    }
                })
            }
            .show()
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
