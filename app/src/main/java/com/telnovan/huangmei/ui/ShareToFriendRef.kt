/*
 * Passes the activity's page title, URL, cover and abstract to WXShareCenter's friend share, then
 * finishes the activity.
 */
package com.telnovan.huangmei.ui

import com.telnovan.huangmei.wxapi.WXShareCenter

class ShareToFriendRef(private val receiver:SharePendingActivity ): Function0<Unit> {
    override fun invoke() {
        WXShareCenter.Companion.getInstance(receiver.application).shareWebPageToFriend(
            receiver.webTitle,
            receiver.webUrl,
            receiver.webCover,
            receiver.webAbs
        )
        receiver.finish()
    }
}
