/*
 * Shows the cached operas in a Compose screen. onCreate makes the navigation and status bars
 * transparent, sets the Compose content, then starts loadCachedOperas in lifecycleScope, which
 * fills operas and emptyState. The state holders are public fields so that code outside the class
 * can write them. deleteOpera removes nothing itself; it only sets pendingDeleteOpera.
 */
package com.telnovan.huangmei.ui.opera

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.couplower.qin.R
import com.telnovan.huangmei.data.model.Opera
import com.telnovan.huangmei.framework.BaseActivity
import kotlinx.coroutines.launch

class CachedOperasActivity : BaseActivity() {

    @JvmField val operas = mutableStateOf<List<Opera>>(emptyList())
    @JvmField val emptyState = mutableStateOf(false) // true 表示列表为空
    @JvmField val pendingDeleteOpera = mutableStateOf<Opera?>(null) // 待确认删除的曲目

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        transparentNavigationbar()
        setStatusBarColor(mContext.getColor(R.color.transparent))

        // 设置 Compose 内容
        setContent {
            OperaActivityContent(this, 0).invoke(currentComposer, 0)
        }

        // 异步加载缓存数据
        lifecycleScope.launch {
            // Loading starts after setContent, so the first frame shows an empty list while
            // emptyState is still false.
            loadCachedOperas(this@CachedOperasActivity)
        }
    }

    // 记录待删除的曲目，显示确认对话框
    fun deleteOpera(opera: Opera) {
        pendingDeleteOpera.value = opera
    }
}
