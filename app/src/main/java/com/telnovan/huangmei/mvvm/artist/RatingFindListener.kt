/*
 * Handles the list of the user's ratings for today that checkRating queried, and applies the daily
 * limits. More than 40 ratings refuses the request. More than two at status 0 fills the activity's
 * pendingRatings and opens the run-out dialog. Otherwise it saves a new rating for the shown
 * artist, then raises its count and the number on screen.
 */
package com.telnovan.huangmei.mvvm.artist

import cn.bmob.v3.datatype.BmobPointer
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import cn.bmob.v3.listener.SaveListener

import com.couplower.qin.R
import com.telnovan.huangmei.entity.User
import com.telnovan.huangmei.mvvm.rating.CplRating

import unnamed.DateUtils
import unnamed.Toasts
import unnamed.increaseCount

internal class RatingFindListener(
    private val activity: ArtistActivity,
    private val userId: String
) : FindListener<CplRating>() {
    override fun done(lists: List<CplRating>?, e: BmobException?) {
        if (lists != null && e == null) {
            // Example: 41 ratings today is refused, while 40 still goes on to the pending check.
            if (lists.size > 40) {
                activity.hideLoading()
                Toasts.show(
                    null,
                    activity.getString(R.string.too_much_for_today)
                )
            } else {
                val pendings = lists.filter { rating -> rating.status == 0 }
                // Three ratings at status 0 are enough to block; onRewardEarned raises their
                // status, which frees the user again.
                if (pendings.size > 2) {
                    activity.hideLoading()
                    activity.pendingRatings.clear()
                    activity.pendingRatings.addAll(pendings)
                    activity.showRunOutDialog()
                } else {
                    val rating = CplRating().apply {
                        user = BmobPointer(User().apply { objectId = userId })
                        date = DateUtils.today()
                        resType = "artist"
                        resId = activity.getArtist().objectId
                        resName = activity.getArtist().name
                        isDeleted = false
                        // Example: with five ratings already saved today, the new one gets
                        // dailyCount 6.
                        dailyCount = lists.size + 1
                        status = 0
                    }
                    rating.save(object : SaveListener<String>() {
                        override fun done(objectId: String?, e: BmobException?) {
                            activity.hideLoading()
                            if (e != null) {
                                Toasts.showError()
                                return
                            }
                            activity.getArtist().increaseCount("ratingCount")
                            try {
                                // The shown number is taken from the view text, not from the
                                // artist; text that is not a number is left as it is.
                                var count = activity.ratingCountView.text.toString().toInt()
                                count++
                                activity.ratingCountView.text = count.toString()
                            } catch (ignored: NumberFormatException) {
                            }
                        }
                    })
                }
            }
        } else {
            activity.hideLoading()
            Toasts.showError()
        }
    }
}
