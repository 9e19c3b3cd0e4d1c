/*
 * Shows a full-screen splash image, then routes the user once stored preferences are loaded.
 * onCreate keeps phones in portrait and sets the Compose image. A coroutine waits on
 * AppPreferences.lock and then reads the privacy flag. A true flag opens PrivacyDialogActivity at
 * once; otherwise message 0 is posted to handler after splashDelayMillis. directToHome opens
 * HomeActivity at most once, and onDestroy clears whatever the handler still holds.
 */
package com.telnovan.huangmei.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.lifecycleScope
import com.couplower.qin.R
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.PrivacyDialogActivity
import com.telnovan.huangmei.ui.theme.CoupleTheme
import kotlinx.coroutines.launch
import unnamed.LocalKeys
import unnamed.SplashHandler
import unnamed.setStatusBarsLight

class SplashActivity : ComponentActivity() {

    companion object {
        private const val INITIAL_VALUE = 0
    }

    private val splashDelayMillis = 3000
    /**
     * Set by the first directToHome call so that later calls return early; without it a second
     * call would start HomeActivity again.
     */
    private var navigated = false

    private val handler: SplashHandler = SplashHandler(this, Looper.getMainLooper(), 8)

    fun directToHome(view: View?) {
        if (navigated) return
        navigated = true
        // Drops the timed message 0 posted in onCreate so it cannot arrive after navigation has
        // already happened.
        handler.removeMessages(0)

        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    @SuppressLint("SwitchIntDef")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 26、27 上跳过屏幕方向设置
        when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> {
            }

            else -> {
                // smallestScreenWidthDp is the narrower side in dp: a 411 dp phone gets PORTRAIT,
                // while an 800 dp tablet gets UNSPECIFIED and may rotate.
                val requestedOrientation = if (resources.configuration.smallestScreenWidthDp < 600) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }

                // Applies the orientation only when it differs from the current request, so an
                // unchanged value is not set again.
                if (getRequestedOrientation() != requestedOrientation) {
                    setRequestedOrientation(requestedOrientation)
                }
            }
        }
        setStatusBarsLight(true)
        setContent {
            CoupleTheme {
                Image(
                    painter = painterResource(id = R.drawable.img_transformation_1),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .safeDrawingPadding(),
                    contentScale = ContentScale.FillWidth
                )
            }
        }

        lifecycleScope.launch {
            // The stored values must be read (BaseApplication starts the read) before the read below.
            AppPreferences.lock.await()
            val key = LocalKeys.doesPrivacyPermissionAccept
            val doesPrivacyPermissionAccept = AppPreferences.get(key, key.defaultValue)
            // A true flag leaves for PrivacyDialogActivity right away and finishes, so no delayed
            // message is ever posted.
            if (doesPrivacyPermissionAccept) {
                val intent1 = Intent(this@SplashActivity, PrivacyDialogActivity::class.java)
                startActivity(intent1)
                finish()
            } else {
                // Posts message 0 after 3000 ms; directToHome and onDestroy both remove it.
                handler.sendEmptyMessageDelayed(INITIAL_VALUE, splashDelayMillis.toLong())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending message and callback, so nothing posted earlier
        // reaches the handler after destruction.
        handler.removeCallbacksAndMessages(null)
    }
}
