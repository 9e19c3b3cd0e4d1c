package com.telnovan.huangmei.ui.home;

import com.couplower.qin.R;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.Action2;
import unnamed.BlockFunction;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.ContentHost;
import unnamed.CoroutineScope;
import unnamed.EffectsKt;
import unnamed.HomeUiState;
import unnamed.ListStateKt;
import unnamed.SideEffectCallback;
import unnamed.State;
import unnamed.StringResources;
import unnamed.UnitObject;

/**
 * Top-level composable body of HomeMainFragment. It wires effects to the fragment and gives
 * HomeMainBody the list state and home state.
 */
public final class HomeMainContent
        implements Action2 {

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
        if ($composer.shouldExecute($changed & 1, shouldRun)) {
            HomeMainFragment f = fragment;
            State entrancesState = androidx.lifecycle.compose.a.a(f.getViewModel().uiState, $composer);
            final String serverErrorText = StringResources.stringResource($composer, R.string.server_error_fixing);
            Integer code = ((HomeUiState) entrancesState.getValue()).serverErrorCode;
            // The effect block is rebuilt only when the state, the fragment or the message text
            // change. Otherwise the remembered block is reused.
            boolean invalid$iv = $composer.changed(entrancesState);
            invalid$iv = invalid$iv | $composer.changedInstance(f);
            invalid$iv = $composer.changed(serverErrorText) | invalid$iv;
            Object $this$iv = $composer.rememberedValue();
            if (invalid$iv || $this$iv == ComposerEmpty.EMPTY) {
                HomeMainFragment f2 = f;
                $this$iv = new HomeMainFragment$onCreateView$1$1$1$1(f2, serverErrorText, entrancesState, null);
                $composer.updateRememberedValue($this$iv);
            }
            // The server error code is passed with the block, so a different code gives the effect
            // a new key.
            EffectsKt.launchedEffect($composer, (Action2) $this$iv, code);
            androidx.compose.foundation.lazy.b listState = ListStateKt.rememberListState($composer);
            // Nothing keys this scope, so it is created once for this position and reused on every
            // recomposition.
            Object obj1 = $composer.rememberedValue();
            if (obj1 == ComposerEmpty.EMPTY) {
                obj1 = EffectsKt.createScope(EmptyCoroutineContext.INSTANCE, $composer);
                $composer.updateRememberedValue(obj1);
            }
            CoroutineScope scrollScope = (CoroutineScope) obj1;
            boolean invalid$iv0 = $composer.changedInstance(f);
            invalid$iv0 = $composer.changed(listState) | invalid$iv0;
            Object obj2$iv = $composer.rememberedValue();
            if (invalid$iv0 || obj2$iv == ComposerEmpty.EMPTY) {
                HomeMainFragment f3 = f;
                obj2$iv = new SideEffectCallback(f3, 22, listState);
                $composer.updateRememberedValue(obj2$iv);
            }
            // Each disposable effect is keyed on the list state or the scroll scope and re-runs
            // when that key changes.
            EffectsKt.disposableEffect(listState, (BlockFunction) obj2$iv, $composer);
            boolean invalid$iv1 = $composer.changedInstance(f);
            invalid$iv1 = $composer.changedInstance(scrollScope) | invalid$iv1;
            Object obj3$iv = $composer.rememberedValue();
            if (invalid$iv1 || obj3$iv == ComposerEmpty.EMPTY) {
                HomeMainFragment f4 = f;
                CoroutineScope coroutineScope = scrollScope;
                obj3$iv = new SideEffectCallback(f4, 23, coroutineScope);
                $composer.updateRememberedValue(obj3$iv);
            }
            EffectsKt.disposableEffect(scrollScope, (BlockFunction) obj3$iv, $composer);
            ContentHost.show(
                    ComposableLambdas.rememberLambda(768734936, new HomeMainBody(f, listState, entrancesState), $composer),
                    $composer, 6);
        } else {
            $composer.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
