package com.telnovan.huangmei.ui.drama;

import com.telnovan.huangmei.data.repository.DramaBmobRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.AppRepositories;
import unnamed.BaseViewModel;
import unnamed.ClassRefs;
import unnamed.Coroutines;
import unnamed.DramasUiState;
import unnamed.DramasViewModelCreator;
import unnamed.InitializerBuilder;
import unnamed.InitializerFactory;
import unnamed.LaunchedJob;
import unnamed.StateFlows;
import unnamed.ViewModelScopes;

public final class DramasViewModel extends BaseViewModel {
    public static final InitializerFactory factory;
    public int page;
    public LaunchedJob fetchJob;
    public Integer cursor;
    public final DramaBmobRepository repository;
    public final b0 uiState;

    static {
        InitializerBuilder viewModelInitializer = new InitializerBuilder(0);
        DramasViewModelCreator creator = new DramasViewModelCreator(3);
        // The factory only knows how to create DramasViewModel, through this creator.
        viewModelInitializer.add(ClassRefs.of(DramasViewModel.class), creator);
        factory = viewModelInitializer.build();
    }

    public DramasViewModel(int i) {
        super();
        DramaBmobRepository repository = (DramaBmobRepository) AppRepositories.DRAMA_REPOSITORY.getValue();
        this.repository = repository;
        EmptyList list;
        // The same empty list fills both list fields.
        this.uiState = StateFlows.mutable(new DramasUiState(list = EmptyList.INSTANCE, list, false, true, true, false, 0));
        // The first page starts loading as soon as the view model is built.
        refresh();
    }

    public final void fetchDramas(int pageIndex) {
        // The cursor is read before launching, so the coroutine uses the value current at this
        // call.
        Integer cursor = this.cursor;
        b0 state;
        Object value;
        // Retries until the compare-and-set succeeds, so an update racing with this one is never
        // lost.
        do {
            state = uiState;
        } while (!state.j(value = state.getValue(),
                DramasUiState.copy((DramasUiState) value, null, null, true, pageIndex == 0, false, false, 0, 115)));
        this.fetchJob = Coroutines.launch(ViewModelScopes.scopeOf(this), null, null,
                new DramasViewModel$fetchDramas$2(this, pageIndex, cursor, null), 3);
    }

    public final void refresh() {
        kotlinx.coroutines.c fetchJob = this.fetchJob;
        // The job in flight is stopped before page is reset, so its result cannot land after the
        // reset.
        if (fetchJob != null) {
            fetchJob.e(null);
        }
        this.page = 0;
        fetchDramas(0);
    }

    public DramasViewModel() {
        this(0);
    }
}
