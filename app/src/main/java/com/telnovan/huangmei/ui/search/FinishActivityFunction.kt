package com.telnovan.huangmei.ui.search

/**
 * 调用 SearchActivity 的 finish() 方法，关闭当前页面。
 */
internal class FinishActivityFunction(
    private val activity: SearchActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
