/*
 * A Function0 whose behaviour is picked by kind: 0 and 1 pass the stored LazyGridState to two
 * different fromGridState helpers and return their result, and any other kind treats target as an
 * AccActivity, launches its loadAccInfo coroutine and returns Unit.
 */
package com.telnovan.huangmei.ui.acc;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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

        switch (kind) {
            case 0:
                return AccListActivityKt$AccListScreen$1$1.fromGridState((LazyGridState) target);
            case 1:
                return AccListActivityKt$AccListScreen$2$1.fromGridState((LazyGridState) target);
            default: {
                AccActivity accActivity = (AccActivity) target;
                int defaultIndex = AccActivity.$stable;
                // lifecycleScope ties the coroutine to the activity, so it is cancelled when the
                // activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(accActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccActivity$loadAccInfo$1(accActivity, null));
                return Unit.INSTANCE;
            }
        }
    }
}
