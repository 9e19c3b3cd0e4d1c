/*
 * Gathers app-wide helpers: a fixed list of face-merge filter tags, image loading into an
 * ImageView, picking operas by id, decoding base64 images, removing a cached opera with its audio
 * file, and reading festival, tag and map-location data kept as JSON. The object holds no state of
 * its own; the cache helper goes through CacheManager under one key and FileUtil for the file, and
 * the festival helpers read info from SharedPreferencesUtil and turn its dates into countdown
 * text.
 */
package com.telnovan.huangmei.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnovan.huangmei.data.model.HmAd
import com.telnovan.huangmei.framework.BaseActivity
import com.telnovan.huangmei.mvvm.SimpleTag
import com.telnovan.huangmei.mvvm.af.AfLocationPoint
import com.telnovan.huangmei.mvvm.af.ArtFestivalInfo
import unnamed.DateUtil
import unnamed.contactSupport
import com.telnovan.huangmei.data.model.FaceMergeTag
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.source.local.CacheManager
import android.content.Context
import java.util.HashMap
import android.widget.ImageView as CustomImageView
import unnamed.FileUtil
import unnamed.PlaceholderUtil

object BizUtil {
    /**
     * The first entry, with an empty tag, starts selected; the rest carry the group they filter by
     * (genre, tag1, type, tag, artist), and a new list is built on each call.
     */
    fun createFaceMergeTags() = arrayListOf<FaceMergeTag>().apply {
        add(FaceMergeTag("全部", "", selected = true))

        add(FaceMergeTag("黄梅戏", tag = "genre"))
        add(FaceMergeTag("越剧", tag = "genre"))
        add(FaceMergeTag("京剧", tag = "genre"))

        add(FaceMergeTag("五朵金花", tag = "tag1"))
        add(FaceMergeTag("再芬黄梅", tag = "tag1"))

        add(FaceMergeTag("双人模式!", tag = "type"))

        add(FaceMergeTag("龙女", tag = "tag"))
        add(FaceMergeTag("女驸马", tag = "tag"))
        add(FaceMergeTag("王君安", tag = "artist"))
        add(FaceMergeTag("影视明星", tag = "genre"))
        add(FaceMergeTag("其他剧种", tag = "genre"))
        add(FaceMergeTag("古装人物", tag = "genre"))
        add(FaceMergeTag("军装", tag = "genre"))
    }

    fun loadImage(
        view: CustomImageView,
        data: Any?,
        isRound: Boolean = false,
        width: Int = 0,
        height: Int = 0
    ) {
        if (data == null) {
            view.setImageDrawable(null)
            return
        }
        // An Int is taken as a resource id: a positive one is set directly, zero or less clears
        // the view, and neither goes through Glide.
        if (data is Int) {
            if (data > 0) {
                view.setImageResource(data)
            } else {
                view.setImageDrawable(null)
            }
            return
        }
        // Every other value goes to Glide with the same drawable for loading and error; the size
        // override applies only when both width and height are positive.
        val gradient = PlaceholderUtil.create(view.context, 0, 6)
        var options = RequestOptions()
            .placeholder(gradient)
            .error(gradient)
        if (isRound) {
            options = options.circleCrop()
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height)
        }
        Glide.with(view).load(data).apply(options).into(view)
    }

    fun filterOperasById(
        operaList: ArrayList<Opera>,
        idList: Array<String>,
    ): ArrayList<Opera> {
        if (operaList.isEmpty()) {
            return arrayListOf()
        }
        // Operas are keyed by objectId, and putIfAbsent keeps the first of any duplicates.
        val map = HashMap<String?, Opera>(operaList.size).apply {
            operaList.forEach {
                this.putIfAbsent(it.objectId, it)
            }
        }
        // The result follows the order of idList; unknown ids are skipped and an id given twice
        // adds its opera twice, e.g. ids [b, a, b] over operas a and b give [b, a, b].
        return arrayListOf<Opera>().apply {
            idList.forEach {
                map[it]?.apply { add(this) }
            }
        }
    }

    @JvmStatic
    fun decodeBase64Bitmap(base64: String?): Bitmap? = try {
        if (base64 == null) {
            null
        } else {
            // Only the text after the last comma is decoded, so a prefix such as
            // "data:image/png;base64," is dropped; bad base64 throws and ends as null in the
            // catch, and bytes BitmapFactory can't read also give null.
            val parts = base64.split(",")
            if (parts.isNotEmpty()) {
                val pureBase64 = parts[parts.size - 1]
                val decodedBytes = Base64.decode(pureBase64, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            } else {
                null
            }
        }
    } catch (e: Exception) {
        Log.e(">>>>>>>>>>>>", "unexpected exception", e)
        null
    }

    suspend fun deleteOperasFromCachedList(opera: Opera) {
        val key = "operas_cache"
        // The whole cached list is read, the opera removed by equality and the list saved back
        // under the same key, so an opera not in the list leaves it unchanged.
        val cacheList = CacheManager.read(key, Opera::class.java)
        cacheList.remove(opera)
        CacheManager.save(key, cacheList)

        // Spaces are stripped from the whole name, e.g. title "A B" and artist "C" give
        // "AB-C.mp3".
        val fileName = "${opera.title}-${opera.artist}.mp3".replace(" ", "")
        FileUtil.deleteFile(FileUtil.getCachedFile(fileName))
    }

    /** Opens what the ad [ad] points at, from the screen [ctx], as the live screens do (AdRouter.openAd). */
    fun openAd(ad: HmAd, ctx: Context) = AdRouter.openAd(ad, ctx as BaseActivity)

    /** The tags of a stored JSON list ([{"name": …}, …]); null when the text is no such list. */
    fun parseTags(json: String): ArrayList<SimpleTag>? = try {
        Gson().fromJson(json, object : TypeToken<ArrayList<SimpleTag>>() {}.type)
    } catch (e: Exception) {
        null
    }

    /** The festival's stored info (the setting art_festival_info, JSON); null when none is stored or it doesn't parse. */
    fun getArtFestivalInfo(): ArtFestivalInfo? = try {
        Gson().fromJson(SharedPreferencesUtil.h("art_festival_info", null), ArtFestivalInfo::class.java)
    } catch (e: Exception) {
        null
    }

    /** How long until the festival [info] opens, or that it runs or has closed, by its start and end dates. */
    fun getCountDownText(info: ArtFestivalInfo, now: Long = System.currentTimeMillis()): String {
        val start = DateUtil.toTimeStamp(info.startDate)
        val end = DateUtil.toTimeStamp(info.endDate)
        return when {
            // The day count rounds up: with the start 1.5 days ahead, (129,600,000 + 86,399,999) /
            // 86,400,000 = 2.
            start > now -> "距开幕还有${(start - now + 86_399_999) / 86_400_000}天"
            // The festival counts as running until one full day past the end timestamp, and also
            // whenever the end timestamp is 0.
            end == 0L || end + 86_400_000 > now -> "艺术节进行中"
            else -> "本届艺术节已闭幕"
        }
    }

    /** Opens the feedback page. */
    fun openFeedback(ctx: Context) = ctx.contactSupport()

    /**
     * The places of a schedule's [location] ("name|longitude,latitude", several joined by ";") as
     * the JSON list the map screen takes; a place without coordinates is left out.
     */
    fun parseLocationPoints(location: String): String {
        val points = location.split(";").mapNotNull { place ->
            val parts = place.split("|")
            val lngLat = parts.getOrNull(1)?.split(",")
            val lng = lngLat?.getOrNull(0)?.trim()?.toDoubleOrNull()
            val lat = lngLat?.getOrNull(1)?.trim()?.toDoubleOrNull()
            // The stored order is longitude then latitude while AfLocationPoint takes latitude
            // first; e.g. "Hall|117.1,31.8;Square" yields one point, Hall at lat 31.8 and lng
            // 117.1, and drops Square.
            if (lng == null || lat == null) null else AfLocationPoint(parts[0].trim(), lat, lng)
        }
        // An empty string, not "[]", means no usable place.
        return if (points.isEmpty()) "" else Gson().toJson(points)
    }
}
