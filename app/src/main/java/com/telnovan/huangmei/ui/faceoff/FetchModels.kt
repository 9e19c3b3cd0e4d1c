package com.telnovan.huangmei.ui.faceoff

import com.telnovan.huangmei.data.model.FaceMergeTag

private suspend fun FaceOffViewModel.fetchModelsBody(selectedTag: FaceMergeTag) {
    repository.fetchFaceModels(page, 20, selectedTag).onSuccess {
        selectedIndex = it.size
        // Page 1 replaces the list; later pages append.
        if (page == 1) results.clear()
        results.addAll(it)
        if (page == 1 && results.isNotEmpty()) {
            results[0].checked = true
            mergeModel = results[0]
        }
    }
    // Runs on failure too, so loading never stays set.
    isLoading.value = false
}
