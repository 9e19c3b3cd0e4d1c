/*
 * A suspending wrapper that passes one opera to BizUtil.deleteOperasFromCachedList.
 */
package com.telnovan.huangmei.ui.opera

import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.utils.BizUtil

suspend fun deleteOperaTask (op: Opera) {
  BizUtil.deleteOperasFromCachedList(op)
}
