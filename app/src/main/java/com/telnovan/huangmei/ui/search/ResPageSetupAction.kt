/*
 * Loads a search query into ResViewModel by assigning its query fields and then calling refresh().
 */
package com.telnovan.huangmei.ui.search

internal class ResPageSetupAction(
    private val viewModel: ResViewModel,
    private val cleanKeyword: String,
    private val keywordType: String,
    private val resType: String?,
    private val extra: String,
    private val screenWidth: Int
) {

    suspend operator fun invoke() {

        val viewModel = viewModel

        // keywordType lands in extra and extra lands in artistList, so names differ between the
        // two sides. Only keywordType is trimmed; cleanKeyword is stored as given.
        viewModel.keyword = cleanKeyword
        viewModel.extra = keywordType.trim()
        viewModel.searchType = resType
        viewModel.artistList = extra
        viewModel.screenWidth = screenWidth
        // Called after every field is assigned.
        viewModel.refresh()
    }
}

/** The load ResPage starts for its query: the view model takes the query and loads page 1. */
internal class `ResPageKt$ResPage$1$1`(
    private val viewModel: ResViewModel,
    private val keyword: String,
    private val phonetic: String,
    private val resType: String,
    private val roleId: String,
    private val screenWidth: Int,
    c: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * phonetic is passed as keywordType and roleId as extra. The non-null resType fills the
     * nullable parameter.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        ResPageSetupAction(viewModel, keyword, phonetic, resType, roleId, screenWidth)()
}
