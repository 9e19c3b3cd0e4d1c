/*
 * Handles a tap on an artist in the home list. When the artist's pinyin contains a slash, the
 * artist is wrapped in an HmAd and sent to AdRouter as a link. Otherwise ArtistActivity is started
 * with the artist, its id, its name and its avatar as extras.
 */
package com.telnovan.huangmei.ui.home

import android.content.Intent
import com.telnovan.huangmei.data.model.Artist
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.ui.artist.ArtistActivity
import com.telnovan.huangmei.utils.AdRouter
import unnamed.SharedViews
import unnamed.TransitionUtils

class ArtistClickRef(private val receiver: HomeMainFragment) : (Artist) -> Unit {
    override fun invoke(artist: Artist) {
        // A pinyin holding a path is a link target rather than an artist page
        if (artist.pinyin.contains("/")) {
            val baseActivity = receiver.requireBaseActivity()
            val ad = HmAd().apply {
                targetUrl = artist.pinyin
                image = artist.avatar
                title = artist.name
            }
            AdRouter.openAd(ad, baseActivity)
            return
        }
        // Falls back to requireBaseActivity when the fragment's activity is null.
        val activity = receiver.activity ?: receiver.requireBaseActivity()
        val objectId = artist.objectId
        // Shared element view registered for this artist
        val heroView = SharedViews.find(if (objectId != null) "hero_artist_$objectId" else null)
        // A blank objectId counts as absent, so no artistId extra is added.
        val artistId = artist.objectId?.takeIf { it.isNotBlank() }
        val avatar = artist.avatar ?: ""
        val intent = Intent(activity, ArtistActivity::class.java)
        intent.putExtra("artist", artist)
        if (artistId != null) {
            intent.putExtra("artistId", artistId)
        }
        intent.putExtra("name", artist.name)
        intent.putExtra("artistAvatar", avatar)
        // The shared-element transition from heroView is used only when the avatar is non-blank.
        TransitionUtils.startActivity(
            activity,
            intent,
            TransitionUtils.sceneTransitionOptions(if (avatar.isNotBlank()) heroView else null),
        )
    }
}
