package com.telnovan.huangmei.ui.home;

import android.app.Application;

import com.couplower.qin.R;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.AppViewModel;
import unnamed.ArtistRatingViewModelFactory;
import unnamed.ComposeNodeUpdater;
import unnamed.KClasses;
import unnamed.LaunchKt;
import unnamed.MiniPlayerState;
import unnamed.MutableComposeState;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewModelScopes;

public final class MiniPlayerViewModel extends AppViewModel {
    public static final ViewModelFactory FACTORY;
    public final MutableComposeState state = ComposeNodeUpdater.createMutableState(null);

    static {
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder(0);
        builder.addInitializer(KClasses.get(MiniPlayerViewModel.class), new ArtistRatingViewModelFactory(9));
        FACTORY = builder.build();
    }

    public MiniPlayerViewModel(Application application) {
        super(application);
        LaunchKt.launch(ViewModelScopes.of(this), null, null, new MiniPlayerViewModel$collectPlaybackEvents$1(this, null), 3);
    }

    public final void setPlayerInfo(MiniPlayerState playerInfo) {
        this.state.setValue(playerInfo);
    }

    public final void loadPlayerInfo() {
        HashMap<String, String> nowPlaying = AppUtils.getNowPlayingInfo();
        String str = nowPlaying.get("title");
        // The player is hidden only when the title is missing or empty and the player service is
        // not running. A running service keeps the bar visible even without a title.
        if ((str == null || str.length() == 0) && !PlayerService.running) {
            setPlayerInfo(null);
            return;
        }
        // A null title gets here only while the service runs, and the app name is used instead. An
        // empty title is kept as it is.
        if (str == null) {
            str = application.getString(R.string.app_name);
        }
        String str2 = str;
        String str3 = nowPlaying.get("avatar");
        boolean z = PlayerService.running;
        MiniPlayerState current = (MiniPlayerState) this.state.getValue();
        // Carries over the previous progress so a title or avatar refresh does not reset it. It is
        // 0 when no state exists yet.
        setPlayerInfo(new MiniPlayerState(str2, str3, z, current != null ? current.progress : 0));
    }
}
