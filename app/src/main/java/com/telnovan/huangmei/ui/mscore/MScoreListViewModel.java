/*
 * View model for a paged list of scores. A static factory registers a builder for this class. Each
 * instance gets the score repository and an initial ScoreListState with an empty list and flags
 * false, true, true, then fetches page 0 at once. fetchScores updates the state for the current
 * page and launches a load coroutine, keeping its handle in fetchJob.
 */
package com.telnovan.huangmei.ui.mscore;

import com.telnovan.huangmei.data.repository.ScoreBmobRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.DispatchFunction1;
import unnamed.JobHandle;
import unnamed.ScoreListState;
import unnamed.ArrayListHelper;
import unnamed.LaunchKt;
import unnamed.KotlinClasses;
import unnamed.Checks;
import unnamed.ViewModelFactory;
import unnamed.FactoryBuilder;
import unnamed.ViewModelBase;
import unnamed.AppModule;

public final class MScoreListViewModel extends ViewModelBase {
    public static final ViewModelFactory VIEW_MODEL_FACTORY;
    public JobHandle fetchJob;
    public final ScoreBmobRepository repository;
    public final b0 state;
    public int page;

    static {
        FactoryBuilder builder = new FactoryBuilder(0);
        DispatchFunction1 dispatchFunction1 = new DispatchFunction1(5);
        builder.add(KotlinClasses.of(MScoreListViewModel.class), dispatchFunction1);
        VIEW_MODEL_FACTORY = builder.build();
    }

    public MScoreListViewModel(int i) {
        ScoreBmobRepository value = (ScoreBmobRepository) AppModule.scoreRepository.getValue();
        this.repository = value;
        this.state = ArrayListHelper.stateFlowOf(new ScoreListState(EmptyList.INSTANCE, false, true, true));
        kotlinx.coroutines.c job = this.fetchJob;
        if (job != null) {
            job.e(null);
        }
        // Page 0 is the first page, and fetchScores treats it as the first load.
        this.page = 0;
        fetchScores();
    }

    public final void fetchScores() {
        int i = this.page;
        // z is true only for page 0. Page 0 sets the third state field to true, while page 2, for
        // example, sets it to false.
        boolean z = true;
        if (i != 0) {
            z = false;
        }
        // Re-reads the state and repeats until j returns true for the copy. Mask 9 keeps the list
        // and the fourth field, sets the second field to true, and sets the third to z.
        while (true) {
            b0 stateFlow = this.state;
            Object value = stateFlow.getValue();
            ScoreListState current = (ScoreListState) value;
            if (stateFlow.j(value, ScoreListState.copy(current, null, true, z, false, 9))) {
                break;
            }
        }
        // The coroutine gets the page value read at the start of this method, and the returned
        // handle is stored in fetchJob.
        this.fetchJob = LaunchKt.launch(Checks.scopeOf(this), null, null, new MScoreListViewModel$fetchScores$2(this, i, null), 3);
    }

    public MScoreListViewModel() {
        // Delegates with 0.
        this(0);
    }
}
