/*
 * Loads a single MiMo template ad and splices it into a feed list, either a plain mutable list
 * behind a RecyclerView adapter or a Compose snapshot state list. Callers get an instance through
 * create or Builder, which fixes the slot id, either explicitly or by inspecting the hosting
 * context. Both public load methods go through loadFeedAds, whose listener fires asynchronously,
 * so all list changes happen inside that callback. Any ad that is not inserted is destroyed on the
 * spot, while cleanupAds releases the ads still in a list. Every log line is written only when the
 * DEBUG_LOG preference is on.
 */
package com.telnovan.huangmei.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.recyclerview.widget.RecyclerView
import com.miui.zeus.mimo.sdk.ADParams
import com.miui.zeus.mimo.sdk.TemplateAd
import com.telnovan.huangmei.data.model.Ad
import com.telnovan.huangmei.data.source.local.AppPreferences
import com.telnovan.huangmei.framework.getApp
import unnamed.DebugLog
import androidx.core.content.ContextCompat
import unnamed.PrefKeys
import androidx.compose.runtime.snapshots.SnapshotStateList as StateItemList

/**
 * The constructor is private, so the companion and Builder are the only way in; adInterval is the
 * number of items counted from the reference position to each ad slot.
 */
class FeedAdLoader private constructor(
        private val context: Context,
        private val adSlotId: String,
        private val adInterval: Int = 5,
        private val adCount: Int = 3
) {

    interface FeedAdLoadListener {
        fun onAdsLoaded(ads: List<Ad>)
        fun onAdLoadFailed(code: Int, msg: String)
    }

    /**
     * Computes slots at startPosition + adInterval, startPosition + 2*adInterval and so on, and
     * stops at the first slot past the current size. For example, 12 items, start 0, interval 5
     * and 3 ads give positions 5 and 10, and 15 is rejected. Returns the positions used, or an
     * empty list if the list already holds an Ad, so a list is never filled twice.
     */
    private fun insertAdsIntoList(itemList: MutableList<Any?>, ads: List<Ad>, startPosition: Int = 0): List<Int> {
        if (itemList.any { it is Ad }) {
            if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                val application = getApp()
                DebugLog.write(application, "[MIMO_AD] List already contains Ad, skipping insertion", ContextCompat.getMainExecutor(application))
            }
            return emptyList()
        }

        val positions = mutableListOf<Int>()
        var nextAdPosition = startPosition + adInterval

        repeat(ads.size) {
            if (nextAdPosition <= itemList.size) {
                positions.add(nextAdPosition)
                nextAdPosition += adInterval
            } else {
                // This only ends the current lambda call, but nextAdPosition no longer changes, so
                // every later iteration takes this branch too and the loop in effect stops here.
                return@repeat
            }
        }

        val adsToInsert = ads.take(positions.size)
        // Inserting from the highest index down keeps the lower target indices pointing at the
        // same original items, since an insert only shifts the elements after it.
        positions.zip(adsToInsert).sortedByDescending { it.first }.forEach { (position, adObject) ->
            itemList.add(position, adObject)
        }

        if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
            val application = getApp()
            DebugLog.write(application, "[MIMO_AD] Inserted ${adsToInsert.size} ads at positions $positions", ContextCompat.getMainExecutor(application))
        }
        return positions
    }

    /**
     * Returns without ever calling the listener when ads are off or the slot id is empty, so
     * callers get no failure callback in those cases.
     */
    private fun loadFeedAds(listener: FeedAdLoadListener) {

        if (!AdUtil.isAdOn(context)) {
            if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                val application = getApp()
                DebugLog.write(application, "[MIMO_AD] FeedAdLoader skipped: isAdOn() is false", ContextCompat.getMainExecutor(application))
            }
            return
        }

        if (adSlotId.isEmpty()) {
            if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                val application = getApp()
                DebugLog.write(application, "[MIMO_AD] FeedAdLoader skipped: adSlotId is empty", ContextCompat.getMainExecutor(application))
            }
            return
        }

        // 按屏幕宽度减去 32dp 边距计算广告的 dp 宽度
        val horizontalPaddingPx = (32 * context.resources.displayMetrics.density + 0.5f).toInt()
        // For example, density 3 and a 1080px wide screen give padding (96 + 0.5) truncated to 96,
        // then 984px available, which is 328dp.
        val availableWidthPx = context.resources.displayMetrics.widthPixels - horizontalPaddingPx
        val widthInDp = (availableWidthPx / context.resources.displayMetrics.density).toInt()

        if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
            val application = getApp()
            DebugLog.write(application, "[MIMO_AD] FeedAdLoader loading (slotId=$adSlotId, widthDp=$widthInDp)", ContextCompat.getMainExecutor(application))
        }

        val ad = TemplateAd()
        // Only the width is fixed here and the height is passed as 0.
        val adParams = ADParams.Builder()
                .setUpId(adSlotId)
                .setAdSize(widthInDp, 0)
                .build()

        ad.loadAd(adParams, object : TemplateAd.TemplateAdLoadListener {
            override fun onAdLoaded() {
                if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                    val application = getApp()
                    DebugLog.write(application, "[MIMO_AD] FeedAdLoader onAdLoaded successfully", ContextCompat.getMainExecutor(application))
                }
                // Success always delivers a one-element list, so at most one ad reaches the insert
                // logic per request.
                listener.onAdsLoaded(listOf(Ad(ad)))
            }

            override fun onAdLoadFailed(code: Int, message: String?) {
                if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                    val application = getApp()
                    DebugLog.write(application, "[MIMO_AD] FeedAdLoader onAdLoadFailed: code=$code, msg=$message", ContextCompat.getMainExecutor(application))
                }
                // A null SDK message is turned into an empty string to fit the non-null listener
                // signature.
                listener.onAdLoadFailed(code, message ?: "")
            }
        })
    }

    /**
     * Destroys each Ad found but leaves it in the list; the caller must remove the entries itself
     * if the list is still shown.
     */
    fun cleanupAds(items: List<Any?>) {
        items.forEach { item ->
            if (item is Ad) {
                item.destroy()
            }
        }
    }

    /**
     * The insert runs inside the SDK callback, so items may have changed since the call; the start
     * is looked up again at that point.
     */
    fun loadAds(items: MutableList<Any?>, adapter: RecyclerView.Adapter<*>, pageItems: List<Any?>? = null, pageStartPosition: Int = 0) {
        loadFeedAds(object : FeedAdLoadListener {
            override fun onAdsLoaded(ads: List<Ad>) {
                // Uses equals-based indexOf on the page's first item. If that item sits at index
                // 20, the ad goes to 25 with the default interval; if the item is gone (-1) or no
                // page is given, pageStartPosition is used.
                val startPosition = pageItems?.firstOrNull()?.let { items.indexOf(it) }?.takeIf { it >= 0 } ?: pageStartPosition
                val insertedPositions = insertAdsIntoList(items, ads, startPosition)
                // 释放未插入的广告
                ads.drop(insertedPositions.size).forEach { it.destroy() }
                if (insertedPositions.isNotEmpty()) {
                    // The adapter is refreshed only when something was actually inserted.
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onAdLoadFailed(code: Int, message: String) {
                if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                    val application = getApp()
                    DebugLog.write(application, "[MIMO_AD] loadFeedAd failed, code: $code, message: $message", ContextCompat.getMainExecutor(application))
                }
            }
        })
    }

    /**
     * Guards against a duplicate ad before the request and again in the callback, because the
     * state list can be changed while the request is pending.
     */
    fun loadAdsIntoStateList(items: StateItemList<Any>, pageItems: List<Any?>? = null, pageStartPosition: Int = 0) {
        if (items.any { it is Ad }) {
            if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                val application = getApp()
                DebugLog.write(application, "[MIMO_AD] List already contains Ad, skipping insertion", ContextCompat.getMainExecutor(application))
            }
            return
        }
        
        val anchorItem = pageItems?.firstOrNull()
        val effectivePageSize = pageItems?.size ?: items.size

        // With the default interval 5, a page of 4 items is skipped without requesting an ad.
        if (effectivePageSize < adInterval) {
            if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                val application = getApp()
                DebugLog.write(application, "[MIMO_AD] skipped, pageItemCount ($effectivePageSize) is too short to insert ads", ContextCompat.getMainExecutor(application))
            }
            return
        }
        
        loadFeedAds(object : FeedAdLoadListener {
            override fun onAdsLoaded(ads: List<Ad>) {
                // 异常处理：如果Activity已经销毁，释放广告资源
                val activity = context as? Activity
                // The destroy check runs only when the stored context is itself an Activity; other
                // contexts go on to the insert.
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
                    ads.forEach { it.destroy() }
                    return
                }
                
                // 异常处理：如果列表在请求期间被其它因素更新并已包含了广告，则不再插入
                if (items.any { it is Ad }) {
                    ads.forEach { it.destroy() }
                    return
                }
                
                // 异常处理：计算插入位置，如果基准数据项被删除则取消插入
                val referencePosition = if (anchorItem != null) {
                    // The anchor is looked up again by equality; if it was removed meanwhile, the
                    // ad is released and nothing is inserted.
                    items.indexOf(anchorItem).takeIf { it >= 0 } ?: run {
                        ads.forEach { it.destroy() }
                        return
                    }
                } else {
                    if (pageStartPosition <= items.size) pageStartPosition else {
                        ads.forEach { it.destroy() }
                        return
                    }
                }
                
                // For example, a reference of 20 gives a target of 25. A target equal to size
                // appends, and anything larger means the page has too few items left, so the ad is
                // destroyed.
                val targetPosition = referencePosition + adInterval
                if (targetPosition <= items.size) {
                    items.add(targetPosition, ads[0])

                    // 释放未使用的广告
                    ads.drop(1).forEach { it.destroy() }

                    if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                        val application = getApp()
                        DebugLog.write(application, "[MIMO_AD] loadAdsIntoStateList inserted ad at $targetPosition", ContextCompat.getMainExecutor(application))
                    }
                } else {
                    // 越界则释放广告
                    ads.forEach { it.destroy() }
                }
            }
            
            override fun onAdLoadFailed(code: Int, message: String) {
                if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                    val application = getApp()
                    DebugLog.write(application, "[MIMO_AD] loadAdsIntoStateList failed, code: $code, message: $message", ContextCompat.getMainExecutor(application))
                }
            }
        })
    }

    companion object {
        /**
         * Runs the configure block on a fresh Builder, then builds, so with the default empty
         * block the slot id always comes from context resolution.
         */
        fun create(context: Context, configure: Builder.() -> Unit = {}): FeedAdLoader {
            return Builder(context).apply(configure).build()
        }
    }

    class Builder(private val context: Context) {
        private var adSlotId: String? = null
        private var adInterval: Int = 5
        private var adCount: Int = 3

        fun setAdSlotId(adSlotId: String) = apply { this.adSlotId = adSlotId }
        fun setAdInterval(adInterval: Int) = apply { this.adInterval = adInterval }
        fun setAdCount(adCount: Int) = apply { this.adCount = adCount }

        /**
         * Walks down the ContextWrapper chain and matches each class simple name against the Opera
         * prefix, stopping at the first Activity. For example, a ContextThemeWrapper around
         * OperasActivity fails on the wrapper name, moves to its baseContext and matches there.
         */
        private fun getFeedAdSlotId(context: Context): String {
            // 检测当前宿主是否为 Opera 页面
            // 需要向上遍历 ContextWrapper 链以穿透 ContextThemeWrapper 等包装层
            var current: Context? = context
            var hasOperaContext = false
            while (current is ContextWrapper) {
                val name = current.javaClass.simpleName
                if (name == "OperasActivity" || name.startsWith("Opera")) {
                    hasOperaContext = true
                    break
                }
                if (current is Activity) break
                current = current.baseContext
            }

            // After the loop, current is the last context examined, so a non-wrapper base context
            // that ended the walk also has its name checked.
            val innerClassName = current?.javaClass?.simpleName ?: ""
            val isOpera = innerClassName == "OperasActivity" || innerClassName.startsWith("Opera") || hasOperaContext
            // The slot id comes from AdConfig keyed only by the boolean result of the walk.
            val slotId = AdConfig.getFeedSlotId(isOpera)
            if (AppPreferences.get(PrefKeys.DEBUG_LOG, false)) {
                val application = getApp()
                DebugLog.write(application, "[MIMO_AD] FeedAdLoader slotId resolved: isOpera=$isOpera, slotId=$slotId, for ${context.javaClass.simpleName}", ContextCompat.getMainExecutor(application))
            }
            return slotId
        }

        fun build(): FeedAdLoader {
            // An explicitly set slot id wins, and context resolution runs only when none was
            // given, once per build call.
            val finalSlotId = adSlotId ?: getFeedAdSlotId(context)
            return FeedAdLoader(context, finalSlotId, adInterval, adCount)
        }
    }
}
