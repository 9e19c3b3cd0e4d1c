/*
 * Reads the operas cached under "operas_cache" from CacheManager, then sets the activity's
 * emptyState flag and its operas list from that result.
 */
package com.telnovan.huangmei.ui.opera

import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.data.source.local.CacheManager

// 加载缓存的 Opera 数据
suspend fun loadCachedOperas(
  activity: CachedOperasActivity,
) {

  val cachedOperas = CacheManager.read("operas_cache", Opera::class.java)
  activity.emptyState.value = cachedOperas.isEmpty()
  activity.operas.value = cachedOperas
}
