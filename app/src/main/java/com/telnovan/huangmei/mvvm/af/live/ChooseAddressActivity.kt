/*
 * Activity that closes itself on any options-menu selection. start opens it for a result with
 * request code 103.
 */
package com.telnovan.huangmei.mvvm.af.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem

import com.telnovan.huangmei.framework.BaseActivity

open class ChooseAddressActivity : BaseActivity() {

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Any menu item, including home, finishes the screen before the base handling runs.
        finish()
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        /**
         * The context must be an Activity, or the cast throws ClassCastException.
         */
        fun start(ctx: Context) {
            (ctx as Activity).startActivityForResult(Intent(ctx, ChooseAddressActivity::class.java), 103)
        }
    }
}
