/*
 * Holds state for the face-merge screen: the tag list built by BizUtil, loaded models, the page
 * number, the selected model, a result path, and two loading flags exposed as StateFlows. The
 * repository comes from RepositoryProvider. fetchModels sets isLoading, then starts a coroutine in
 * viewModelScope that receives this view model and the first checked tag.
 */
package com.telnovan.huangmei.ui.faceoff;

import android.graphics.Bitmap;

import com.telnovan.huangmei.data.model.FaceMergeModel;
import com.telnovan.huangmei.data.model.FaceMergeTag;
import com.telnovan.huangmei.data.repository.FaceMergeBmobRepository;
import com.telnovan.huangmei.utils.BizUtil;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.RepositoryProvider;

public final class FaceOffViewModel extends ViewModel {
   /**
    * Static, so one bitmap is shared by every instance and outlives any single view model.
    */
   public static Bitmap bitmap;
   public Job job;
   public int currentIndex;
   public final FaceOffActivity activity;
   public final FaceMergeBmobRepository repository;
   public int page;
   public ArrayList<FaceMergeTag> tags;
   public final ArrayList<FaceMergeModel> models;
   public final MutableStateFlow<Boolean> isLoading;
   public final MutableStateFlow<Boolean> isLoadingMore;
   public FaceMergeModel selectedModel;
   public String resultPath;

   public FaceOffViewModel(FaceOffActivity activity) {
      FaceMergeBmobRepository value = (FaceMergeBmobRepository) RepositoryProvider.faceMergeRepository.getValue();
      this.activity = activity;
      this.repository = value;
      // Paging starts at 1.
      this.page = 1;
      this.tags = BizUtil.INSTANCE.createFaceMergeTags();
      this.models = new ArrayList<>();
      Boolean initial = Boolean.FALSE;
      this.isLoading = StateFlowKt.MutableStateFlow(initial);
      this.isLoadingMore = StateFlowKt.MutableStateFlow(initial);
      this.selectedModel = new FaceMergeModel();
      this.resultPath = "";
   }

   // Marks loading and fetches models for the first checked tag, if any
   public final void fetchModels() {
      Boolean loading = Boolean.TRUE;
      isLoading.setValue(loading);
      ArrayList tagList = tags;
      int size = tagList.size();
      // The scan stops at the first tag whose isChecked is true. With an empty list or no checked
      // tag, item ends as null, and the coroutine receives that null.
      int i = 0;
      Object item;
      do {
         if (i >= size) {
            item = null;
            break;
         }
         item = tagList.get(i);
         i++;
      } while (!((FaceMergeTag) item).isChecked());
      FaceMergeTag checkedTag = (FaceMergeTag) item;
      // The coroutine runs in viewModelScope, so clearing the view model cancels it. isLoading is
      // already true before the launch, so observers see loading from this call onward.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FaceOffViewModel$fetchModels$1(this, checkedTag, null));
   }
}
