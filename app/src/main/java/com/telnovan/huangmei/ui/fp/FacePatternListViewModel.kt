/*
 * Loads one 30-item page of face patterns for the view model's keyword and category plus a given
 * colour type, then merges it into uiState. The wrapper class only forwards its coroutine body to
 * the private extension.
 */
package com.telnovan.huangmei.ui.fp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Body of the page fetch that [FacePatternListViewModel.fetchFacePatterns] launches. */
internal class `FacePatternListViewModel$fetchFacePatterns$2`(
    private val vm: FacePatternListViewModel,
    private val requestedPage: Int,
    private val colorType: Int?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchFacePatterns(requestedPage, colorType)
}

private suspend fun FacePatternListViewModel.fetchFacePatterns(requestedPage: Int, colorType: Int?) {
    run {
        repository.fetchFacePatterns(
            page = requestedPage,
            pageSize = 30,
            keyword = keyword,
            colorType = colorType,
            tag = category
        ).onSuccess { newItems ->
            newItems.forEach { facePattern ->
                if (facePattern.thumbnail.isBlank() && !facePattern.image.isBlank()) {
                    // A thumbnail is filled only when blank and an image URL exists, by appending
                    // a fixed query suffix to that URL.
                    facePattern.thumbnail = facePattern.image + "?imageView2/0/w/300/h/300"
                }
            }

            uiState.update { current ->
                val nextItems = when {
                    // Page 1 replaces the list, an empty later page keeps it, and any other page
                    // is appended.
                    newItems.isEmpty() && requestedPage > 1 -> current.items
                    requestedPage == 1 -> newItems
                    else -> current.items + newItems
                }
                current.copy(
                    items = nextItems,
                    isLoading = false,
                    hasMore = newItems.isNotEmpty() && newItems.size % 30 == 0,
                    error = false
                )
            }
        }.onFailure {
            uiState.update { current -> current.copy(isLoading = false, error = true) }
        }
    }
}
