/*
 * Keeps the picture list state in step with two background requests: a count of pictures for a
 * delete-user string, and paged fetches of 30 pictures. Each launched body forwards to a private
 * extension, which calls `scope` and writes the result into the shared `state` flow.
 */
package com.telnovan.huangmei.ui.image

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import unnamed.PicListUiState

/** Body of the count that [PicListViewModel]'s constructor launches for type 1. */
internal class `PicListViewModel$countDeletedPics$1`(
    private val vm: PicListViewModel,
    private val userString: String,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.countDeletedPics(userString)
}

/** Body of the page fetch that [PicListViewModel.fetchPics] launches. */
internal class `PicListViewModel$fetchPics$2`(
    private val vm: PicListViewModel,
    private val requestedPage: Int,
    private val deleteUser: String?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchPics(requestedPage, deleteUser)
}

private suspend fun PicListViewModel.countDeletedPics(userString: String) {
        run {
            // Only a success changes state, so after a failure deleteCount keeps its previous
            // value.
            scope.countPicsByDeleteUser(userString)
                .onSuccess { count ->
                    state.update { it.copy(deleteCount = count) }
                }
        }
    }

private suspend fun PicListViewModel.fetchPics(requestedPage: Int, deleteUser: String?) {
        run {
            scope.fetchAdminPics(type, requestedPage, 30, deleteUser)
                .onSuccess { list ->
                    val hasMore = list.isNotEmpty() && list.size % 30 == 0
                    state.update {
                        // Page 1 replaces the list, an empty later page keeps it, and any other
                        // page is appended, so 30 stored plus 30 fetched gives 60.
                        val newItems = when {
                            requestedPage == 1 -> list
                            list.isEmpty() -> it.pics
                            else -> it.pics + list
                        }
                        it.copy(pics = newItems, isLoading = false, hasMore = hasMore)
                    }
                }
                .onFailure {
                    it.message
                    // A failure only clears the loading flag, and pics and hasMore stay as they
                    // were.
                    state.update { it.copy(isLoading = false) }
                }
        }
    }
