package com.telnovan.huangmei.ui.home;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ComposeLambdaHandler;
import unnamed.HomeBlock;
import unnamed.HomeSupplier;
import unnamed.HomeUiState;

/**
 * Builds every HomeMainScreen callback from the fragment or its view model, then passes them with
 * the current home state and entrance list.
 */
public final class HomeMainBody
        implements Function2 {

    public final HomeMainFragment fragment;
    public final LazyListState listState;
    public final State entrancesState;

    public HomeMainBody(HomeMainFragment f, LazyListState listState, State entrancesState) {
        this.fragment = f;
        this.listState = listState;
        this.entrancesState = entrancesState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // Low two bits equal to 2 mean no input changed, so the body may be skipped.
        boolean shouldRun = ($changed & 0b11) != 2;
        ComposerImpl $composer = (ComposerImpl) composer;
        if ($composer.shouldExecute(shouldRun, $changed & 1)) {
            // Both values are read inside this body, so a change to either one recomposes it.
            HomeUiState uiState = (HomeUiState) entrancesState.getValue();
            HomeMainFragment f = fragment;
            List entrances = (List) f.entrances.getValue();
            // Each callback is kept in the composer's remembered slots and rebuilt only when its
            // key changes, here the fragment instance. As a result HomeMainScreen gets the same
            // object on every recomposition.
            boolean invalid$iv = $composer.changedInstance(f);
            // Remembered slots are matched by position. The callbacks must be remembered in the
            // same order on every pass, and adding, removing or conditionally skipping one shifts
            // every later slot.
            Object obj1 = $composer.rememberedValue();
            if (invalid$iv || obj1 == Composer.Companion.getEmpty()) {
                HomeMainFragment f2 = f;
                obj1 = new PullRefreshRef(f2);
                $composer.updateRememberedValue(obj1);
            }
            // A new fragment instance rebuilds all fragment-keyed callbacks at once. Recomposing
            // the same fragment rebuilds none.
            Function0 onUnlockNext = (Function0) obj1;
            HomeMainViewModel viewModel = f.getViewModel();
            // Keyed on the view model rather than the fragment, so a new view model instance
            // yields a new callback.
            boolean changed$iv = $composer.changedInstance(viewModel);
            Object obj2a = $composer.rememberedValue();
            if (changed$iv || obj2a == Composer.Companion.getEmpty()) {
                HomeMainViewModel viewModel2 = viewModel;
                obj2a = new LoadNewsRef(viewModel2);
                $composer.updateRememberedValue(obj2a);
            }
            Function0 onUnlockWx = (Function0) obj2a;
            boolean invalid$iv0 = $composer.changedInstance(f);
            Object obj3 = $composer.rememberedValue();
            if (invalid$iv0 || obj3 == Composer.Companion.getEmpty()) {
                HomeMainFragment f3 = f;
                // Several callbacks share HomeBlock or HomeSupplier and differ only in the number
                // passed with the fragment. Keep each number with the parameter it is assigned to.
                obj3 = new HomeBlock(f3, 4);
                $composer.updateRememberedValue(obj3);
            }
            Function1 onSearchTagAction = (Function1) obj3;
            boolean invalid$iv1 = $composer.changedInstance(f);
            Object obj4 = $composer.rememberedValue();
            if (invalid$iv1 || obj4 == Composer.Companion.getEmpty()) {
                HomeMainFragment f4 = f;
                obj4 = new FocusNewsClickRef(f4);
                $composer.updateRememberedValue(obj4);
            }
            Function1 onCategoryAction = (Function1) obj4;
            boolean invalid$iv2 = $composer.changedInstance(f);
            Object obj5 = $composer.rememberedValue();
            if (invalid$iv2 || obj5 == Composer.Companion.getEmpty()) {
                HomeMainFragment f5 = f;
                obj5 = new ArtistClickRef(f5);
                $composer.updateRememberedValue(obj5);
            }
            Function1 onWpTagAction = (Function1) obj5;
            boolean invalid$iv3 = $composer.changedInstance(f);
            Object obj6 = $composer.rememberedValue();
            if (invalid$iv3 || obj6 == Composer.Companion.getEmpty()) {
                HomeMainFragment f6 = f;
                obj6 = new HomeBlock(f6, 1);
                $composer.updateRememberedValue(obj6);
            }
            Function1 onRecruitAction = (Function1) obj6;
            boolean invalid$iv4 = $composer.changedInstance(f);
            Object obj7 = $composer.rememberedValue();
            if (invalid$iv4 || obj7 == Composer.Companion.getEmpty()) {
                HomeMainFragment f7 = f;
                obj7 = new HomeBlock(f7, 2);
                $composer.updateRememberedValue(obj7);
            }
            Function1 onHeritageAction = (Function1) obj7;
            boolean invalid$iv5 = $composer.changedInstance(f);
            Object obj8 = $composer.rememberedValue();
            if (invalid$iv5 || obj8 == Composer.Companion.getEmpty()) {
                HomeMainFragment f8 = f;
                obj8 = new HomeSupplier(f8, 3);
                $composer.updateRememberedValue(obj8);
            }
            Function0 onHealthMore = (Function0) obj8;
            boolean changed$iv3 = $composer.changedInstance(f);
            Object obj9 = $composer.rememberedValue();
            if (changed$iv3 || obj9 == Composer.Companion.getEmpty()) {
                HomeMainFragment f9 = f;
                obj9 = new NewsClickRef(f9);
                $composer.updateRememberedValue(obj9);
            }
            Function1 onHealthAction = (Function1) obj9;
            boolean invalid$iv6 = $composer.changedInstance(f);
            Object obj10 = $composer.rememberedValue();
            if (invalid$iv6 || obj10 == Composer.Companion.getEmpty()) {
                HomeMainFragment f10 = f;
                obj10 = new HomeBlock(f10, 3);
                $composer.updateRememberedValue(obj10);
            }
            Function1 onDailyQuestion = (Function1) obj10;
            boolean invalid$iv7 = $composer.changedInstance(f);
            Object obj11 = $composer.rememberedValue();
            if (invalid$iv7 || obj11 == Composer.Companion.getEmpty()) {
                HomeMainFragment f11 = f;
                obj11 = new HomeSupplier(f11, 4);
                $composer.updateRememberedValue(obj11);
            }
            Function0 onShare = (Function0) obj11;
            boolean invalid$iv8 = $composer.changedInstance(f);
            Object obj12 = $composer.rememberedValue();
            if (invalid$iv8 || obj12 == Composer.Companion.getEmpty()) {
                HomeMainFragment f12 = f;
                obj12 = new OperaClickRef(f12);
                $composer.updateRememberedValue(obj12);
            }
            // This callback, onApiModeSettings and onFeedbackSend are Function2, taking two
            // arguments. The Function0 callbacks take none.
            Function2 onApiModeChange = (Function2) obj12;
            boolean invalid$iv9 = $composer.changedInstance(f);
            Object obj13 = $composer.rememberedValue();
            if (invalid$iv9 || obj13 == Composer.Companion.getEmpty()) {
                HomeMainFragment f13 = f;
                obj13 = new HomeSupplier(f13, 5);
                $composer.updateRememberedValue(obj13);
            }
            Function0 onRefresh = (Function0) obj13;
            boolean invalid$iv10 = $composer.changedInstance(f);
            Object obj14 = $composer.rememberedValue();
            if (invalid$iv10 || obj14 == Composer.Companion.getEmpty()) {
                HomeMainFragment f14 = f;
                obj14 = new ComposeLambdaHandler(f14, 18);
                $composer.updateRememberedValue(obj14);
            }
            Function2 onApiModeSettings = (Function2) obj14;
            boolean invalid$iv11 = $composer.changedInstance(f);
            Object obj15 = $composer.rememberedValue();
            if (invalid$iv11 || obj15 == Composer.Companion.getEmpty()) {
                HomeMainFragment f15 = f;
                obj15 = new HomeSupplier(f15, 6);
                $composer.updateRememberedValue(obj15);
            }
            Function0 onGiveRating = (Function0) obj15;
            boolean changed$iv7 = $composer.changedInstance(f);
            Object obj16 = $composer.rememberedValue();
            if (changed$iv7 || obj16 == Composer.Companion.getEmpty()) {
                HomeMainFragment f16 = f;
                obj16 = new ShowClickRef(f16);
                $composer.updateRememberedValue(obj16);
            }
            Function2 onFeedbackSend = (Function2) obj16;
            boolean invalid$iv12 = $composer.changedInstance(f);
            Object obj17 = $composer.rememberedValue();
            if (invalid$iv12 || obj17 == Composer.Companion.getEmpty()) {
                HomeMainFragment f17 = f;
                obj17 = new HomeSupplier(f17, 7);
                $composer.updateRememberedValue(obj17);
            }
            Function0 onAboutAction = (Function0) obj17;
            boolean changed$iv9 = $composer.changedInstance(f);
            Object obj18 = $composer.rememberedValue();
            if (changed$iv9 || obj18 == Composer.Companion.getEmpty()) {
                HomeMainFragment f18 = f;
                obj18 = new HomeAdClickRef(f18);
                $composer.updateRememberedValue(obj18);
            }
            Function1 onPickerNavigate = (Function1) obj18;
            boolean invalid$iv13 = $composer.changedInstance(f);
            Object obj19 = $composer.rememberedValue();
            if (invalid$iv13 || obj19 == Composer.Companion.getEmpty()) {
                HomeMainFragment f19 = f;
                obj19 = new HomeSupplier(f19, 8);
                $composer.updateRememberedValue(obj19);
            }
            Function0 onConsumeUiEvent = (Function0) obj19;
            boolean invalid$iv14 = $composer.changedInstance(f);
            Object obj20 = $composer.rememberedValue();
            if (invalid$iv14 || obj20 == Composer.Companion.getEmpty()) {
                HomeMainFragment f20 = f;
                obj20 = new HomeSupplier(f20, 1);
                $composer.updateRememberedValue(obj20);
            }
            Function0 onSidebarRefreshEntrances = (Function0) obj20;
            boolean invalid$iv15 = $composer.changedInstance(f);
            Object obj21 = $composer.rememberedValue();
            if (invalid$iv15 || obj21 == Composer.Companion.getEmpty()) {
                HomeMainFragment f21 = f;
                obj21 = new HomeSupplier(f21, 2);
                $composer.updateRememberedValue(obj21);
            }
            Function0 onSidebarRefreshHotSearch = (Function0) obj21;
            // The view model is read again for the reset callback, which is keyed on it like
            // onUnlockWx.
            HomeMainViewModel viewModel3 = f.getViewModel();
            boolean changed$iv11 = $composer.changedInstance(viewModel3);
            Object obj22 = $composer.rememberedValue();
            if (changed$iv11 || obj22 == Composer.Companion.getEmpty()) {
                HomeMainViewModel viewModel4 = viewModel3;
                obj22 = new ToggleBoardRef(viewModel4);
                $composer.updateRememberedValue(obj22);
            }
            Function0 onSidebarResetHotSearch = (Function0) obj22;
            boolean invalid$iv16 = $composer.changedInstance(f);
            Object obj23 = $composer.rememberedValue();
            if (invalid$iv16 || obj23 == Composer.Companion.getEmpty()) {
                HomeMainFragment f22 = f;
                obj23 = new HotSpotClickRef(f22);
                $composer.updateRememberedValue(obj23);
            }
            Function1 onPickHotSearch = (Function1) obj23;
            boolean invalid$iv17 = $composer.changedInstance(f);
            Object obj24 = $composer.rememberedValue();
            if (invalid$iv17 || obj24 == Composer.Companion.getEmpty()) {
                HomeMainFragment f23 = f;
                obj24 = new BoardOperaClickRef(f23);
                $composer.updateRememberedValue(obj24);
            }
            Function1 onSearchAction = (Function1) obj24;
            boolean invalid$iv18 = $composer.changedInstance(f);
            Object obj25 = $composer.rememberedValue();
            if (invalid$iv18 || obj25 == Composer.Companion.getEmpty()) {
                HomeMainFragment f24 = f;
                obj25 = new HomeBlock(f24, 0);
                $composer.updateRememberedValue(obj25);
            }
            Function1 onBottomNav = (Function1) obj25;
            // Arguments are positional and many share a type, so swapping two still compiles but
            // sends the wrong action; keep this order in step with HomeMainScreen. The final 0
            // passes no change information, so the callee compares its arguments itself.
            HomeMainContentKt.HomeMainScreen(
                    uiState,
                    entrances,
                    listState,
                    onUnlockNext,
                    onUnlockWx,
                    onSearchTagAction,
                    onCategoryAction,
                    onWpTagAction,
                    onRecruitAction,
                    onHeritageAction,
                    onHealthMore,
                    onHealthAction,
                    onDailyQuestion,
                    onShare,
                    onApiModeChange,
                    onRefresh,
                    onApiModeSettings,
                    onGiveRating,
                    onFeedbackSend,
                    onAboutAction,
                    onPickerNavigate,
                    onConsumeUiEvent,
                    onSidebarRefreshEntrances,
                    onSidebarRefreshHotSearch,
                    onSidebarResetHotSearch,
                    onPickHotSearch,
                    onSearchAction,
                    onBottomNav,
                    $composer,
                    0
            );
        } else {
            // When skipped, the previous output stays and no callback is rebuilt.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
