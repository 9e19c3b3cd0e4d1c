package com.telnovan.huangmei.ui.show;

import com.telnovan.huangmei.data.repository.ShowBmobRepository;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.CityFilter;
import unnamed.ArrayListHelper;
import unnamed.LaunchKt;
import unnamed.ClassRefs;
import unnamed.ViewModelCreators;
import unnamed.Checks;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ShowForecastUiState;
import unnamed.BaseViewModel;
import unnamed.AppModule;

/**
 * Holds the forecast UI state flow, the current page, and a generation counter that each load
 * request increments.
 */
public final class ShowForecastViewModel extends BaseViewModel {
    /**
     * The factory registers a single initializer that creates this view model class.
     */
    public static final ViewModelFactory FACTORY;
    public int page;
    public final b0 state;
    public final ShowBmobRepository repository = (ShowBmobRepository) AppModule.showRepository.getValue();
    public int generation;

    static {
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder(0);
        ViewModelCreators creator = new ViewModelCreators(13);
        builder.addInitializer(ClassRefs.kotlinClass(ShowForecastViewModel.class), creator);
        FACTORY = builder.build();
    }

    public ShowForecastViewModel() {
        this(0);
    }

    public ShowForecastViewModel(int initialPage) {
        super();
        // City filters. The first has code 0, which reload() treats as all cities. The other codes
        // are fixed per entry.
        ArrayList cities = new ArrayList<>();
        cities.add(new CityFilter("\u5168\u90e8", 0, 12));
        cities.add(new CityFilter("\u5317\u4eac", 3, 28));
        cities.add(new CityFilter("\u4e0a\u6d77", 9, 28));
        cities.add(new CityFilter("\u5929\u6d25", 10, 28));
        cities.add(new CityFilter("\u6b66\u6c49", 4, 28));
        cities.add(new CityFilter("\u6df1\u5733", 7, 28));
        cities.add(new CityFilter("\u5176\u4ed6", 100, 28));
        EmptyList emptyList = EmptyList.INSTANCE;
        this.state = ArrayListHelper.stateFlowOf(new ShowForecastUiState(emptyList, emptyList, cities, false, true, true, false, false));
        // Runs reload() from the constructor, so the first fetch starts as soon as the view model
        // exists.
        reload();
    }

    public final void reload() {
        // Each reload takes a new generation and restarts paging from page 0.
        int requestGeneration = ++this.generation;
        this.page = 0;
        b0 stateFlow = this.state;
        Object value;
        // The compare-and-set loop is retried until j accepts the value just read, so a concurrent
        // update is not lost.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.j(value, ShowForecastUiState.copy((ShowForecastUiState) value, null, null, null, true, true, true, false, false, 7)));
        // The selected city is read after the state update. If no city is selected, the code falls
        // back to 0.
        Iterator it = ((Iterable) ((ShowForecastUiState) stateFlow.getValue()).cities).iterator();
        Object next;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (!((CityFilter) next).selected);
        CityFilter selectedCity = (CityFilter) next;
        // Code 0 ("all cities") also refreshes the location list.
        if ((selectedCity != null ? selectedCity.code : 0) == 0) {
            LaunchKt.launch(Checks.scopeOf(this), null, null, new ShowForecastViewModel$refreshLocations$1(this, null), 3);
        }
        // The shows fetch always runs, with the generation taken at the start of this reload.
        LaunchKt.launch(Checks.scopeOf(this), null, null, new ShowForecastViewModel$fetchShows$2(selectedCity, this, requestGeneration, null), 3);
    }
}
