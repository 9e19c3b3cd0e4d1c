/*
 * Callback that removes one opera from the list held by the cached-operas activity. It clears the
 * pending-delete state, swaps in a filtered list, and then starts a coroutine in the activity's
 * lifecycle scope for that opera.
 */
package com.telnovan.huangmei.ui.opera;

import com.telnovan.huangmei.data.model.Opera;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RemoveCachedOperaAction implements Function0 {
    public final CachedOperasActivity activity;
    public final Opera opera;

    public RemoveCachedOperaAction(CachedOperasActivity cachedOperasActivity, Opera opera) {
        this.activity = cachedOperasActivity;
        this.opera = opera;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int initialPosition = CachedOperasActivity.$stable;
        CachedOperasActivity cachedOperasActivity = this.activity;
        // The pending-delete state is cleared before the list changes.
        cachedOperasActivity.pendingDeleteOpera.setValue(null);
        MutableState mutableComposeState = cachedOperasActivity.operas;
        Iterable iterable = (Iterable) mutableComposeState.getValue();
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        Opera opera = this.opera;
        while (it.hasNext()) {
            Object next = it.next();
            // Intrinsics.areEqual uses equals, so every matching element is dropped, not only the
            // first: [A, B, A] with opera A gives [B].
            if (!Intrinsics.areEqual((Opera) next, opera)) {
                arrayList.add(next);
            }
        }
        // Assigning a new list, rather than changing the old one, gives the state a new value, so
        // its readers see the change.
        mutableComposeState.setValue(arrayList);
        // The lifecycle scope cancels this coroutine when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cachedOperasActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CachedOperasActivity$onCreate$1$1$4$2$1$1$2(opera, null));
        return Unit.INSTANCE;
    }
}
