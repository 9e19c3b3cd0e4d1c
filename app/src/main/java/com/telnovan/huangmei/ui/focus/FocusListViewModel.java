/*
 * Holds the focus list state for one keyword. Construction picks the starting sort and calls
 * refresh, which cancels any running fetch, resets the page to 0 and calls fetchFocuses. That call
 * marks the state as loading and launches a job with the page and sort read at call time. The job
 * is kept so that the next refresh can cancel it.
 */
package com.telnovan.huangmei.ui.focus;

import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository;
import com.telnovan.huangmei.data.source.local.AppPreferences;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ArrayListHelper;
import unnamed.BaseViewModel;
import unnamed.Checks;
import unnamed.FocusListUiState;
import unnamed.JobHandle;
import unnamed.LaunchKt;
import unnamed.PrefKeys;
import unnamed.PrefStore;
import unnamed.ServiceLocator;
import unnamed.SettingKey;
import unnamed.SettingsManager;
import unnamed.StringHelper;

public final class FocusListViewModel extends BaseViewModel {

  public final FocusNewsBmobRepository repository;
  public final String keyword;
  public final MutableStateFlow focusState;
  public final String defaultSort;

  public String currentSort;
  public int page;
  public JobHandle fetchJob;

  public FocusListViewModel(String keyword) {
    FocusNewsBmobRepository repository = ServiceLocator.focusRepository();
    SettingsManager settingsManager = (SettingsManager) ServiceLocator.settingsManager.getValue();
    this.keyword = keyword;
    this.repository = repository;
    this.focusState = ArrayListHelper.stateFlowOf(new FocusListUiState(EmptyList.INSTANCE, false, true, true, false));

    // Without a keyword the first visit opens on "hot", later visits on "latest".
    if (StringHelper.isBlank(keyword)) {
      PrefStore prefStore = AppPreferences.scope;
      SettingKey firstVisitKey = PrefKeys.focusHotFirst;
      // The flag is cleared at once, before any fetch, so later instances read false even if this
      // load fails.
      if (((Boolean) AppPreferences.get(firstVisitKey, Boolean.TRUE)).booleanValue()) {
        AppPreferences.set(firstVisitKey, Boolean.FALSE);
        defaultSort = "hot";
      } else {
        defaultSort = "latest";
      }
    } else {
      defaultSort = "latest";
    }

    currentSort = defaultSort;
    refresh();
  }

  public final void fetchFocuses() {
    int page = this.page;
    String sort = currentSort;
    MutableStateFlow stateFlow;
    while (true) {
      stateFlow = focusState;
      Object value = stateFlow.getValue();
      // Retries until the loading copy replaces the exact value that was read, so a concurrent
      // update is not overwritten. The third argument is true only for the first page: page 0
      // gives true, page 2 gives false.
      if (stateFlow.compareAndSet(value, FocusListUiState.copy((FocusListUiState) value, null, true, page == 0, false, false, 25))) {
        break;
      }
    }
    // Page and sort go in as values, so a later change to the fields doesn't affect a job already
    // launched.
    this.fetchJob = LaunchKt.launch(Checks.scopeOf(this), null, null, new FocusListViewModel$fetchFocuses$2(this, page, sort, null), 3);
  }

  public final void refresh() {
    Job job = this.fetchJob;
    if (job != null) {
      job.cancel(null);
    }
    // The page is reset only after the old job is cancelled, so the old job's page and the new one
    // never run together from here.
    page = 0;
    fetchFocuses();
  }
}
