/*
 * Reads the page URL, title, cover and abstract from intent extras into public fields, then shows
 * the share screen in Compose. The three share callbacks read those fields when they run. Whether
 * WXShareCenter sharing is possible and whether a URL exists are both decided once, before
 * setContent.
 */
package com.telnovan.huangmei.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.wxapi.isWeChatInstalled

class SharePendingActivity : BaseActivity(){
    var webUrl:String = ""
    var webTitle:String = ""
    var webCover: String = ""
    var webAbs: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra keeps the empty-string default, so the share callbacks never see null.
        intent.getStringExtra("web_url")?.let{
            webUrl = it
        }

        intent.getStringExtra("web_title")?.let{
            webTitle = it
        }

        intent.getStringExtra("web_cover")?.let{
            webCover = it
        }

        intent.getStringExtra("web_abs")?.let{
            webAbs = it
        }

        // A URL made only of whitespace counts as having no URL to share.
        val hasShareWebUrl = !webUrl.isBlank()

        // Checked only once, in onCreate; installing the app while this screen is open is not
        // picked up.
        val isWeChatInstalled = ctx.isWeChatInstalled()

        setContent {
            ShareHomeRoot(isWeChatInstalled, hasShareWebUrl){
                ShareHomeEntry(
                    onShareToFriend = ShareToFriendRef(this@SharePendingActivity),
                    onShareMoment = ShareToMomentRef(this@SharePendingActivity),
                    onShareOther = ShareOtherRef(this@SharePendingActivity),
                    modifier = Modifier.padding(it)
                )
            }
        }
    }



}
