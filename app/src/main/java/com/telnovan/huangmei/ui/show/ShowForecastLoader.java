/*
 * Runs one of three no-argument actions, picked by kind, against a single stored owner. Kinds 0
 * and 1 cast the owner to androidx.compose.foundation.lazy.b and pass it to static helpers of two
 * ShowForecastScreen lambda classes. Every other kind treats the owner as a ShowForecastActivity
 * and launches fetchFinishedShows on its view model. The forecast screen content builds this class
 * with kind 2 for its onSecondaryClick callback.
 */
package com.telnovan.huangmei.ui.show;

import java.util.Iterator;

import kotlinx.coroutines.flow.b0;

import unnamed.CityFilter;
import unnamed.UnitObject;
import unnamed.LaunchKt;
import unnamed.Checks;
import unnamed.ShowForecastUiState;
import unnamed.Function0;

public final class ShowForecastLoader implements Function0 {
    public final int kind;
    public final Object owner;

    public ShowForecastLoader(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        // Kinds 0 and 1 return whatever their helper returns; only the default branch returns
        // UnitObject.INSTANCE itself. The owner must match the cast used by the chosen branch.
        switch (kind) {
            case 0:
                return ShowForecastActivityKt$ShowForecastScreen$1$1.scrollPositionKey$lambda$1$lambda$0((androidx.compose.foundation.lazy.b) owner);
            case 1:
                return ShowForecastActivityKt$ShowForecastScreen$2$1.invoke$lambda$2((androidx.compose.foundation.lazy.b) owner);
            default:
                {
                    ShowForecastActivity showForecastActivity = (ShowForecastActivity) owner;
                    ShowForecastViewModel viewModel = showForecastActivity.getViewModel();
                    b0 stateFlow = viewModel.state;
                    ShowForecastUiState showForecastUiState = (ShowForecastUiState) stateFlow.getValue();
                    // Only load the next page when more results exist and no load is running.
                    if (showForecastUiState.hasMore && !showForecastUiState.loading) {
                        // Bumps the generation counter that reload also bumps, so the coroutine
                        // launched below gets a value that no earlier load received.
                        int generation = ++viewModel.generation;
                        // Takes the first city whose selected flag is set. If none is selected,
                        // the loop ends with next set to null, and selectedCity is passed on as
                        // null.
                        Iterator it = ((Iterable) showForecastUiState.cities).iterator();
                        Object next;
                        do {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                        } while (!((CityFilter) next).selected);
                        CityFilter selectedCity = (CityFilter) next;
                        Object value;
                        // Re-reads the state on each pass and repeats until the stateFlow call
                        // returns true for a copy built from the value just read.
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.j(value,
                                ShowForecastUiState.copy((ShowForecastUiState) value, null, null, null, true, false, false, false, false, 167)));
                        // The coroutine runs in the scope that Checks.scopeOf returns for the view
                        // model, and it receives the selected city and this call's generation.
                        LaunchKt.launch(Checks.scopeOf(viewModel), null, null,
                                new ShowForecastViewModel$fetchFinishedShows$1(selectedCity, viewModel, generation, null), 3);
                    }
                    return UnitObject.INSTANCE;
                }
        }
    }
}
