/*
 * Routes text submitted from the search box. Blank input only marks a search as pending, while
 * text starting with '#' or '/', or exactly matching a '::' command, triggers a settings, debug or
 * navigation action. Anything else becomes a keyword search. Commands act by writing
 * AppPreferences keys, toggling DebugRepository, posting events or appending a history message
 * through the view model. RenderCollector passes each emitted SearchUiState to the activity's
 * render method.
 */
package com.telnovan.huangmei.ui.search

import com.telnovan.huangmei.ads.AdUtil
import com.telnovan.huangmei.data.source.local.AppPreferences
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.DebugRepository
import unnamed.LocalKeys
import unnamed.OpenPathEvent
import unnamed.OpenPreferencesEvent
import unnamed.OpenTestAdEvent
import unnamed.SearchKeywordItem
import unnamed.SearchUiState

internal class SearchInputHandler(private val viewModel: SearchViewModel) : (String) -> Unit {
    override fun invoke(t: String) {

        val value = t

        if (value.isNotBlank()) {
            // Every '#' input returns here and never reaches search. Only '#100' has an effect: it
            // sets VIP_AD_TIME to the current time plus 86,400,000 ms (one day).
            if (value.startsWith("#")) {
                when (value) {

                    "#100" -> AppPreferences[LocalKeys.VIP_AD_TIME] =
                        System.currentTimeMillis() + 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                }
                return
            }

            // The whole string is posted as the path, so '/a/b' becomes OpenPathEvent("/a/b").
            if (value.startsWith("/")) {
                viewModel.postEvent(OpenPathEvent(value))
                return
            }

            // Matches are exact, so '::debug ' with a trailing space falls to the else branch.
            // That branch searches with the text as both item fields and type "unknown".
            when (value) {
                "::-debug" -> DebugRepository.setDebugMode(false)
                "::debug" -> DebugRepository.setDebugMode(true)

                "::vip" -> {
                    viewModel.addToHistory("大吉大利！")
                    AppPreferences[LocalKeys.USER_INFO] =
                        System.currentTimeMillis().toString()
                }

                "::testBanner" -> viewModel.uiState.update { it.copy(showBanner = true) }
                "::tad" -> viewModel.postEvent(OpenTestAdEvent)
                "::ds" -> viewModel.postEvent(OpenPreferencesEvent)
                "::csjn" -> viewModel.addToHistory("暂未接入")
                "::csjv" -> viewModel.addToHistory("暂未接入")

                // 快速触发广告测试场景
                "::dd" -> {
                    // All preferences and debug mode are written before AdUtil.initSdk() is
                    // called.
                    AppPreferences[LocalKeys.REVIEW_MODE] = -1
                    // 首次打开时间设为 7 天前
                    AppPreferences[LocalKeys.FIRST_OPEN_TIME] =
                        System.currentTimeMillis() - 7.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                    DebugRepository.setDebugMode(true)
                    AdUtil.initSdk()
                    viewModel.addToHistory("测试模式开启：已跳过首日和审核期，广告已强制开启")
                }

                // 重置为正常审核模式
                "::ud" -> {
                    AppPreferences[LocalKeys.REVIEW_MODE] = 0
                    DebugRepository.setDebugMode(false)
                    viewModel.addToHistory("已重置为正常审核模式")
                }

                "::timeTravel" -> {
                    // Unlike '::dd', this only moves FIRST_OPEN_TIME back seven days and leaves
                    // the review and debug settings untouched.
                    val ct = System.currentTimeMillis()
                    // 设置为 7 天前
                    AppPreferences[LocalKeys.FIRST_OPEN_TIME] = ct - 7.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                }

                else -> viewModel.search(SearchKeywordItem(value, value, "unknown"))
            }
        } else {
            // Empty or whitespace-only input starts no search and only sets searchPending in the
            // state.
            viewModel.uiState.update { it.copy(searchPending = true) }
        }
    }
}

/**
 * 渲染收集器：把 ViewModel 的新状态交给 SearchActivity.render 处理。
 */
internal class RenderCollector(
    private val activity: SearchActivity
) : FlowCollector<SearchUiState> {
    /**
     * Runs for each state the flow emits and hands it to render unchanged.
     */
    override suspend fun emit(m: SearchUiState) {
        activity.render(m)
    }
}
