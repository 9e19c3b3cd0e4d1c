/*
 * Holds the state of the yfy special screen. Construction reads the saved background and last
 * opened article from AppPreferences into the first state, starts the page-0 fetch and launches
 * the background load separately on the view model scope. Later fetches go through load, which
 * drops a request while a fetch is active, and getNextPage chooses the page to ask for. Each state
 * change rebuilds the state in a compare-and-set loop, and select also saves the chosen article
 * id.
 */
package com.telnovan.huangmei.ui.focus;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.telnovan.huangmei.data.model.FocusNews;
import com.telnovan.huangmei.data.repository.FocusNewsBmobRepository;
import com.telnovan.huangmei.data.source.local.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.FocusSpecialYfyUiState;
import unnamed.LocalKeys;
import unnamed.PicRepository;
import unnamed.PrefKeys;
import unnamed.ServiceLocator;
import unnamed.SettingKey;

public final class FocusSpecialYfyViewModel extends ViewModel {

  /** The topic of the special; also its title. */
  public static final String TOPIC = "并非传奇的传奇";

  public static final ViewModelProvider.Factory viewModelFactory;

  static {
    InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
    // The factory ignores the creation extras and calls the no-argument constructor.
    builder.addInitializer(Reflection.getOrCreateKotlinClass(FocusSpecialYfyViewModel.class), extras -> new FocusSpecialYfyViewModel());
    viewModelFactory = builder.build();
  }

  public final FocusNewsBmobRepository repository;
  public final PicRepository source;
  public final AppPreferences settings;
  public final MutableStateFlow<FocusSpecialYfyUiState> uiState;

  public int page;
  public Job fetchJob;

  public FocusSpecialYfyViewModel(int flags) {
    FocusNewsBmobRepository repository = ServiceLocator.focusRepository();
    PicRepository source = ServiceLocator.sourceStore();
    AppPreferences settings = (AppPreferences) ServiceLocator.settingsManager.getValue();
    this.repository = repository;
    this.source = source;
    this.settings = settings;
    CoroutineScope prefStore = AppPreferences.scope;
    SettingKey<String> key = PrefKeys.yfyBackground;
    String str = (String) AppPreferences.get(key, key.defaultValue);
    EmptyList items = EmptyList.INSTANCE;
    // The saved article id, or an empty string when none was saved, fills the state's keyword
    // slot, the same slot that select writes later.
    this.uiState = StateFlowKt.MutableStateFlow(new FocusSpecialYfyUiState(items, str, (String) AppPreferences.get(LocalKeys.FOCUS_ID, ""), false, true, true, false));
    Job job = this.fetchJob;
    if (job != null) {
      job.cancel(null);
    }
    fetchFocuses(0);
    // The background load runs alongside the fetch and isn't stored in fetchJob, so load's busy
    // check ignores it.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusSpecialYfyViewModel$loadBg$1(this, null));
  }

  public final void fetchFocuses(int page) {
    MutableStateFlow<FocusSpecialYfyUiState> stateFlow;
    while (true) {
      stateFlow = this.uiState;
      FocusSpecialYfyUiState value = stateFlow.getValue();
      if (stateFlow.compareAndSet(value, FocusSpecialYfyUiState.copy(value, null, null, null, true, page == 0, false, false, 103))) {
        break;
      }
    }
    this.fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusSpecialYfyViewModel$fetchFocuses$2(this, page, null));
  }

  /** The page a retry or a load-more asks for: the first while nothing is shown, else the one after the last loaded. */
  public final int getNextPage() {
    // With items shown and page 2 this returns 3; while the list is empty it returns 0, whatever
    // page holds.
    return uiState.getValue().getFocuses().isEmpty() ? 0 : page + 1;
  }

  /** Fetches [page] unless a fetch is still running. */
  public final void load(int page) {
    Job job = this.fetchJob;
    // A request made while a fetch is active is dropped, not queued, so the caller must ask again;
    // a finished or cancelled job lets it through.
    if (job != null && job.isActive()) {
      return;
    }
    fetchFocuses(page);
  }

  /** The cover has faded: the topic's title shows. */
  public final void onCoverFinished() {
    MutableStateFlow<FocusSpecialYfyUiState> stateFlow = this.uiState;
    FocusSpecialYfyUiState value;
    do {
      value = stateFlow.getValue();
    } while (!stateFlow.compareAndSet(value, value.copy(value.getFocuses(), value.getUrl(), value.getKeyword(), value.getLoading(), value.getShowLoading(), value.getHasMore(), value.getHasError(), TOPIC)));
  }

  /**
   * The article [focusId] was opened: it is remembered (LocalKeys.FOCUS_ID) and shown selected.
   */
  public final void select(String focusId) {
    // The id is saved before the state changes, so it is kept even if the loop has to retry.
    AppPreferences.set(LocalKeys.FOCUS_ID, focusId);
    MutableStateFlow<FocusSpecialYfyUiState> stateFlow = this.uiState;
    FocusSpecialYfyUiState value;
    List<FocusNews> items;
    // The selected flags are set again on each retry's items, so they match the state written.
    do {
      value = stateFlow.getValue();
      // The new ArrayList holds the same FocusNews objects as the current state, so the flags
      // change on objects the old value also refers to. For ids a, b and c with focusId b, only b
      // ends up selected; an id not in the list leaves none selected.
      items = new ArrayList<>(value.getFocuses());
      for (FocusNews news : items) {
        news.selected = Intrinsics.areEqual(news.getObjectId(), focusId);
      }
    } while (!stateFlow.compareAndSet(value, FocusSpecialYfyUiState.copy(value, items, null, focusId, false, false, false, false, 122)));
  }

  public FocusSpecialYfyViewModel() {
    this(0);
  }
}
