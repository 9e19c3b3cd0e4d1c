/*
 * Holds the NLG list state. It takes the knowledge repository from AppContainer, starts the UI
 * state as an NlgUiState with two empty lists and false, and launches card fetches in its view
 * model scope. fetchCards stores each launched job, so a later call returns early while that job's
 * a() reports true. Instances come from the static FACTORY.
 */
package com.telnovan.huangmei.ui.nlg;

import com.telnovan.huangmei.data.repository.KnowledgeBmobRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.c;
import kotlinx.coroutines.flow.b0;

import unnamed.AppContainer;
import unnamed.ArrayListHelper;
import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.CoroutineJob;
import unnamed.DispatchFunction1;
import unnamed.LaunchKt;
import unnamed.NlgUiState;
import unnamed.ViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class NlgListViewModel extends ViewModel {
    /**
     * Built once in the static block, with an initializer registered under this class's Kotlin
     * class.
     */
    public static final ViewModelFactory FACTORY;

    public final KnowledgeBmobRepository repository;
    public final b0 uiState;
    /**
     * Null until fetchCards first launches, and replaced on each launch after that.
     */
    public CoroutineJob fetchJob;
    public String selectedId;

    static {
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder(0);
        viewModelFactoryBuilder.addInitializer(ClassReferences.getKotlinClass(NlgListViewModel.class), new DispatchFunction1(15));
        FACTORY = viewModelFactoryBuilder.build();
    }

    /**
     * The int parameter is not used; the no-argument constructor passes 0.
     */
    public NlgListViewModel(int i) {
        KnowledgeBmobRepository knowledgeBmobRepository = (KnowledgeBmobRepository) AppContainer.knowledgeRepository.getValue();
        // Throws NullPointerException at once if the container yields null.
        knowledgeBmobRepository.getClass();
        this.repository = knowledgeBmobRepository;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.uiState = ArrayListHelper.mutableStateFlow(new NlgUiState(emptyList, emptyList, false));
    }

    // Starts loading the cards unless a fetch is still running
    public final void fetchCards() {
        c job = this.fetchJob;
        if (job != null && job.a()) {
            return;
        }
        // The coroutine body is NlgListViewModel$fetchCards$1 bound to this view model. Its job
        // replaces the previous one in fetchJob.
        this.fetchJob = LaunchKt.launch(Checks.viewModelScope(this), null, null, new NlgListViewModel$fetchCards$1(this, null), 3);
    }

    public NlgListViewModel() {
        this(0);
    }
}
