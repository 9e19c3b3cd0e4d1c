package com.telnovan.huangmei.ui.opera;

import unnamed.Function0;
import unnamed.LaunchKt;
import unnamed.Checks;
import unnamed.UnitObject;

/**
 * One Function0 covers three actions. Types 0 and 1 read the grid state for the two OperasScreen
 * effects. Any other type treats target as an OperaActivity. target must have the class its type
 * expects, or the cast throws.
 */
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
                        (androidx.compose.foundation.lazy.grid.b) target
                );
            case 1:
                return OperasActivityKt$OperasScreen$2$1.readGridState(
                        (androidx.compose.foundation.lazy.grid.b) target
                );
            default:
                OperaActivity activity = (OperaActivity) target;
                int defaultState = OperaActivity.DEFAULT_STATE;
                activity.loadingFlag.setValue(false);
                // The loading flag is cleared even when the intent has no "opera_id". In that case
                // nothing is loaded.
                String operaId = activity.getIntent().getStringExtra("opera_id");
                if (operaId != null) {
                    OperaViewModel viewModel = activity.getViewModel();
                    LaunchKt.launch(Checks.viewModelScope(viewModel),
                            null, null, new OperaViewModel$loadOpera$1(viewModel, operaId, null),
                            3);
                }

                return UnitObject.INSTANCE;
        }
    }
}
