/*
 * Starts ShowActivity for a tapped show, passing its objectId as the "id" extra. The tapped image,
 * when present, serves as the shared element of the scene transition. Nothing happens when the
 * fragment has no activity.
 */
package com.telnovan.huangmei.ui.home

import android.content.Intent
import android.widget.ImageView
import com.telnovan.huangmei.data.model.HmShow
import com.telnovan.huangmei.ui.show.ShowActivity
import unnamed.TransitionUtils

class ShowClickRef(private val receiver: HomeMainFragment) : (HmShow, ImageView?) -> Unit {
    override fun invoke(show: HmShow, imageView: ImageView?) {
        receiver.activity?.let { activity ->
            val objectId = show.objectId!!
            // show.objectId must be non-null, or the assertion above throws before the intent is
            // built.
            val intent = Intent(activity, ShowActivity::class.java)
            intent.putExtra("id", objectId)
            TransitionUtils.startActivity(activity, intent, TransitionUtils.sceneTransitionOptions(imageView))
        }
    }
}
