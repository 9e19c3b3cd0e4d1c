/*
 * Holds the show forecast state in a MutableStateFlow and launches the coroutines that refill it.
 * Construction seeds seven city filters and empty lists, then calls reload. reload bumps the
 * shared generation counter, resets page to 0 and marks the state as loading. It then launches
 * fetchShows with the first selected filter, and also refreshLocations when that filter's kind is
 * 0 or no filter is selected. toggleExpanded flips only the expanded flag. Every state write uses
 * a read, copy and compareAndSet loop, so a concurrent writer causes a retry instead of a lost
 * update.
 */
package com.telnovan.huangmei.ui.show;

import com.telnovan.huangmei.data.repository.ShowBmobRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import unnamed.FilterItem;
import unnamed.ViewModelCreators;
import unnamed.ShowForecastUiState;
import unnamed.AppModule;

public final class ShowForecastViewModel extends ViewModel {
    /**
     * The factory has one initializer registered for this class, and ViewModelCreators(13)
     * supplies the instance.
     */
    public static final ViewModelProvider.Factory FACTORY;
    public int page;
    public final MutableStateFlow<ShowForecastUiState> state;
    public final ShowBmobRepository repository = (ShowBmobRepository) AppModule.showRepository.getValue();
    /**
     * Incremented by reload and by the forecast screen's load action; each launched fetch receives
     * the value that was current when it was launched.
     */
    public int generation;

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        ViewModelCreators creator = new ViewModelCreators(13);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ShowForecastViewModel.class), creator);
        FACTORY = builder.build();
    }

    public ShowForecastViewModel() {
        this(0);
    }

    public ShowForecastViewModel(int initialPage) {
        super();
        // Seven filters, each with a kind code: 0, 3, 9, 10, 4, 7 and 100 in list order. reload
        // treats kind 0 specially.
        ArrayList<FilterItem> cities = new ArrayList<>();
        cities.add(new FilterItem("\u5168\u90e8", 0));
        cities.add(new FilterItem("\u5317\u4eac", 3));
        cities.add(new FilterItem("\u4e0a\u6d77", 9));
        cities.add(new FilterItem("\u5929\u6d25", 10));
        cities.add(new FilterItem("\u6b66\u6c49", 4));
        cities.add(new FilterItem("\u6df1\u5733", 7));
        cities.add(new FilterItem("\u5176\u4ed6", 100));
        List emptyList = EmptyList.INSTANCE;
        // The initial state has no shows, no featured shows, these filters, and the five flags as
        // given, until reload rewrites them.
        this.state = StateFlowKt.MutableStateFlow(new ShowForecastUiState(emptyList, emptyList, cities, false, true, true, false, false));
        reload();
    }

    public final void reload() {
        // Incremented first, so the fetch launched below carries a number no earlier request got.
        // page restarts at 0 for a fresh first page.
        int requestGeneration = ++this.generation;
        this.page = 0;
        MutableStateFlow<ShowForecastUiState> stateFlow = this.state;
        Object value;
        // compareAndSet fails if another writer changed the state between the read and the write;
        // the loop then re-reads and rebuilds the copy. The copy sets loading, refreshing and
        // hasMore to true and error and empty to false, and keeps the lists, expanded and hint.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet((ShowForecastUiState) value, ((ShowForecastUiState) value).copy(((ShowForecastUiState) value).getShows(), ((ShowForecastUiState) value).getFeaturedShows(), ((ShowForecastUiState) value).getLocations(), true, true, true, false, false, ((ShowForecastUiState) value).getExpanded(), ((ShowForecastUiState) value).getHint())));
        // Takes the first location with selected set. If none is selected, selectedCity is null
        // and fetchShows receives null.
        Iterator<FilterItem> it = ((ShowForecastUiState) stateFlow.getValue()).getLocations().iterator();
        FilterItem next;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (!((FilterItem) next).getSelected());
        FilterItem selectedCity = (FilterItem) next;
        // Code 0 ("all cities") also refreshes the location list.
        if ((selectedCity != null ? selectedCity.getKind() : 0) == 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowForecastViewModel$refreshLocations$1(this, null));
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowForecastViewModel$fetchShows$2(selectedCity, this, requestGeneration, null));
    }

    /** Shows the location filters in full, or in one scrolling row, whichever they are not. */
    public final void toggleExpanded() {
        ShowForecastUiState value;
        do {
            value = this.state.getValue();
        } while (!this.state.compareAndSet(value, value.copy(value.getShows(), value.getFeaturedShows(), value.getLocations(), value.getLoading(), value.getRefreshing(), value.getHasMore(), value.getError(), value.getEmpty(), !value.getExpanded(), value.getHint())));
    }
}
