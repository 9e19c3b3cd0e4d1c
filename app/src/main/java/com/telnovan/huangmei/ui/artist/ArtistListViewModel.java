/*
 * Holds the artist list screen's state in a MutableStateFlow and loads pages of artists in the
 * view-model scope. Callers set the filter fields directly, and fetchArtists copies them, marks
 * the state as loading with a compare-and-set loop, cancels any earlier request and launches a
 * coroutine that gets the view model, the page and the three filters. Instances come from the
 * static factory, which registers an initializer for this class.
 */
package com.telnovan.huangmei.ui.artist;

import com.telnovan.huangmei.data.repository.AppRepository;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.ArtistListUiState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import unnamed.RepositoryProvider;
import unnamed.ArtistViewModelInitializer;

public final class ArtistListViewModel extends ViewModel {
    public static final ViewModelProvider.Factory viewModelFactory;
    public Job fetchJob;
    public String filterName;
    public final AppRepository repository;
    public final MutableStateFlow<ArtistListUiState> uiState;
    public int page = 1;
    public String filterRegion = "";
    public String filterGenre = "";

    static {
        // Built once when the class loads; callers pass this factory to ViewModelProvider, which
        // then creates instances through the registered initializer.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        ArtistViewModelInitializer initializer = new ArtistViewModelInitializer(24);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ArtistListViewModel.class), initializer);
        viewModelFactory = builder.build();
    }

    public ArtistListViewModel(int mask) {
        super();
        this.repository = RepositoryProvider.getRepository();
        List emptyList = EmptyList.INSTANCE;
        // Starts with both lists empty and token 0, so nothing is shown until fetchArtists writes
        // a new state.
        this.uiState = StateFlowKt.MutableStateFlow(new ArtistListUiState(emptyList, emptyList, false, true, false, true, 0));
    }

    /**
     * The filters are copied into locals first, so changing a filter after this call does not
     * alter the request it launches.
     */
    public final void fetchArtists(int page) {
        String name = this.filterName;
        String region = this.filterRegion;
        String genre = this.filterGenre;
        MutableStateFlow<ArtistListUiState> state;
        Object value;
        ArtistListUiState current;
        boolean firstPage;
        // Marks loading; only a first-page load is flagged as a refresh.
        do {
            state = this.uiState;
            value = state.getValue();
            current = (ArtistListUiState) value;
            firstPage = page == 1;
        } while (!state.compareAndSet((ArtistListUiState) value, current.copy(current.getArtists(), current.getDisplayItems(), true, firstPage, false, current.getCanLoadMore(), current.getRefreshToken())));
        // Cancelling the previous job before storing the new one leaves only the newest request
        // active.
        if (this.fetchJob != null) {
            this.fetchJob.cancel(null);
        }
        this.fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistListViewModel$fetchArtists$2(this, page, name, region, genre, null));
    }

    public ArtistListViewModel() {
        this(0);
    }
}
