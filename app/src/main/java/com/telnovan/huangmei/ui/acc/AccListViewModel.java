/*
 * Keeps the accompaniment list UI state in a MutableStateFlow and loads pages from
 * AccBmobRepository on the view-model scope. Construction resets the page to 0 and fetches at
 * once. fetchAccList first updates the state flags, then launches a coroutine whose job it keeps
 * in fetchJob.
 */
package com.telnovan.huangmei.ui.acc;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.repository.AccBmobRepository;
import com.telnovan.huangmei.data.source.local.AppPreferences;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.AccListUiState;
import unnamed.InitializerLambda;
import unnamed.RepositoryProvider;

public final class AccListViewModel extends ViewModel {
   /**
    * Built once in the static block, this factory registers an initializer for AccListViewModel
    * with the provider machinery.
    */
   public static final ViewModelProvider.Factory initializer;
   public int pageSize;
   public Job fetchJob;
   public final AccBmobRepository accRepository;
   public final AppPreferences accDataSource;
   public final MutableStateFlow<AccListUiState> _uiState;
   public int currentLoadingPage;

   static {
      InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
      InitializerLambda create = new InitializerLambda(3);
      builder.addInitializer(Reflection.getOrCreateKotlinClass(AccListViewModel.class), create);
      initializer = builder.build();
   }

   public AccListViewModel(int pageSize) {
      super();
      AccBmobRepository repository = (AccBmobRepository) RepositoryProvider.accRepository.getValue();
      AppPreferences dataSource = (AppPreferences) RepositoryProvider.settings.getValue();
      accRepository = repository;
      accDataSource = dataSource;
      List<Acc> list = (List) EmptyList.INSTANCE;
      // The state starts with both lists empty, the third flag false and the last two flags true.
      _uiState = StateFlowKt.MutableStateFlow(new AccListUiState(list, list, false, true, true));
      Job previousJob = fetchJob;
      if (previousJob != null) {
         previousJob.cancel(null);
      }
      currentLoadingPage = 0;
      fetchAccList();
   }

   public final void fetchAccList() {
      int page = this.currentLoadingPage;
      int pageSize = this.pageSize;
      MutableStateFlow<AccListUiState> state;
      AccListUiState value;
      // Mark the state as loading before the request starts
      do {
         state = this._uiState;
      } while (!state.compareAndSet(value = state.getValue(), value.copy(value.getItems(), value.getAdSource(), true, page == 0, value.getHasMore())));
      // The coroutine runs in viewModelScope, so clearing the view model cancels it.
      fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccListViewModel$fetchAccList$2(this, page, pageSize, null));
   }

   public AccListViewModel() {
      this(0);
   }
}
