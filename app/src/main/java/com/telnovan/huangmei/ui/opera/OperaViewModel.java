package com.telnovan.huangmei.ui.opera;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.repository.OperaBmobRepository;
import com.telnovan.huangmei.tool.music.PlaybackQueueManager$LoopMode;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.utils.MediaFileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.b0;

import unnamed.DispatchFunction1;
import unnamed.QueueState;
import unnamed.PlaybackQueueStore;
import unnamed.QueueOrder;
import unnamed.ExceptionResumer;
import unnamed.BaseViewModel;
import unnamed.LocalSource;
import unnamed.ComposeNodeUpdater;
import unnamed.StreamSource;
import unnamed.PlaybackSource;
import unnamed.StoragePaths;
import unnamed.OperaUiState;
import unnamed.ArrayListHelper;
import unnamed.LaunchKt;
import unnamed.IntValue;
import unnamed.Equality;
import unnamed.PlayerLauncher;
import unnamed.KotlinClasses;
import unnamed.MutableValue;
import unnamed.Checks;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ReadOnlyFlow;
import unnamed.LogTags;
import unnamed.Strings;
import unnamed.Repositories;
import unnamed.PrefStore;

public final class OperaViewModel extends BaseViewModel {
    public static final ViewModelFactory VIEW_MODEL_FACTORY;
    public final OperaBmobRepository repository;
    public final b0 stateFlow;
    public final ReadOnlyFlow uiState;
    public final MutableValue isLoading;
    public final IntValue loadingLock;
    public final MutableValue selectedOpera;
    public final MutableValue timeText;
    public final MutableValue bufferingText;
    public final MutableValue isSingleLoop;
    public final MutableValue playbackState;
    public final MutableValue queue;
    public final MutableValue selectedItem;
    public final MutableValue isBusy;
    public final MutableValue networkError;
    public boolean playbackRequested;

    static {
        // The factory holds a single initializer, registered under the OperaViewModel class;
        // VIEW_MODEL_FACTORY is built once when the class loads.
        ViewModelFactoryBuilder initializerViewModelFactoryBuilder = new ViewModelFactoryBuilder(0);
        DispatchFunction1 initializer = new DispatchFunction1(21);
        initializerViewModelFactoryBuilder.addInitializer(KotlinClasses.of(OperaViewModel.class), initializer);
        VIEW_MODEL_FACTORY = initializerViewModelFactoryBuilder.build();
    }

    public OperaViewModel(Application application) {
        super(application);
        this.repository = Repositories.operaRepository();
        List list = EmptyList.INSTANCE;
        // The UI state starts with an empty queue and revision 0, so the first successful
        // updateQueue publishes revision 1.
        this.stateFlow = ArrayListHelper.stateFlowOf(new OperaUiState(null, 0, 0, false, list, 0, 0));
        this.uiState = new ReadOnlyFlow(this.stateFlow);
        this.isLoading = ComposeNodeUpdater.mutableStateOf(false);
        this.loadingLock = new IntValue(0);
        this.selectedOpera = ComposeNodeUpdater.mutableStateOf(null);
        this.timeText = ComposeNodeUpdater.mutableStateOf("00:00");
        this.bufferingText = ComposeNodeUpdater.mutableStateOf("");
        // Seeded once from the shared queue store's loop mode; the boolean is copied, so later
        // loop-mode changes in the store do not reach this value.
        this.isSingleLoop = ComposeNodeUpdater.mutableStateOf(
                ((QueueState) PlaybackQueueStore.holder.state.getValue()).loopMode == PlaybackQueueManager$LoopMode.SINGLE);
        // Streaming is the starting source until playOpera switches it.
        this.playbackState = ComposeNodeUpdater.mutableStateOf(StreamSource.INSTANCE);
        this.queue = ComposeNodeUpdater.mutableStateOf(list);
        this.selectedItem = ComposeNodeUpdater.mutableStateOf(null);
        this.isBusy = ComposeNodeUpdater.mutableStateOf(false);
        this.networkError = ComposeNodeUpdater.mutableStateOf(false);
        // App-event collection runs in this ViewModel's own scope.
        LaunchKt.launch(Checks.viewModelScope(this), null, null, new OperaViewModel$collectAppEvents$1(this, null), 3);
    }

    // True when the opera is the queue's current item or the one the player service holds.
    public static boolean isOperaPlaying(Opera opera) {
        b0 queueFlow = PlaybackQueueStore.queueFlow;
        // A match in the queue store wins; the player service map is consulted only when the queue
        // does not hold this opera.
        if (!PlaybackQueueStore.isCurrent(opera)) {
            HashMap nowPlaying = PlayerService.nowPlaying;
            if (nowPlaying.containsKey("opera")) {
                Object value = nowPlaying.get("opera");
                BmobObject current;
                // A missing entry or a non-Opera value under "opera" counts as no match.
                if (value instanceof Opera) {
                    current = (Opera) value;
                }
                else {
                    current = null;
                }

                // Both ids must be non-null, so two operas without ids never match each other
                // here.
                if ((current != null ? current.getObjectId() : null) != null && opera.getObjectId() != null
                        && Equality.areEqual(current.getObjectId(), opera.getObjectId())) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public final void setPlaybackState(PlaybackSource state) {
        playbackState.setValue(state);
    }

    // Retries until the compare-and-set on the state flow succeeds.
    public final void updateQueue(Opera selected, List data) {
        b0 flow;
        Object current;
        OperaUiState state;
        do {
            flow = stateFlow;
            current = flow.getValue();
            state = (OperaUiState) current;
        }
        // Lists of zero or one item are stored as given; longer ones go through QueueOrder built
        // around the selected opera. Each successful write raises revision by exactly one, e.g. 3
        // to 4. A failed write re-reads and recomputes, so no increment is lost.
        while (!flow.j(
                current,
                OperaUiState.copy(
                        state,
                        null,
                        0,
                        0,
                        false,
                        data.size() < 2 ? data : kotlin.collections.a.w0((Iterable) data, new QueueOrder(selected, 0)),
                        state.revision + 1,
                        0,
                        79
                )
        ));
    }

    public final void playOpera(Opera opera, boolean isDownloaded) {
        Application app = application;
        if (isDownloaded) {
            // The source is switched to local before the lookup, so it stays local even when no
            // file is found.
            setPlaybackState(LocalSource.INSTANCE);
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29 the file is resolved by name through MediaFileUtils. With no
                // matching uri, nothing is played.
                Uri uri = MediaFileUtils.findAudioUri(app, MediaFileUtils.buildFileName(opera));
                if (uri != null) {
                    HashMap nowPlaying = PlayerService.nowPlaying;
                    PlayerLauncher.play(app, uri.toString(), opera);
                }

                return;
            }

            // Below API 29 the opera's url is handed to the player.
            HashMap nowPlaying = PlayerService.nowPlaying;
            PlayerLauncher.play(app, opera.url, opera);
            return;
        }

        setPlaybackState(StreamSource.INSTANCE);
        Object systemService = app.getSystemService("connectivity");
        ConnectivityManager cm = (ConnectivityManager) systemService;
        // A null active network falls through to the no-network message.
        Network network = cm.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            // Only cellular (0), Wi-Fi (1) and Ethernet (3) transports count as online. Any other
            // transport is treated as offline.
            if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0)
                    || capabilities.hasTransport(3))) {
                bufferingText.setValue("缓冲中");
                // The first streaming request goes through the startPlayback coroutine and sets
                // the flag. While the flag stays set, later requests call the player directly.
                if (playbackRequested) {
                    HashMap nowPlaying = PlayerService.nowPlaying;
                    PlayerLauncher.play(app, opera.url, opera);
                    return;
                }

                playbackRequested = true;
                LaunchKt.launch(Checks.viewModelScope(this), null, null, new OperaViewModel$startPlayback$1(app,
                                opera, null),
                        3);
                return;
            }
        }

        // Reached with no active network, no capabilities or no accepted transport. networkError
        // is raised and bufferingText keeps its previous value.
        String message = "暂无网络";
        ExceptionResumer.showMessage(app, message, LogTags.of(app));
        networkError.setValue(Boolean.TRUE);
    }

    public final boolean isDownloaded(Opera opera) {
        Application app = application;
        // The two API levels build the name differently: buildFileName from API 29, title and
        // artist below it.
        if (Build.VERSION.SDK_INT >= 29) {
            PrefStore store = MediaFileUtils.INSTANCE;
            if (MediaFileUtils.findAudioUri(app, MediaFileUtils.buildFileName(opera)) == null) {
                return false;
            }
        }
        else {
            // For title "Title A" and artist "Artist B" this checks "TitleA-ArtistB.mp3". Every
            // space is removed, not only those around the dash.
            File file = new File(StoragePaths.downloadPath(
                    Strings.replace(opera.getTitle() + "-" + opera.artist + ".mp3", " ", "")));
            // A zero-byte file counts as not downloaded.
            if (!file.exists() || StoragePaths.sizeOf(file) <= 0L) {
                return false;
            }
        }

        return true;
    }
}
