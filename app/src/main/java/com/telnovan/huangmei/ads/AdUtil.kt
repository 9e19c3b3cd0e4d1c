/*
 * Decides whether ads may run, starts the MIMO ad SDK once and limits how often interstitials
 * show, all driven by stored preferences. isAdOn returns true whenever the debug preference is on;
 * otherwise it returns false during review or on the first open of the day. Every initSdk overload
 * ends in initSdk(Context?), which falls back to the app context and skips until the privacy
 * policy is accepted. updateShowIAdTime records the show time that passedLastIAdTimeCheck compares
 * against the configured gap, so it must be called after each interstitial is shown.
 */
package com.telnovan.huangmei.ads

import android.content.Context
import com.miui.zeus.mimo.sdk.MimoSdk
import com.telnovan.huangmei.data.source.local.AppPreferences.get as pref
import com.telnovan.huangmei.data.source.local.AppPreferences.set as putPref
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.framework.getApp
import com.telnovan.huangmei.utils.FeatureUtil
import unnamed.Logs
import unnamed.PrefKeys

/**
 * 广告配置工具
 */
class AdUtil {
    companion object {
        /** 是否需要拉起广告，这里会做几个特殊判断 */
        fun isAdOn(context: Context): Boolean {
            // Both flags are read before the debug check so the forced-true log line can report
            // them.
            val reviewing = FeatureUtil.isReviewVersion(context)
            val firstOpenToday = FeatureUtil.isFirstOpenToday()

            // 调试开关打开时，强制开启广告
            if (pref(PrefKeys.debugMode, false)) {
                log("[MIMO_AD] isAdOn: DEBUG/DebugMode active -> FORCE TRUE (reviewing=$reviewing, 1stDay=$firstOpenToday)")
                return true
            }

            // 非调试模式：审核中或新用户首日不开启广告
            val target = !(reviewing || firstOpenToday)
            if (!target) {
                log("[MIMO_AD] isAdOn=false: withAd=true, reviewing=$reviewing, 1stDay=$firstOpenToday")
            }
            return target
        }

        /**
         * Set only in the SDK's success callback, so a failure or an exception leaves it false and
         * the next call tries again.
         */
        private var isSdkInitialized = false

        /** 初始化MIMO广告SDK */
        @JvmStatic
        fun initSdk() = initSdk(null)

        @JvmStatic
        fun initSdk(context: Context?) {
            if (isSdkInitialized) return

            // Null falls back to getApp(); only the application context is handed to MimoSdk.init.
            val targetContext = context ?: getApp()

            // Returns before any SDK call and leaves the flag false, so a later call after the
            // privacy policy is accepted can still initialize.
            if (pref(PrefKeys.privacyNotAccepted, PrefKeys.privacyNotAccepted.defaultValue)) {
                Logs.d("[MIMO_AD] MimoSdk init skipped: privacy policy not accepted yet")
                return
            }
            try {
                MimoSdk.setPersonalizedAdEnabled(true)
                Logs.d("[MIMO_AD] Calling MimoSdk.init(context)... package=${targetContext.packageName}")
                MimoSdk.init(targetContext.applicationContext, object : MimoSdk.InitCallback {
                    override fun success() {
                        isSdkInitialized = true
                        log("[MIMO_AD] MimoSdk.init SUCCESS")
                    }

                    override fun fail(code: Int, msg: String?) {
                        log("[MIMO_AD] MimoSdk.init FAILED: code=$code, msg=$msg")
                    }
                })
            } catch (e: Exception) {
                log("[MIMO_AD] MimoSdk.init exception: ${e.message}")
            }
        }

        /**
         * 兼容不同的调用方式
         */
        @JvmStatic
        fun initSdk(o: Any?, context: Context?) {
            // An explicit context wins; otherwise o is used only if it is a Context, and anything
            // else becomes null, which means the app context.
            val c = context ?: (o as? Context)
            initSdk(c)
        }

        /** 更新显示插屏的时间 */
        fun updateShowIAdTime() {
            putPref(PrefKeys.lastIAdTime, System.currentTimeMillis())
        }

        /**
         * 判断是否已经超过了插屏展示的间隔，注意：这个最好配合[updateShowIAdTime]使用，否则无效
         */
        fun passedLastIAdTimeCheck(): Boolean {
            // Debug 模式下直接放行，跳过间隔检查
            if (pref(PrefKeys.debugMode, false)) {
                log("[MIMO_AD] passedLastIAdTimeCheck: DEBUG/DebugMode bypass active")
                return true
            }
            // The preference is in seconds, so the default 60 becomes 60000 ms.
            val interval = pref(PrefKeys.iAdIntervalSeconds, 60) * 1000
            val elapsed = System.currentTimeMillis() - pref(PrefKeys.lastIAdTime, PrefKeys.lastIAdTime.defaultValue)
            // Example: last show 30000 ms ago with a 60000 ms gap returns false; after 60000 ms or
            // more it returns true.
            if (elapsed < interval) {
                log("[MIMO_AD] Interstitial gap time too short: ${elapsed}ms < ${interval}ms")
                return false
            }
            return true
        }

        fun requestPermissionIfNecessary(activity: BaseActivity) {
        }

        /** The ad-debug log (only while the ad-debug switch is on). */
        private fun log(message: String) = Logs.d(message)

        /**
         * Calls isAdOn, so it follows the same debug override and writes the same log lines.
         */
        fun adStatus(context: Context): String {
            return "isReviewing:" + FeatureUtil.isReviewVersion(context) +
                    ", \n newUserFirstDay:" + FeatureUtil.isFirstOpenToday() +
                    " \n result:" + isAdOn(context)
        }
    }
}
