/*
 * Requests one page of 20 face models for the chosen tag, then merges it into the view model's
 * list and selection.
 */
package com.telnovan.huangmei.ui.faceoff

import com.telnovan.huangmei.data.model.FaceMergeTag
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * fetchModels launches the class below, whose invoke just runs this body.
 */
private suspend fun FaceOffViewModel.fetchModelsBody(selectedTag: FaceMergeTag?) {
    repository.fetchFaceModels(page, 20, selectedTag).onSuccess {
        currentIndex = it.size
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) models.clear()
        models.addAll(it)
        // Only a non-empty first page auto-checks and selects its first model.
        if (page == 1 && models.isNotEmpty()) {
            models[0].checked = true
            selectedModel = models[0]
        }
    }
    // Loading is cleared even when onSuccess does not run.
    isLoading.value = false
}

/** Body of the fetch that [FaceOffViewModel.fetchModels] launches. */
internal class `FaceOffViewModel$fetchModels$1`(
    private val vm: FaceOffViewModel,
    private val selectedTag: FaceMergeTag?,
    c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.fetchModelsBody(selectedTag)
}
