package com.telnovan.huangmei.ui.search;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.QueryValueHelper;
import unnamed.SearchActivityAction;

/**
 * This is the composable body of the search screen. It reads the activity's state and passes it to
 * searchScreen together with six remembered callbacks.
 */
public final class SearchScreenContent implements Function2 {
    public final float maxWidth;
    public final SearchActivity activity;

    public SearchScreenContent(float maxWidth, SearchActivity searchActivity) {
        this.maxWidth = maxWidth;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = ((Number) arg1).intValue();
        int defaultIndex = SearchActivity.DEFAULT_INDEX;
        // A value of 2 in the low two bits of changed means the inputs are unchanged, so the body
        // is skipped unless bit 1 forces it to run.
        boolean shouldRun = (changed & 3) != 2;
        int force = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if ((shouldRun || !composerImpl.getSkipping())) {
            // maxWidth is truncated toward zero, so 411.7 becomes 411.
            int width = (int) this.maxWidth;
            SearchActivity searchActivity = this.activity;
            String stringExtra = searchActivity.getIntent().getStringExtra("keyword");
            // A missing keyword extra becomes an empty string.
            String keyword = stringExtra != null ? QueryValueHelper.clean(stringExtra) : "";
            boolean loading = ((Boolean) searchActivity.isLoading().getValue()).booleanValue();
            boolean focused = ((Boolean) searchActivity.getHasSearched().getValue()).booleanValue();
            List keywords = (List) searchActivity.getRecentKeywords().getValue();
            boolean clearable = ((Boolean) searchActivity.isHotLoaded().getValue()).booleanValue();
            List keywordList = (List) searchActivity.getKeywordList().getValue();
            SearchViewModel viewModel = searchActivity.getViewModel();
            // Each callback takes its own remembered slot, in a fixed order. rememberedValue
            // returns the next slot, so reordering these blocks or skipping one conditionally
            // shifts every later slot.
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A callback is rebuilt only when the view model or activity it captures changes, or
            // when its slot is still empty.
            if (viewModelChanged || remembered == empty) {
                remembered = new SearchKeywordHandler(viewModel);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 viewModelCallback = (Function1) remembered;
            // getViewModel is called again for each callback, and each callback is checked against
            // its own instance.
            SearchViewModel viewModel2 = searchActivity.getViewModel();
            boolean viewModel2Changed = composerImpl.changedInstance(viewModel2);
            Object remembered2 = composerImpl.rememberedValue();
            if (viewModel2Changed || remembered2 == empty) {
                remembered2 = new SearchInputHandler(viewModel2);
                composerImpl.updateRememberedValue(remembered2);
            }
            Function1 viewModelCallback2 = (Function1) remembered2;
            boolean activityChanged = composerImpl.changedInstance(searchActivity);
            Object remembered3 = composerImpl.rememberedValue();
            if (activityChanged || remembered3 == empty) {
                // SearchActivityAction is built with kind 1 here and kind 2 below. The kind
                // selects the action, so the two must stay distinct.
                remembered3 = new SearchActivityAction(searchActivity, 1);
                composerImpl.updateRememberedValue(remembered3);
            }
            Function0 activityCallback = (Function0) remembered3;
            SearchViewModel viewModel3 = searchActivity.getViewModel();
            boolean viewModel3Changed = composerImpl.changedInstance(viewModel3);
            Object remembered4 = composerImpl.rememberedValue();
            if (viewModel3Changed || remembered4 == empty) {
                remembered4 = new ClearRecentKeywordsHandler(viewModel3);
                composerImpl.updateRememberedValue(remembered4);
            }
            Function0 keywordsCallback = (Function0) remembered4;
            boolean activityChanged2 = composerImpl.changedInstance(searchActivity);
            Object remembered5 = composerImpl.rememberedValue();
            if (activityChanged2 || remembered5 == empty) {
                remembered5 = new SearchActivityAction(searchActivity, 2);
                composerImpl.updateRememberedValue(remembered5);
            }
            Function0 activityCallback2 = (Function0) remembered5;
            boolean activityChanged3 = composerImpl.changedInstance(searchActivity);
            Object remembered6 = composerImpl.rememberedValue();
            if (activityChanged3 || remembered6 == empty) {
                remembered6 = new FinishActivityFunction(searchActivity);
                composerImpl.updateRememberedValue(remembered6);
            }
            SearchScreenKt.searchScreen(width, keyword, loading, focused, keywords, clearable, keywordList, viewModelCallback, viewModelCallback2, activityCallback, keywordsCallback, activityCallback2, (Function0) remembered6, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
