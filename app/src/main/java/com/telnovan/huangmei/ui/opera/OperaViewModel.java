/*
 * Holds the state behind an opera playback screen and starts playback for a chosen opera. A
 * MutableStateFlow of OperaUiState, exposed read-only as uiState, carries the queue and counters.
 * Compose snapshot states carry per-screen flags such as buffering text, network error and
 * playback source. Construction seeds every state with empty or default values and launches a
 * coroutine that collects app events. playOpera plays a downloaded copy, found by the same file
 * lookup isDownloaded uses, or streams the opera's url once a usable network is found.
 * isOperaPlaying compares an opera with the queue store and the player service.
 */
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

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.DispatchFunction1;
import unnamed.QueueState;
import unnamed.PlaybackQueueStore;
import unnamed.QueueOrder;
import unnamed.ExceptionResumer;
import unnamed.FileUtil;
import unnamed.LocalSource;
import unnamed.StreamSource;
import unnamed.PlaybackSource;
import unnamed.OperaUiState;
import unnamed.Repositories;

public final class OperaViewModel extends AndroidViewModel {
    /**
     * Factory that creates this view model through a single registered initializer, built once in
     * the static block.
     */
    public static final ViewModelProvider.Factory VIEW_MODEL_FACTORY;
    public final OperaBmobRepository repository;
    public final MutableStateFlow<OperaUiState> stateFlow;
    /**
     * Read-only view of stateFlow; writes go through stateFlow, as updateQueue does.
     */
    public final StateFlow<OperaUiState> uiState;
    public final MutableState<Boolean> isLoading;
    public final MutableIntState loadingLock;
    public final MutableState<Opera> selectedOpera;
    public final MutableState<String> timeText;
    public final MutableState<String> bufferingText;
    /**
     * Read once at construction from the shared queue store: true only when its loop mode is
     * SINGLE.
     */
    public final MutableState<Boolean> isSingleLoop;
    /**
     * Starts as StreamSource; playOpera switches it to LocalSource for downloaded operas and to
     * StreamSource otherwise.
     */
    public final MutableState<PlaybackSource> playbackState;
    public final MutableState<List<Opera>> queue;
    public final MutableState<Integer> selectedItem;
    public final MutableState<Boolean> isBusy;
    public final MutableState<Boolean> networkError;
    /** The screen's opera is playing (not paused). */
    public final MutableState<Boolean> isPlaying;
    /** How much of the screen's opera has played, 0..1. */
    public final MutableFloatState progress;
    /**
     * False until the first streamed play. That call launches the startPlayback coroutine and sets
     * it, and every later streamed play calls PlayerService.play directly.
     */
    public boolean playbackRequested;

    static {
        InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
        DispatchFunction1 initializer = new DispatchFunction1(21);
        initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(OperaViewModel.class), initializer);
        VIEW_MODEL_FACTORY = initializerViewModelFactoryBuilder.build();
    }

    public OperaViewModel(Application application) {
        super(application);
        this.repository = Repositories.operaRepository();
        // One empty list seeds both the flow's queue and the queue snapshot state.
        List<Opera> list = (List) EmptyList.INSTANCE;
        // Initial UI state, in the same field order that copy uses in updateQueue: no opera, zero
        // counters, not loading, empty queue, revision 0.
        this.stateFlow = StateFlowKt.MutableStateFlow(new OperaUiState(null, 0, 0, false, list, 0, 0));
        this.uiState = FlowKt.asStateFlow(this.stateFlow);
        this.isLoading = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.loadingLock = SnapshotIntStateKt.mutableIntStateOf(0);
        this.selectedOpera = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.timeText = SnapshotStateKt.mutableStateOf("00:00", SnapshotStateKt.structuralEqualityPolicy());
        this.bufferingText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        this.isSingleLoop = SnapshotStateKt.mutableStateOf(
                ((QueueState) PlaybackQueueStore.holder.state.getValue()).loopMode == PlaybackQueueManager$LoopMode.SINGLE, SnapshotStateKt.structuralEqualityPolicy());
        this.playbackState = SnapshotStateKt.mutableStateOf(StreamSource.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        this.queue = SnapshotStateKt.mutableStateOf(list, SnapshotStateKt.structuralEqualityPolicy());
        this.selectedItem = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.isBusy = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.networkError = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.isPlaying = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        this.progress = PrimitiveSnapshotStateKt.mutableFloatStateOf(0f);
        // Event collection runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OperaViewModel$collectAppEvents$1(this, null));
    }

    // True when the opera is the queue's current item or the one the player service holds.
    public static boolean isOperaPlaying(Opera opera) {
        // The queue store is asked first; the player service's nowPlaying map is read only when
        // the opera is not the queue's current item.
        if (!PlaybackQueueStore.isCurrent(opera)) {
            HashMap nowPlaying = PlayerService.nowPlaying;
            if (nowPlaying.containsKey("opera")) {
                Object value = nowPlaying.get("opera");
                BmobObject current;
                // A value under "opera" that is not an Opera counts as nothing playing.
                if (value instanceof Opera) {
                    current = (Opera) value;
                }
                else {
                    current = null;
                }

                // Both object ids must be non-null and equal, so an opera without an id never
                // matches the service's entry.
                if ((current != null ? current.getObjectId() : null) != null && opera.getObjectId() != null
                        && Intrinsics.areEqual(current.getObjectId(), opera.getObjectId())) {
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
    public final void updateQueue(Opera selected, List<Opera> data) {
        MutableStateFlow<OperaUiState> flow;
        OperaUiState current;
        OperaUiState state;
        do {
            flow = stateFlow;
            current = flow.getValue();
            state = current;
        }
        // compareAndSet fails if another writer replaced the value after it was read, and the loop
        // then rereads and retries. Only the list and revision change. A list of 0 or 1 items is
        // stored as is, and a longer one is sorted by QueueOrder around the selected opera.
        // revision rises by one per successful update, e.g. 3 to 4.
        while (!flow.compareAndSet(
                current,
                state.copy(
                        state.opera,
                        state.loadCount,
                        state.errorCount,
                        state.isLoading,
                        data.size() < 2 ? data : CollectionsKt.sortedWith((Iterable<Opera>) data, new QueueOrder(selected, 0)),
                        state.revision + 1,
                        state.loadFailures
                )
        ));
    }

    /**
     * Two paths: a downloaded opera plays from local storage, and anything else streams from
     * opera.url after a network check.
     */
    public final void playOpera(Opera opera, boolean isDownloaded) {
        Application app = getApplication();
        if (isDownloaded) {
            setPlaybackState(LocalSource.INSTANCE);
            // From API 29 the file is looked up by name through MediaFileUtils; when no uri is
            // found, the method returns without playing anything.
            if (Build.VERSION.SDK_INT >= 29) {
                Uri uri = MediaFileUtils.findAudioUri(app, MediaFileUtils.buildFileName(opera));
                if (uri != null) {
                    HashMap nowPlaying = PlayerService.nowPlaying;
                    PlayerService.play(app, uri.toString(), opera);
                }

                return;
            }

            // Below API 29 the local file, named as in isDownloaded, is handed to the player.
            HashMap nowPlaying = PlayerService.nowPlaying;
            // Spaces are removed from the whole name, so title "A B" by artist "C D" becomes
            // "AB-CD.mp3".
            File localFile = new File(FileUtil.localPath(
                    StringsKt.replace(opera.getTitle() + "-" + opera.artist + ".mp3", " ", "", false)));
            PlayerService.play(app, Uri.fromFile(localFile).toString(), opera);
            return;
        }

        setPlaybackState(StreamSource.INSTANCE);
        Object systemService = app.getSystemService("connectivity");
        ConnectivityManager cm = (ConnectivityManager) systemService;
        Network network = cm.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            // Only active networks whose transports include cellular, Wi-Fi or Ethernet (transport
            // constants 0, 1 and 3) count as usable; any other network falls through to the
            // no-network branch.
            if (capabilities != null && (capabilities.hasTransport(1) || capabilities.hasTransport(0)
                    || capabilities.hasTransport(3))) {
                // The buffering label is set before either play path, so it shows while the stream
                // starts.
                bufferingText.setValue("缓冲中");
                if (playbackRequested) {
                    HashMap nowPlaying = PlayerService.nowPlaying;
                    PlayerService.play(app, opera.url, opera);
                    return;
                }

                // The flag is set before the coroutine is launched, so a second call arriving
                // before it finishes takes the direct play path.
                playbackRequested = true;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new OperaViewModel$startPlayback$1(app, opera, null));
                return;
            }
        }

        // Reached when there is no active network, no capabilities or no matching transport: a
        // short no-network message is shown on the main executor and networkError is raised.
        String message = "暂无网络";
        ExceptionResumer.showMessage(app, message, ContextCompat.getMainExecutor(app));
        networkError.setValue(Boolean.TRUE);
    }

    /**
     * Matches playOpera's lookup. From API 29 an audio uri found by MediaFileUtils counts; below
     * it, the space-stripped file must exist and be non-empty.
     */
    public final boolean isDownloaded(Opera opera) {
        Application app = getApplication();
        if (Build.VERSION.SDK_INT >= 29) {
            if (MediaFileUtils.findAudioUri(app, MediaFileUtils.buildFileName(opera)) == null) {
                return false;
            }
        }
        else {
            File file = new File(FileUtil.localPath(
                    StringsKt.replace(opera.getTitle() + "-" + opera.artist + ".mp3", " ", "", false)));
            // A file of 0 bytes counts as not downloaded, just like a missing one.
            if (!file.exists() || file.length() <= 0L) {
                return false;
            }
        }

        return true;
    }
}
