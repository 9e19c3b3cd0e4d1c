package com.telnovan.huangmei.ui.artist;

import com.telnovan.huangmei.data.repository.AppRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.ArtistListUiState;
import unnamed.BaseViewModel;
import unnamed.CommonUtils;
import unnamed.CoroutineLaunchers;
import unnamed.JobHandle;
import unnamed.Reflection;
import unnamed.RepositoryProvider;
import unnamed.StateFlows;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.i1;

/**
 * Holds the artist list state plus the current name, region and genre filters used when fetching.
 */
public final class ArtistListViewModel extends BaseViewModel {
    public static final ViewModelFactory viewModelFactory;
    public JobHandle fetchJob;
    public String filterName;
    public final AppRepository repository;
    public final b0 uiState;
    /**
     * Page 1 is the first page, and fetchArtists flags only that page as a refresh.
     */
    public int page = 1;
    public String filterRegion = "";
    public String filterGenre = "";

    static {
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder(0);
        i1 initializer = new i1(24);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ArtistListViewModel.class), initializer);
        viewModelFactory = builder.build();
    }

    public ArtistListViewModel(int mask) {
        super();
        this.repository = RepositoryProvider.getRepository();
        EmptyList emptyList = EmptyList.INSTANCE;
        this.uiState = StateFlows.mutableStateFlow(new ArtistListUiState(emptyList, emptyList, false, true, false, true, 0));
    }

    public final void fetchArtists(int page) {
        // The filters are captured before launching, so the fetch uses the values current at call
        // time even if they change while it runs.
        String name = this.filterName;
        String region = this.filterRegion;
        String genre = this.filterGenre;
        b0 state;
        Object value;
        ArtistListUiState current;
        boolean firstPage;
        // Marks loading; only a first-page load is flagged as a refresh.
        do {
            state = this.uiState;
            value = state.getValue();
            current = (ArtistListUiState) value;
            firstPage = page == 1;
        } while (!state.j(value, ArtistListUiState.copy(current, null, null, true, firstPage, false, false, 0, 99)));
        this.fetchJob = CoroutineLaunchers.launch(CommonUtils.viewModelScope(this), null, null, new ArtistListViewModel$fetchArtists$2(this, page, name, region, genre, null), 3);
    }

    public ArtistListViewModel() {
        this(0);
    }
}
