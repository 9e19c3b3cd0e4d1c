/*
 * Loads an image wall, one page per keyword, for a keyword string that may hold several terms
 * joined by "-". State lives in the flow `state`, whose `nextIndex` points at the next keyword to
 * fetch. `loadNextPage` updates the state and then launches a fetch for that index in the
 * view-model scope. The constructor builds the keyword list and requests the first page.
 */
package com.telnovan.huangmei.ui.image;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.ArrayListHelper;
import unnamed.BaseViewModel;
import unnamed.DispatcherProvider;
import unnamed.ImageWallUiState;
import unnamed.LaunchKt;
import unnamed.LaunchedJob;
import unnamed.StringHelper;
import unnamed.TaskDispatcher;
import unnamed.ViewModelScopes;

public final class ImageWallViewModel extends BaseViewModel {
    public LaunchedJob job;
    public final List<String> keywords;
    public final TaskDispatcher scope;
    public final b0 state;

    public ImageWallViewModel(String str) {
        TaskDispatcher d = DispatcherProvider.get();
        // Throws `NullPointerException` right away if no dispatcher was provided.
        d.getClass();
        this.scope = d;
        this.state = ArrayListHelper.newStateFlow(new ImageWallUiState(0, EmptyList.INSTANCE, false, false));
        // For example, "a-b" is split on "-" and then passed through two list helpers, while "a"
        // becomes a one-element list.
        this.keywords = StringHelper.contains(str, "-", false) ? kotlin.collections.a.A0(kotlin.collections.a.D0((Iterable) StringHelper.split(str, new String[]{"-"}, 6))) : ArrayListHelper.listOf(str);
        kotlinx.coroutines.c currentJob = this.job;
        if (currentJob != null) {
            currentJob.e(null);
        }
        loadNextPage();
    }

    public final void loadNextPage() {
        int i;
        Object value;
        int i2 = ((ImageWallUiState) this.state.getValue()).nextIndex;
        // Once every keyword has been fetched, further calls do nothing. With an empty keyword
        // list, nothing is ever loaded.
        if (i2 >= this.keywords.size()) {
            return;
        }
        b0 b0Var = this.state;
        // Compare-and-set loop: it rereads the state and retries until `j` accepts the copy, so an
        // update that lands at the same time is not overwritten.
        do {
            value = b0Var.getValue();
            i = 11;
        } while (!b0Var.j(value, ImageWallUiState.copy((ImageWallUiState) value, null, 0, true, false, i)));
        // The fetch receives the index read before the state update, so it loads that keyword even
        // if `nextIndex` changes meanwhile.
        this.job = LaunchKt.launch(ViewModelScopes.of(this), null, null, new ImageWallViewModel$fetchPics$2(this, i2, null), 3);
    }
}
