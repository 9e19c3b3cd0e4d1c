package com.telnovan.huangmei.ui.user

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.telnovan.huangmei.data.model.User
import com.telnovan.huangmei.framework.BaseActivity
import unnamed.LogTags
import unnamed.QueryValueHelper
import unnamed.TextBuilder
import unnamed.ToastRunnable

class RegisterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBarFullScreen(true)
        setContent {
            RegisterScreen(
                onRegister = { username, password ->
                    attemptRegister(username, password)
                }
            )
        }
    }

    private fun attemptRegister(username: String, password: String) {
        showLoading()

        // 先尝试注册
        val user = User()
        user.password = password
        user.username = username
        user.loginBy = "account"
        // When the query returns null, the channel falls back to "develop".
        val channel = QueryValueHelper.query(mContext, "develop")
        user.channel = channel ?: "develop"

        user.signUp(object : SaveListener<User>() {
            override fun done(s: User?, e: BmobException?) {
                if (e == null) {
                    mContext?.let { 
                        LogTags.mainExecutor(it).execute(ToastRunnable(it, "注册成功", Toast.LENGTH_SHORT))
                    }
                    finish()
                    hideLoading()
                } else {
                    // 注册失败，尝试登录
                    hideLoading()
                    // The match is case-sensitive. Only an "already taken" error leads to logging
                    // in with the same username and password; any other error shows the generic
                    // failure message.
                    if ((e.message ?: "").contains("already taken", false)) {
                        // 用户已存在，尝试登录
                        user.login(object : SaveListener<User>() {
                            override fun done(s: User?, e: BmobException?) {
                                if (e == null) {
                                    mContext?.let { 
                                        LogTags.mainExecutor(it).execute(ToastRunnable(it, "登录成功", Toast.LENGTH_SHORT))
                                    }
                                    finish()
                                    hideLoading()
                                } else {
                                    hideLoading()
                                    // Used only when the message lacks "incorrect". It is empty
                                    // when no user comes back.
                                    val errorMsg = s?.toString() ?: ""
                                    // Case-sensitive match; "incorrect" is shown as a
                                    // wrong-password message.
                                    val msg = if ((e.message ?: "").contains("incorrect", false)) "密码错误" else errorMsg
                                    mContext?.let { 
                                        TextBuilder.showMessage(it, "登录失败: $msg", LogTags.mainExecutor(it))
                                    }
                                }
                            }
                        })
                    } else {
                        mContext?.let { 
                            TextBuilder.showMessage(it, "注册失败请稍后重试", LogTags.mainExecutor(it))
                        }
                    }
                }
            }
        })
    }
}
