package com.telnovan.huangmei.ui.focus;

import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository;
import com.telnovan.huangmei.data.source.local.AppPreferences;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ArrayListHelper;
import unnamed.BaseViewModel;
import unnamed.Checks;
import unnamed.ClassRefs;
import unnamed.FactoryBuilder;
import unnamed.FocusSpecialYfyUiState;
import unnamed.IndexedInitializer;
import unnamed.JobHandle;
import unnamed.LaunchKt;
import unnamed.ModelFactory;
import unnamed.PrefKeys;
import unnamed.PrefStore;
import unnamed.ServiceLocator;
import unnamed.SettingKey;
import unnamed.SettingsManager;
import unnamed.SourceStore;

/**
 * Holds the yfy focus list and its background value. It starts the first page fetch and the
 * background load on creation.
 */
public final class FocusSpecialYfyViewModel extends BaseViewModel {

  public static final ModelFactory viewModelFactory;

  static {
    FactoryBuilder builder = new FactoryBuilder(0);
    IndexedInitializer initializer = new IndexedInitializer(0);
    builder.addInitializer(ClassRefs.of(FocusSpecialYfyViewModel.class), initializer);
    viewModelFactory = builder.build();
  }

  public final FocusNewsBmobRepository repository;
  public final SourceStore source;
  public final SettingsManager settings;
  public final MutableStateFlow uiState;

  public int page;
  public JobHandle fetchJob;

  public FocusSpecialYfyViewModel(int flags) {
    FocusNewsBmobRepository repository = ServiceLocator.focusRepository();
    SourceStore source = ServiceLocator.sourceStore();
    SettingsManager settings = (SettingsManager) ServiceLocator.settingsManager.getValue();
    this.repository = repository;
    this.source = source;
    this.settings = settings;
    PrefStore prefStore = AppPreferences.scope;
    SettingKey key = PrefKeys.yfyBackground;
    // The stored background, or the key's default, is set before loadBg finishes, so the first
    // state already carries a value.
    String str = (String) AppPreferences.get(key, key.defaultValue);
    EmptyList items = EmptyList.INSTANCE;
    this.uiState = ArrayListHelper.stateFlowOf(new FocusSpecialYfyUiState(items, str, "", false, true, true, false));
    Job job = this.fetchJob;
    if (job != null) {
      job.cancel(null);
    }
    fetchFocuses(0);
    // The background load runs as a separate task next to the page fetch. Either one may finish
    // first.
    LaunchKt.launch(Checks.scopeOf(this), null, null, new FocusSpecialYfyViewModel$loadBg$1(this, null), 3);
  }

  public final void fetchFocuses(int page) {
    MutableStateFlow stateFlow;
    while (true) {
      stateFlow = this.uiState;
      Object value = stateFlow.getValue();
      // Loops until the compare-and-set succeeds. The third flag is true only for page 0.
      if (stateFlow.compareAndSet(value, FocusSpecialYfyUiState.copy((FocusSpecialYfyUiState) value, null, null, null, true, page == 0, false, false, 103))) {
        break;
      }
    }
    // Only the latest fetch is kept in fetchJob. An earlier one is not cancelled here.
    this.fetchJob = LaunchKt.launch(Checks.scopeOf(this), null, null, new FocusSpecialYfyViewModel$fetchFocuses$2(this, page, null), 3);
  }

  public FocusSpecialYfyViewModel() {
    this(0);
  }
}
