/*
 * Keeps the state of the mini player bar in two flows: `info` holds the title, avatar, playing
 * flag and progress, and `visible` says whether the bar is shown. The constructor starts a
 * coroutine in the view-model scope, and that coroutine is cancelled when the model is cleared.
 * `loadPlayerInfo` rebuilds `info` from the now-playing map and the `PlayerService` running flag.
 * `onPlaybackEvent` either moves only the progress or reloads everything. `pause`, `next` and
 * `close` hand the action to the player service or the player controls.
 */
package com.telnovan.huangmei.ui.home;

import android.app.Application;

import com.couplower.qin.R;
import com.telnovan.huangmei.tool.music.PlayerService;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.AppUtils;
import unnamed.ArtistRatingViewModelFactory;
import unnamed.MiniPlayerState;
import unnamed.PlayerControls;

public final class MiniPlayerViewModel extends AndroidViewModel {
    /**
     * Built once in the static block below from one initializer registered for this class; pass it
     * to a `ViewModelProvider` to get an instance.
     */
    public static final ViewModelProvider.Factory FACTORY;
    /**
     * Null means nothing to show; it is also the starting value until the first load.
     */
    public final MutableStateFlow<MiniPlayerState> info = StateFlowKt.MutableStateFlow(null);
    // False after the bar was closed, until something is loaded again.
    public final MutableStateFlow<Boolean> visible = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    static {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        builder.addInitializer(Reflection.getOrCreateKotlinClass(MiniPlayerViewModel.class), new ArtistRatingViewModelFactory(9));
        FACTORY = builder.build();
    }

    public MiniPlayerViewModel(Application application) {
        super(application);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MiniPlayerViewModelCollectPlaybackEvents1(this));
    }

    /**
     * Every change to `info` goes through here, so a replaced `MiniPlayerState` is the only way
     * observers see new data.
     */
    public final void setPlayerInfo(MiniPlayerState playerInfo) {
        this.info.setValue(playerInfo);
    }

    public final void loadPlayerInfo() {
        HashMap<String, String> nowPlaying = AppUtils.getNowPlayingInfo();
        String str = nowPlaying.get("title");
        // An empty or missing title with the service stopped clears the bar, for example after
        // playback ended. If the service is running, a missing title falls back to the app name.
        if ((str == null || str.length() == 0) && !PlayerService.running) {
            setPlayerInfo(null);
            return;
        }
        if (str == null) {
            str = getApplication().getString(R.string.app_name);
        }
        String str2 = str;
        String str3 = nowPlaying.get("avatar");
        boolean z = PlayerService.running;
        // Keeps the progress of the previous state so a reload does not reset the bar to zero.
        // With no previous state it starts at 0.
        MiniPlayerState current = this.info.getValue();
        setPlayerInfo(new MiniPlayerState(str2, str3, z, current != null ? current.progress : 0));
    }

    public final void pause() {
        PlayerService.pause(getApplication());
    }

    public final void next() {
        PlayerService.next(getApplication());
    }

    // Hides the bar and stops playback.
    public final void close() {
        // Hiding comes first, so the bar disappears even before playback has stopped.
        visible.setValue(Boolean.FALSE);
        PlayerControls.stop(getApplication());
    }

    // Progress only moves the bar's progress; any other event reloads the bar. A newly loaded
    // item shows a closed bar again.
    public final void onPlaybackEvent(PlaybackEvent event) {
        if (event instanceof PlaybackEvent.Progress) {
            MiniPlayerState current = this.info.getValue();
            // A progress event that arrives before any info was loaded is dropped rather than
            // creating a state with no title.
            if (current != null) {
                setPlayerInfo(new MiniPlayerState(current.title, current.avatar, current.isPlaying, ((PlaybackEvent.Progress) event).percent));
            }
            return;
        }
        loadPlayerInfo();
        // Reshows a closed bar only when the service reports something in its now-playing map. An
        // empty map leaves `visible` as it was.
        if (!PlayerService.nowPlaying.isEmpty()) {
            visible.setValue(Boolean.TRUE);
        }
    }
}
