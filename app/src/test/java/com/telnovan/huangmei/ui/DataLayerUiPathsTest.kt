/*
 * Runs two data paths that start in view models, each through awaitOnLooper under the app's own
 * BaseApplication. The config test waits for AppPreferences to be ready before reading it back.
 * The login test asks for a code and then signs in with a code that does not match it.
 */
package com.telnovan.huangmei.ui

import cn.bmob.v3.exception.BmobException
import com.telnovan.huangmei.data.awaitOnLooper
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseApplication
import com.telnovan.huangmei.ui.user.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.HomeViewModel
import unnamed.LocalKeys

/** The data paths that start in screen code: Home's online config and the SMS-code login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DataLayerUiPathsTest {

    @Test
    fun onlineConfigAppliedToFeatureUtil() {
        // The test polls until AppPreferences.lock completes, so the config is applied to and read
        // from loaded preferences.
        while (!AppPreferences.lock.isCompleted) Thread.sleep(10)
        val viewModel = HomeViewModel()
        awaitOnLooper { viewModel.requestOnlineConfig() }
        // The android row with the highest sortOrder (cfg0000001) was applied.
        assertEquals(1, viewModel.configFlow.value.version)
        assertEquals("天仙配", AppPreferences[LocalKeys.HOME_KEYWORD])
        assertEquals(true, AppPreferences[LocalKeys.SHOW_FACE_AI])
    }

    @Test
    fun wrongSmsCodeRefused() {
        val login = LoginViewModel()
        awaitOnLooper { login.awaitSmsCode("13800000009") }.getOrThrow()
        val result = awaitOnLooper { login.awaitMobileLogin("13800000009", "12345") }
        // The failure is returned inside the Result, not thrown, and carries the Bmob error code
        // 207.
        assertEquals(207, (result.exceptionOrNull() as BmobException).errorCode)
    }
}
