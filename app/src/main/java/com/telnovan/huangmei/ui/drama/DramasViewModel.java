/*
 * Holds the dramas screen state in a MutableStateFlow and loads pages of dramas from the
 * repository obtained through RepositoryProvider. Creating the model starts a first-page load.
 * Each fetch first marks the state as loading in an atomic update, then launches a coroutine in
 * the view-model scope with the page index and the cursor read at call time. The fetch's Job is
 * kept so that refresh can cancel it before starting over from page 0.
 */
package com.telnovan.huangmei.ui.drama;

import com.telnovan.huangmei.data.repository.DramaBmobRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import com.telnovan.huangmei.data.model.Drama;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DramasUiState;
import unnamed.DramasViewModelCreator;
import unnamed.RepositoryProvider;

public final class DramasViewModel extends ViewModel {
    /**
     * Builds instances through a single initializer registered for this class.
     */
    public static final ViewModelProvider.Factory factory;
    /**
     * Reset to 0 by refresh before the first page is requested.
     */
    public int page;
    public Job fetchJob;
    public Integer cursor;
    public final DramaBmobRepository repository;
    public final MutableStateFlow<DramasUiState> uiState;

    static {
        InitializerViewModelFactoryBuilder viewModelInitializer = new InitializerViewModelFactoryBuilder();
        DramasViewModelCreator creator = new DramasViewModelCreator(3);
        viewModelInitializer.addInitializer(Reflection.getOrCreateKotlinClass(DramasViewModel.class), creator);
        factory = viewModelInitializer.build();
    }

    public DramasViewModel(int i) {
        super();
        DramaBmobRepository repository = (DramaBmobRepository) RepositoryProvider.dramaRepository.getValue();
        this.repository = repository;
        List<Drama> list = (List) EmptyList.INSTANCE;
        // Both lists start empty, the third flag is false, the fourth is true, hasMore is true,
        // errorShown is false and the tab is 0.
        this.uiState = StateFlowKt.MutableStateFlow(new DramasUiState(list, list, false, true, true, false, 0));
        // Called last, so the state flow and the repository are set before the first fetch reads
        // them.
        refresh();
    }

    public final void fetchDramas(int pageIndex) {
        // Read before launching, so the coroutine works with the cursor as it was at call time
        // even if the field changes later.
        Integer cursor = this.cursor;
        MutableStateFlow<DramasUiState> state;
        DramasUiState value;
        // Retries until compareAndSet wins, so a concurrent state change between the read and the
        // write is never lost. The third flag is forced true, and the fourth is true only for page
        // 0.
        do {
            state = uiState;
        } while (!state.compareAndSet(value = state.getValue(),
                value.copy(value.getItems(), value.getPageItems(), true, pageIndex == 0, value.getHasMore(), value.getErrorShown(), value.getTabIndex())));
        // Runs in viewModelScope, so the coroutine is cancelled when the model is cleared; the Job
        // is stored for refresh.
        this.fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DramasViewModel$fetchDramas$2(this, pageIndex, cursor, null));
    }

    public final void refresh() {
        Job fetchJob = this.fetchJob;
        if (fetchJob != null) {
            // Cancels any fetch still running, so only the new first-page load continues.
            fetchJob.cancel(null);
        }
        this.page = 0;
        fetchDramas(0);
    }

    public DramasViewModel() {
        this(0);
    }
}
