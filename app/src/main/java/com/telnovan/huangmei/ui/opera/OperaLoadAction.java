/*
 * Runs one of three small actions chosen by an integer tag, so one Function0 class serves several
 * callers. Tags 0 and 1 read a LazyGridState through the two OperasScreen effect classes. Any
 * other tag treats the target as an OperaActivity and clears its loading flag. When the launching
 * intent carries an "opera_id" extra, it also starts the view model's opera load in the view model
 * scope.
 */
package com.telnovan.huangmei.ui.opera;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OperaLoadAction implements Function0 {
    public final int type;
    public final Object target;

    public OperaLoadAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int it = this.type;
        Object target = this.target;
        switch (it) {
            case 0:
                return OperasActivityKt$OperasScreen$1$1.readGridState(
                        (LazyGridState) target
                );
            case 1:
                return OperasActivityKt$OperasScreen$2$1.readGridState(
                        (LazyGridState) target
                );
            // Every tag other than 0 or 1 lands here, so the target must be an OperaActivity or
            // the cast throws ClassCastException.
            default:
                OperaActivity activity = (OperaActivity) target;
                int defaultState = OperaActivity.DEFAULT_STATE;
                activity.loadingFlag.setValue(false);
                String operaId = activity.getIntent().getStringExtra("opera_id");
                if (operaId != null) {
                    OperaViewModel viewModel = activity.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OperaViewModel$loadOpera$1(viewModel, operaId, null));
                }

                return Unit.INSTANCE;
        }
    }
}
