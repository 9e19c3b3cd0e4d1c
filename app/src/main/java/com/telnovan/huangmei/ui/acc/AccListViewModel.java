package com.telnovan.huangmei.ui.acc;

import com.telnovan.huangmei.data.repository.AccBmobRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.AccDataSource;
import unnamed.ClassRefs;
import unnamed.DataModule;
import unnamed.InitializerLambda;
import unnamed.LaunchKt;
import unnamed.LaunchedJob;
import unnamed.ListUiState;
import unnamed.ScreenParts;
import unnamed.ViewModelBase;
import unnamed.ViewModelFactory;
import unnamed.ViewModelInitializerBuilder;
import unnamed.ViewModelScopes;

public final class AccListViewModel extends ViewModelBase {
   /**
    * Built once when the class loads, with a single initializer registered for AccListViewModel.
    */
   public static final ViewModelFactory initializer;
   public int pageSize;
   public LaunchedJob fetchJob;
   public final AccBmobRepository accRepository;
   public final AccDataSource accDataSource;
   public final b0 _uiState;
   public int currentLoadingPage;

   static {
      ViewModelInitializerBuilder builder = new ViewModelInitializerBuilder(0);
      InitializerLambda create = new InitializerLambda(3);
      builder.addInitializer(ClassRefs.of(AccListViewModel.class), create);
      initializer = builder.build();
   }

   public AccListViewModel(int pageSize) {
      super();
      AccBmobRepository repository = (AccBmobRepository) DataModule.accRepository.getValue();
      AccDataSource dataSource = (AccDataSource) DataModule.accDataSource.getValue();
      accRepository = repository;
      accDataSource = dataSource;
      EmptyList list;
      // Starts with two empty lists and three flags. The fetch started below overwrites the flags
      // straight away.
      _uiState = ScreenParts.mutableStateFlow(new ListUiState(list = EmptyList.INSTANCE, list, false, true, true));
      kotlinx.coroutines.c previousJob = fetchJob;
      if (previousJob != null) {
         previousJob.e(null);
      }
      // Paging always restarts at page 0, so the first fetch counts as a first-page load.
      currentLoadingPage = 0;
      fetchAccList();
   }

   public final void fetchAccList() {
      int page = this.currentLoadingPage;
      int pageSize = this.pageSize;
      b0 state;
      Object value;
      // Mark the state as loading before the request starts
      do {
         state = this._uiState;
      } while (!state.j(value = state.getValue(), ListUiState.copy((ListUiState) value, null, null, true, page == 0, false, 51)));
      // The launched job is kept in fetchJob, and the request uses the page and pageSize read
      // before the state update.
      fetchJob = LaunchKt.launch(ViewModelScopes.scopeOf(this), null, null, new AccListViewModel$fetchAccList$2(this, page, pageSize, null), 3);
   }

   public AccListViewModel() {
      this(0);
   }
}
