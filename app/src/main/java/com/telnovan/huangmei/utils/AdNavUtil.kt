/*
 * Builds a home-screen ad for the page [name] and publishes it through AdRouter.adRepository on an
 * IO coroutine, switching to the main thread only to show a success toast; the same name fills the
 * ad's link, its routing parameter and the resource lookup whose results become the title and
 * image.
 */
package com.telnovan.huangmei.utils

import android.content.Context
import com.telnovan.huangmei.data.model.HmAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.getResIdByName
import unnamed.getStringResourceByName
import unnamed.showToast

object AdNavUtil {
    fun publicHomeAd(name: String, context: android.content.Context?) {
        CoroutineScope(Dispatchers.IO).launch {
            val bitmapResId = getResIdByName(name)
            val ad = HmAd().apply {
                targetUrl = "arouter://router.example/web/web?reload=true&url=$name"
                title = getStringResourceByName(0, bitmapResId)
                image = getStringResourceByName(1, bitmapResId)
                location = "home"
                targetParam = "web_url=$name"
                target = "/web/web"
            }
            // On a failed result nothing is shown or logged, and a null context only skips the
            // toast.
            val result = AdRouter.adRepository.publishHomeAd(ad)
            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    context?.showToast("发布成功")
                }
            }
        }
    }
}
