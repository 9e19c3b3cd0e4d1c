/*
 * Holds the state of a paged picture list as one `PicListUiState` flow and tracks the current
 * `page` and the running fetch `job`. For type 1 the list is tied to the current user through a
 * key of the form "objectId:displayName". In that case the constructor also starts a count of
 * deleted pictures. `fetchPics` marks the state as loading and then launches the fetch for the
 * current page.
 */
package com.telnovan.huangmei.ui.image;

import com.telnovan.huangmei.data.model.User;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.Injection;
import unnamed.PicListUiState;
import unnamed.PicRepository;
import unnamed.TextBuilder;

public final class PicListViewModel extends ViewModel {
    public Job job;
    public final int type;
    public final PicRepository scope;
    public final MutableStateFlow<PicListUiState> state;
    public int page;

    public PicListViewModel(int i) {
        PicRepository d = Injection.INSTANCE.providePicRepository();
        // Throws `NullPointerException` at once if the repository is missing.
        d.getClass();
        this.type = i;
        this.scope = d;
        // Starts with an empty list and the three flags set to true, so the first frame already
        // shows the initial state before any fetch runs.
        this.state = StateFlowKt.MutableStateFlow(new PicListUiState(CollectionsKt.emptyList(), true, true, true, null));
        this.page = 1;
        // With no logged-in user, type 1 starts no deleted-picture count.
        if (i == 1) {
            User user = User.Companion.getCurrentUser(User.class);
            if (user != null) {
                // For example, objectId "u1" and display name "Ann" give the key "u1:Ann".
                String userKey = TextBuilder.join(user.getObjectId(), ":", user.getDisplayName());
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PicListViewModel$countDeletedPics$1(this, userKey, null));
            }
        }
    }

    public final void fetchPics() {
        String str;
        Object value;
        int i = this.page;
        MutableStateFlow<PicListUiState> b0Var = this.state;
        // Retries until the compare-and-set succeeds, so a concurrent state change is not lost.
        // The copy keeps the pictures, the has-more flag and the delete count. It sets the first
        // flag true and the second only when loading page 1; for example, page 3 gives (pics,
        // true, false, …).
        do {
            value = b0Var.getValue();
        } while (!b0Var.compareAndSet((PicListUiState) value, ((PicListUiState) value).copy(((PicListUiState) value).getPics(), true, i == 1, ((PicListUiState) value).getHasMore(), ((PicListUiState) value).getDeleteCount())));
        User user;
        // Other types, or type 1 with no user, fetch with a null key.
        if (this.type == 1 && (user = User.Companion.getCurrentUser(User.class)) != null) {
            str = TextBuilder.join(user.getObjectId(), ":", user.getDisplayName());
        } else {
            str = null;
        }
        // The page number is captured above, so later changes to `page` do not affect this fetch.
        // The job is kept so `onResume` can cancel it.
        this.job = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PicListViewModel$fetchPics$2(this, i, str, null));
    }
}
