/*
 * Holds the state of the focus special screen. The static factory registers an initializer for
 * this class, and construction seeds an empty list state and fetches page 0. Each fetchFocuses
 * call marks the state as loading with a compare-and-set loop, then launches a job for the page it
 * was given and stores that job in fetchJob.
 */
package com.telnovan.huangmei.ui.focus;

import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ArrayListHelper;
import unnamed.BaseViewModel;
import unnamed.Checks;
import unnamed.ClassRefs;
import unnamed.FactoryBuilder;
import unnamed.FocusSpecialUiState;
import unnamed.IndexedLambda;
import unnamed.JobHandle;
import unnamed.LaunchKt;
import unnamed.ModelFactory;
import unnamed.ServiceLocator;

public final class FocusSpecialViewModel extends BaseViewModel {

  public static final ModelFactory viewModelFactory;

  static {
    FactoryBuilder builder = new FactoryBuilder(0);
    IndexedLambda initializer = new IndexedLambda(28);
    builder.addInitializer(ClassRefs.of(FocusSpecialViewModel.class), initializer);
    viewModelFactory = builder.build();
  }

  public final FocusNewsBmobRepository repository;
  public final MutableStateFlow uiState;

  public int page;
  public JobHandle fetchJob;

  public FocusSpecialViewModel(int flags) {
    FocusNewsBmobRepository repository = ServiceLocator.focusRepository();
    this.repository = repository;
    this.uiState = ArrayListHelper.stateFlowOf(new FocusSpecialUiState(EmptyList.INSTANCE, false, true, true, false));
    Job job = this.fetchJob;
    if (job != null) {
      job.cancel(null);
    }
    fetchFocuses(0);
  }

  /**
   * The caller picks the page; the page field isn't read or written here. The loop retries
   * whenever another write lands between the read and compareAndSet. The third copy argument is
   * true only when page is 0.
   */
  public final void fetchFocuses(int page) {
    MutableStateFlow stateFlow;
    while (true) {
      stateFlow = uiState;
      Object value = stateFlow.getValue();
      if (stateFlow.compareAndSet(value, FocusSpecialUiState.copy((FocusSpecialUiState) value, null, true, page == 0, false, false, 25))) {
        break;
      }
    }
    // Storing the job replaces the previous reference without cancelling it.
    this.fetchJob = LaunchKt.launch(Checks.scopeOf(this), null, null, new FocusSpecialViewModel$fetchFocuses$2(this, page, null), 3);
  }

  public FocusSpecialViewModel() {
    this(0);
  }
}
