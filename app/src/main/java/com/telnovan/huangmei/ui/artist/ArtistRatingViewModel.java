/*
 * Holds a list of top-rated artists in a MutableStateFlow and starts loading it as soon as the
 * view model is built. The constructor sets an empty, not-loading state, then turns the loading
 * flag on with a compare-and-set loop that keeps the current list. It then launches the load
 * coroutine in the view-model scope and stores its job in loadJob. The static factory registers an
 * initializer so ViewModelProvider can create instances.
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

import unnamed.ArtistRatingUiState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import unnamed.RepositoryProvider;
import unnamed.ArtistViewModelInitializer;

public final class ArtistRatingViewModel extends ViewModel {
    public static final ViewModelProvider.Factory viewModelFactory;
    public final AppRepository repository;
    public final MutableStateFlow<ArtistRatingUiState> uiState;
    public Job loadJob;

    static {
        // Runs once when the class loads; the resulting factory is what callers hand to
        // ViewModelProvider.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        ArtistViewModelInitializer initializer = new ArtistViewModelInitializer(27);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ArtistRatingViewModel.class), initializer);
        viewModelFactory = builder.build();
    }

    public ArtistRatingViewModel(int mask) {
        super();
        this.repository = RepositoryProvider.getRepository();
        this.uiState = StateFlowKt.MutableStateFlow(new ArtistRatingUiState((List) EmptyList.INSTANCE, false));
        Job previousJob = this.loadJob;
        if (previousJob != null) {
            previousJob.cancel((java.util.concurrent.CancellationException) null);
        }
        Object value;
        List artists;
        // Keeps the current list and switches on the loading flag.
        do {
            // compareAndSet fails if another writer changed the value between the read and the
            // write, so the loop reads again and retries instead of overwriting that change.
            value = this.uiState.getValue();
            artists = ((ArtistRatingUiState) value).getArtists();
        } while (!this.uiState.compareAndSet((ArtistRatingUiState) value, new ArtistRatingUiState(artists, true)));
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ArtistRatingViewModel$loadTopRatedArtists$2(this, null));
    }

    public ArtistRatingViewModel() {
        this(0);
    }
}
