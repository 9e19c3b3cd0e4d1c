package com.telnovan.huangmei.ui.image;

import com.telnovan.huangmei.data.model.User;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.ArrayListHelper;
import unnamed.BaseViewModel;
import unnamed.DispatcherProvider;
import unnamed.LaunchKt;
import unnamed.LaunchedJob;
import unnamed.PicListUiState;
import unnamed.TaskDispatcher;
import unnamed.TextBuilder;
import unnamed.ViewModelScopes;

public final class PicListViewModel extends BaseViewModel {
    public LaunchedJob job;
    public final int type;
    public final TaskDispatcher scope;
    public final b0 state;
    public int page;

    public PicListViewModel(int i) {
        TaskDispatcher d = DispatcherProvider.get();
        d.getClass();
        this.type = i;
        this.scope = d;
        this.state = ArrayListHelper.newStateFlow(new PicListUiState(EmptyList.INSTANCE, true, true, true, null));
        this.page = 1;
        // Only type 1 with a signed-in user counts deleted pictures. The key joins the user's
        // object id and display name with ":".
        if (i == 1) {
            User user = User.Companion.getCurrentUser(User.class);
            if (user != null) {
                String userKey = TextBuilder.join(user.getObjectId(), ":", user.getDisplayName());
                LaunchKt.launch(ViewModelScopes.of(this), null, null, new PicListViewModel$countDeletedPics$1(this, userKey, null), 3);
            }
        }
    }

    public final void fetchPics() {
        String str;
        Object value;
        // The page is read once, so the launched fetch uses the page as it was at call time.
        int i = this.page;
        b0 b0Var = this.state;
        do {
            value = b0Var.getValue();
        } while (!b0Var.j(value, PicListUiState.copy((PicListUiState) value, null, true, i == 1, false, null, 25)));
        User user;
        // Other types, or no signed-in user, pass a null key to the fetch.
        if (this.type == 1 && (user = User.Companion.getCurrentUser(User.class)) != null) {
            str = TextBuilder.join(user.getObjectId(), ":", user.getDisplayName());
        } else {
            str = null;
        }
        this.job = LaunchKt.launch(ViewModelScopes.of(this), null, null, new PicListViewModel$fetchPics$2(this, i, str, null), 3);
    }
}
