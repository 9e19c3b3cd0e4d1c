package com.telnovan.huangmei.ui.acc;

import unnamed.UnitObject;
import unnamed.LaunchKt;
import unnamed.Function0;

public final class AccScreenAction implements Function0 {

    public final int kind;
    public final Object target;

    public AccScreenAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;

        // kind picks the action. 0 and 1 derive a value from the grid state in target. Any other
        // value treats target as AccActivity, starts loadAccInfo in its lifecycle scope, and
        // returns Unit without waiting.
        switch (kind) {
            case 0:
                return AccListActivityKt$AccListScreen$1$1.fromGridState((androidx.compose.foundation.lazy.grid.b) target);
            case 1:
                return AccListActivityKt$AccListScreen$2$1.fromGridState((androidx.compose.foundation.lazy.grid.b) target);
            default: {
                AccActivity accActivity = (AccActivity) target;
                int defaultIndex = AccActivity.DEFAULT_INDEX;
                LaunchKt.launch(androidx.lifecycle.b.a(accActivity), null, null, new AccActivity$loadAccInfo$1(accActivity, null), 3);
                return UnitObject.INSTANCE;
            }
        }
    }
}
