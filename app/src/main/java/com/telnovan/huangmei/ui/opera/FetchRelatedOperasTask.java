/*
 * Runnable that starts a coroutine to fetch operas related to one opera, using the activity's view
 * model. The activity and opera are fixed at construction and read only when run.
 */
package com.telnovan.huangmei.ui.opera;

import com.telnovan.huangmei.data.model.Opera;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FetchRelatedOperasTask implements Runnable {
    public final OperaActivity activity;
    public final Opera opera;

    public FetchRelatedOperasTask(OperaActivity operaActivity, Opera opera) {
        this.activity = operaActivity;
        this.opera = opera;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int defaultState = OperaActivity.DEFAULT_STATE;
        OperaViewModel viewModel = this.activity.getViewModel();
        viewModel.getClass();
        Opera opera = this.opera;
        opera.getClass();
        // The coroutine belongs to the view model scope, so it is cancelled when that view model
        // is cleared, not when the activity is.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OperaViewModel$fetchRelatedOperas$1(viewModel, opera, null));
    }
}
