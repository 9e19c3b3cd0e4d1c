/*
 * Hosts a web page screen with a toolbar, a bottom bar, a one-time tip panel and a share action.
 * onCreate wires every listener and loads the page unless the URL matches one of two excluded
 * hosts. The tip stays visible until closeTip stores a preference flag that later launches check.
 * File-chooser results come back through onActivityResult and go to the chooser callback either
 * directly or through an upload task.
 */
package com.telnovan.huangmei.framework

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.couplower.qin.R
import unnamed.BaseActivity
import unnamed.DisplayUtils
import unnamed.FileUploadTask
import unnamed.FileUtils
import unnamed.LongClickListener
import unnamed.MenuInsetsListener
import unnamed.ShareUtils
import unnamed.SimpleDialogBuilder
import unnamed.SpUtils
import unnamed.TipManager
import unnamed.WebClickListener
import unnamed.setInsetsListener

class WebActivity : BaseActivity() {
    /**
     * Only the toolbar's menu item clicks use this instance; the bottom bar gets its own listener.
     */
    private val menuListener = MenuInsetsListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen()
        setContentView(R.layout.activity_web)
        setupToolbarPadding()
        findViewById<View>(R.id.fl_botton).setInsetsListener(MenuInsetsListener(this))

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<Toolbar>(R.id.toolbar).setOnLongClickListener(LongClickListener(this, 0))

        // setPadding replaces all four sides, so only the top keeps a value: 24 times the density,
        // for example 48 px at density 2.0.
        findViewById<Toolbar>(R.id.toolbar).setPadding(
            0,
            (DisplayUtils.getDensity(mContext) * 24f).toInt(),
            0,
            0
        )
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(menuListener)
        setupBottomBar(this)
        // The default of false means a first launch shows the tip panel.
        if (!SpUtils.prefs.getBoolean("web_tip_shown", false)) {
            findViewById<ViewGroup>(R.id.ll_tip).visibility = View.VISIBLE
        }
        findViewById<WebView>(R.id.webview).setOnLongClickListener(LongClickListener(this, 1))
        // Pages from these hosts are not loaded here
        val url = url
        // Copying into a local lets the compiler treat it as non-null; the host check is a plain
        // substring match anywhere in the URL.
        if (url != null && !url.contains("h5.jingju.com") && !url.contains("jinshuju.net")) {
            loadPage()
        }
        findViewById<TextView>(R.id.tv_compatible_mode).setOnClickListener(WebClickListener(this, 0))
        findViewById<TextView>(R.id.tv_share).setOnClickListener(WebClickListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web, menu)
        return true
    }

    /**
     * Any selected item, including home/up, finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    fun showTipDialog(v: View) {
        SimpleDialogBuilder(mContext).apply {
            message = mContext.getString(R.string.web_tip)
            isCancelable = true
            setPositiveButton(getString(R.string.okay)) { _, _ -> }
            // The negative button is the share action; the positive button only dismisses.
            setNegativeButton(getString(R.string.share)) { _, _ ->
                shareWebPage()
            }
            title = getString(R.string.tip)
        }.show()
    }

    fun closeTip(v: View) {
        TipManager.get(mContext).hide(findViewById(R.id.ll_tip))
        findViewById<ViewGroup>(R.id.ll_tip).visibility = View.GONE
        // Persisting the flag keeps onCreate from showing the tip again.
        SpUtils.putBoolean(
            "web_tip_shown", true
        )
    }

    fun shareWebPage() {
        // Each !! throws NullPointerException if that value is null.
        ShareUtils.share(mContext, url!!, title!!, summary!!, imageUrl!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val c = fileChooser
        // Any result other than RESULT_OK hands null to the chooser callback and returns here.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 0 || requestCode == 1) c.filePathCallback.onReceiveValue(null)
            return
        }
        // Request 0 returns the picked Uri as is; request 1 turns it into a file path for an
        // upload task; other codes do nothing.
        when (requestCode) {
            0 -> {
                c.filePathCallback.onReceiveValue(arrayOf(data!!.data))
            }
            1 -> {
                FileUploadTask(c).execute(FileUtils.getPath(c.context, data!!.data))
            }
        }
    }
}
