/*
 * View model for the current user's published images. On construction it gets an image source and
 * the current user, and seeds a PublishUiState with an empty list and its boolean field set to
 * true, exposed read-only through uiStateFlow. It also creates an event channel exposed as
 * eventFlow, then starts fetchUserImages at once. fetchUserImages sets the boolean again and
 * launches the load coroutine. reportPublishedCount saves the size of whatever list the state
 * holds at call time.
 */
package com.telnovan.huangmei.ui.mine;

import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.data.source.local.AppPreferences;

import java.util.Collection;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.Helpers;
import unnamed.PrefKeys;
import unnamed.ArrayListHelper;
import unnamed.LaunchKt;
import unnamed.PublishUiState;
import unnamed.ChannelFlowWrapper;
import unnamed.Checks;
import unnamed.ReadOnlyState;
import unnamed.ViewModelBase;
import unnamed.ImageSource;
import unnamed.AppModule;
import unnamed.PrefStore;

public final class MyPublishViewModel extends ViewModelBase {
    public final ImageSource scope;
    public final User user;
    public final b0 uiState;
    public final ReadOnlyState uiStateFlow;
    public final kotlinx.coroutines.channels.a events;
    public final ChannelFlowWrapper eventFlow;

    public MyPublishViewModel() {
        ImageSource source = AppModule.imageSource();
        this.scope = source;
        this.user = User.Companion.getCurrentUser(User.class);
        b0 flow = ArrayListHelper.stateFlowOf(new PublishUiState(EmptyList.INSTANCE, true));
        this.uiState = flow;
        this.uiStateFlow = new ReadOnlyState(flow);
        kotlinx.coroutines.channels.a channel = Helpers.channel(-2, 6, null);
        this.events = channel;
        this.eventFlow = new ChannelFlowWrapper(channel, false);
        // Called last, after the state flow exists, because the fetch writes into uiState.
        fetchUserImages();
    }

    public final void fetchUserImages() {
        User user = this.user;
        // With no current user, the state keeps its initial value and no coroutine is launched.
        if (user == null) {
            return;
        }
        b0 stateFlow = this.uiState;
        // Re-reads the current value on every pass and repeats until j returns true for a copy of
        // it. The copy passes null with mask 1, so the list is kept and only the boolean is set to
        // true.
        while (true) {
            Object value = stateFlow.getValue();
            if (stateFlow.j(value, PublishUiState.copy((PublishUiState) value, null, true, 1))) {
                break;
            }
        }
        // The coroutine receives this view model and the non-null user read above. Mask 3 leaves
        // the context and start arguments at their defaults.
        LaunchKt.launch(Checks.scopeOf(this), null, null, new MyPublishViewModel$fetchUserImages$2(this, user, null), 3);
    }

    public final void reportPublishedCount() {
        PrefStore prefs = AppPreferences.scope;
        // Reads the list held at call time. Before the first load finishes this is the initial
        // empty list, so 0 is stored.
        int size = ((Collection) ((PublishUiState) this.uiState.getValue()).images).size();
        AppPreferences.set(PrefKeys.PUBLISH_COUNT, size);
    }
}
