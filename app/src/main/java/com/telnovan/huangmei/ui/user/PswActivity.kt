/*
 * Stores a new PIN or checks a typed PIN against the saved one, depending on the "mode" intent
 * extra. The Compose screen passes each entered PIN to the callback. Any entry whose length is not
 * 4 only shows a toast. A saved PIN sets pinFlag to true, and a matching check sets it to false;
 * both then close the activity. A wrong PIN leaves the screen open for another try.
 */
package com.telnovan.huangmei.ui.user

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.BaseActivity
import unnamed.LocalKeys

class PswActivity : BaseActivity() {

    private var settingMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before setContent so the title and the callback branch both use it; a
        // missing extra means setting mode.
        settingMode = intent.getBooleanExtra("mode", true)
        setContent {
            // PswActivityKt.PswScreen: the title, 退出 (finish) and what happens to the typed PIN.
            PswActivityKt.PswScreen(0, currentComposer, ::finish, if (settingMode) "设置密码" else "验证密码", { pin: String ->
                when {
                    // Only the length is checked here, so a three-character entry falls through to
                    // the else toast.
                    pin.length == 4 -> {
                        if (settingMode) {
                            AppPreferences.set(LocalKeys.pin, pin)
                            Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show()
                            AppPreferences.set(LocalKeys.pinFlag, true)
                            finish()
                        } else {
                            // 校验已保存的PIN（未设置时为默认值）
                            val validPin = AppPreferences.get(
                                LocalKeys.pin, LocalKeys.pin.defaultValue
                            )
                            if (pin == validPin) {
                                Toast.makeText(this, "验证成功", Toast.LENGTH_SHORT).show()
                                // The flag is cleared only on a match, so a failed check leaves
                                // pinFlag unchanged.
                                AppPreferences.set(LocalKeys.pinFlag, false)
                                finish()
                            } else {
                                Toast.makeText(this, "验证失败", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else -> {
                        Toast.makeText(this, "请输入四位数字密码", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }
}

