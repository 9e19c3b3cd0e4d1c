/*
 * Publishes a new focus-news entry built from SecretViewModel's fields, then a matching HmNews
 * record, both through Bmob save with a toast for each outcome. It first loads the latest
 * FocusNews into lastNews. If that fetch yields nothing, it returns before any save. The new
 * entry's sortOrder follows the latest one's, and its albumId is picked from the title and album
 * name. The two saves are started back to back without waiting on each other, so their toasts may
 * appear in either order.
 */
package com.telnovan.huangmei.tool.gather

import android.util.Log
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.telnovan.huangmei.data.model.FocusNews
import com.telnovan.huangmei.data.model.HmNews
import com.telnovan.huangmei.data.model.User
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import androidx.core.content.ContextCompat
import unnamed.showToast

suspend fun SecretViewModel.fetchLastAndUploadNew() {
    // getOrNull turns a failed Result into null, which triggers the early return.
    lastNews = focusNewsRepository.fetchLatestFocusNews().getOrNull() ?: return

    // Set on the view model before being copied into the new entry below.
    isAnonymous = true

    val news = FocusNews().apply {
        title = (this@fetchLastAndUploadNew.title ?: "").replace("&amp;", "&")
        // albumId defaults to 4, becomes 8 when the title contains 艺术节, and becomes 9 when
        // albumName matches exactly; the albumName check comes later, so it wins.
        albumId = 4
        if (title.contains("艺术节")) {
            albumId = 8
        }
        cTime = this@fetchLastAndUploadNew.cTime
        albumName = this@fetchLastAndUploadNew.albumName ?: ""
        if (albumName == "中国安庆黄梅戏艺术节") {
            albumId = 9
        }
        url = this@fetchLastAndUploadNew.url
        imageUrl = this@fetchLastAndUploadNew.imageUrl ?: ""
        isDeleted = false
        // The current user is attached only when bmobObject has a non-empty objectId.
        if (bmobObject?.objectId?.let { it.isNotEmpty() } == true) {
            user = User.getCurrentUser(User::class.java)
        }
        // A latest sortOrder of 57 gives 58; a missing latest sortOrder gives 1000.
        sortOrder = lastNews?.sortOrder?.let { it + 1 } ?: 1000
        isAnonymous = this@fetchLastAndUploadNew.isAnonymous
        abs = this@fetchLastAndUploadNew.abs ?: ""
        // Titles containing 全本 set type to 1; others keep the model's default.
        if (title.contains("全本")) {
            type = 1
        }
    }

    val context1 = context
    news.save(object : SaveListener<String>() {
        override fun done(objectId: String?, e: BmobException?) {
            if (e == null) {
                context1.showToast(
                    "发布成功，请切换到首页查看",
                    ContextCompat.getMainExecutor(context1)
                )
            } else {
                context1.showToast(
                    "发布失败，请检查参数",
                    ContextCompat.getMainExecutor(context1)
                )
            }
        }
    })


    HmNews().apply {
        title = news.title.toString()
        image = news.imageUrl.toString()
        url = news.url.toString()
        webUrl = news.url.toString()
        // first 8 hex chars of the MD5 of the article url
        titleKey = news.url.takeIf { !it.isNullOrEmpty() }?.let { permalink ->
            var resultString = ""
            try {
                // Each byte is masked with 0xff and zero-padded to two hex digits, so the digest
                // is 32 chars before the cut to 8. If MD5 is unavailable, resultString stays empty
                // and titleKey ends up "".
                resultString = MessageDigest.getInstance("MD5")
                    .digest(permalink.toByteArray(Charsets.UTF_8)).joinToString("") { d ->
                        val hexString = d.toInt().and(0xff).toString(16)
                        if (hexString.length == 1) {
                            "0$hexString"
                        } else {
                            hexString
                        }
                    }
            } catch (e: NoSuchAlgorithmException) {
                Log.e(">>>>>>>>>>>>", "unexpected exception", e)
            }
            if (resultString.length > 8) {
                resultString.substring(0, 8)
            } else {
                resultString
            }
        } ?: ""
        // Stamped with the upload moment rather than any article time.
        timeStamp = System.currentTimeMillis()
        keyword = news.albumName
        desc = news.abs
    }.save(object : SaveListener<String>() {
        override fun done(objectId: String?, e: BmobException?) {
            if (e == null) {
                context.showToast(
                    "发布成功2",
                    ContextCompat.getMainExecutor(context)
                )
            } else {
                context.showToast(
                    "发布失败2，请检查参数",
                    ContextCompat.getMainExecutor(context)
                )
            }
        }
    })
}
