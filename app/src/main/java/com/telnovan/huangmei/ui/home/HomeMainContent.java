package com.telnovan.huangmei.ui.home;

import com.couplower.qin.R;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import com.telnovan.huangmei.ui.theme.CoupleThemeKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.HomeUiState;
import unnamed.SideEffectCallback;

/**
 * Top-level composable body of HomeMainFragment. It wires effects to the fragment and gives
 * HomeMainBody the list state and home state.
 */
public final class HomeMainContent
        implements Function2 {

    public final HomeMainFragment fragment;

    public HomeMainContent(HomeMainFragment f) {
        this.fragment = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // Low two bits equal to 2 mean no input changed, so the body may be skipped when the
        // composer allows it.
        boolean shouldRun = ($changed & 0b11) != 2;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(shouldRun, $changed & 1)) {
            HomeMainFragment f = fragment;
            State entrancesState = FlowExtKt.collectAsStateWithLifecycle(f.getViewModel().uiState, (LifecycleOwner) null, null, null, $composer, 0, 7);
            final String serverErrorText = StringResources_androidKt.stringResource(R.string.server_error_fixing, $composer, 0);
            Integer code = ((HomeUiState) entrancesState.getValue()).serverErrorCode;
            // The effect block is rebuilt only when the state, the fragment or the message text
            // change. Otherwise the remembered block is reused.
            boolean invalid$iv = $composer.changed(entrancesState);
            invalid$iv = invalid$iv | $composer.changedInstance(f);
            invalid$iv = $composer.changed(serverErrorText) | invalid$iv;
            Object $this$iv = $composer.rememberedValue();
            if (invalid$iv || $this$iv == Composer.Companion.getEmpty()) {
                HomeMainFragment f2 = f;
                $this$iv = new HomeMainFragment$onCreateView$1$1$1$1(f2, serverErrorText, entrancesState, null);
                $composer.updateRememberedValue($this$iv);
            }
            // The server error code is passed with the block, so a different code gives the effect
            // a new key.
            EffectsKt.LaunchedEffect(code, (Function2) $this$iv, $composer, 0);
            LazyListState listState = LazyListStateKt.rememberLazyListState(0, 0, $composer, 0, 3);
            // Nothing keys this scope, so it is created once for this position and reused on every
            // recomposition.
            Object obj1 = $composer.rememberedValue();
            if (obj1 == Composer.Companion.getEmpty()) {
                obj1 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(obj1);
            }
            CoroutineScope scrollScope = (CoroutineScope) obj1;
            boolean invalid$iv0 = $composer.changedInstance(f);
            invalid$iv0 = $composer.changed(listState) | invalid$iv0;
            Object obj2$iv = $composer.rememberedValue();
            if (invalid$iv0 || obj2$iv == Composer.Companion.getEmpty()) {
                HomeMainFragment f3 = f;
                obj2$iv = new SideEffectCallback(f3, 22, listState);
                $composer.updateRememberedValue(obj2$iv);
            }
            // Each disposable effect is keyed on the list state or the scroll scope and re-runs
            // when that key changes.
            EffectsKt.DisposableEffect(listState, (Function1) obj2$iv, $composer, 0);
            boolean invalid$iv1 = $composer.changedInstance(f);
            invalid$iv1 = $composer.changedInstance(scrollScope) | invalid$iv1;
            Object obj3$iv = $composer.rememberedValue();
            if (invalid$iv1 || obj3$iv == Composer.Companion.getEmpty()) {
                HomeMainFragment f4 = f;
                CoroutineScope coroutineScope = scrollScope;
                obj3$iv = new SideEffectCallback(f4, 23, coroutineScope);
                $composer.updateRememberedValue(obj3$iv);
            }
            EffectsKt.DisposableEffect(scrollScope, (Function1) obj3$iv, $composer, 0);
            CoupleThemeKt.CoupleTheme(
                    (Function2) ComposableLambdaKt.rememberComposableLambda(768734936, true, new HomeMainBody(f, listState, entrancesState), $composer, 54),
                    $composer, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
