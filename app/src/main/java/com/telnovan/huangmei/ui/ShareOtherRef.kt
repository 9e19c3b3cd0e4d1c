/*
 * Builds a plain-text share from the page title, URL and app name, then opens the system chooser.
 */
package com.telnovan.huangmei.ui

import android.content.Intent
import com.couplower.qin.R

class ShareOtherRef(private val receiver:SharePendingActivity): Function0<Unit>{
    override fun invoke() {
        val text = receiver.webTitle + " " + receiver.webUrl + "    --【分享自:" + receiver.getString(R.string.app_name) + " http://a.app.qq.com/o/simple.jsp?pkgname=com.couplower.qin】"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_TITLE, "分享")
        // The chooser is started with NEW_TASK set on the inner send intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        receiver.startActivity(Intent.createChooser(intent, "请选择"))
        // Finishing right after starting the chooser closes the share screen whether or not the
        // user picks a target.
        receiver.finish()
    }
}
