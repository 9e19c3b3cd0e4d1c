package com.telnovan.huangmei.ui.artist;

import com.telnovan.huangmei.data.repository.AppRepository;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.ArtistRatingUiState;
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
 * Holds the top-rated artist list and a loading flag, and starts loading as soon as it is built.
 */
public final class ArtistRatingViewModel extends BaseViewModel {
    public static final ViewModelFactory viewModelFactory;
    public final AppRepository repository;
    public final b0 uiState;
    public JobHandle loadJob;

    static {
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder(0);
        i1 initializer = new i1(27);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ArtistRatingViewModel.class), initializer);
        viewModelFactory = builder.build();
    }

    public ArtistRatingViewModel(int mask) {
        super();
        this.repository = RepositoryProvider.getRepository();
        // The initial state has no artists and is not loading.
        this.uiState = StateFlows.mutableStateFlow(new ArtistRatingUiState(EmptyList.INSTANCE, false));
        kotlinx.coroutines.c previousJob = this.loadJob;
        if (previousJob != null) {
            previousJob.e(null);
        }
        Object value;
        List artists;
        // Keeps the current list and switches on the loading flag.
        do {
            value = this.uiState.getValue();
            artists = ((ArtistRatingUiState) value).artists;
        } while (!this.uiState.j(value, new ArtistRatingUiState(artists, true)));
        // Loading starts in the constructor, so every instance fetches once. The job is kept in
        // loadJob.
        this.loadJob = CoroutineLaunchers.launch(CommonUtils.viewModelScope(this), null, null, new ArtistRatingViewModel$loadTopRatedArtists$2(this, null), 3);
    }

    public ArtistRatingViewModel() {
        this(0);
    }
}
