/*
 * Produces one of three values for a stored Context when invoke runs, chosen by kind. Case 0
 * advances the playback loop mode, case 1 returns the preferences DataStore file and any other
 * kind returns the app's SharedPreferences. Case 0 works in a set order: it updates the shared
 * queue state flow, then saves the new mode, then notifies the player service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate;

import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.tool.music.PlaybackQueueManager$LoopMode;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppFactory implements Function0 {
    public final int kind;
    public final Context owner;

    /**
     * Ignores the delegate and fixes kind at 1, so invoke returns the DataStore file.
     */
    public AppFactory(Context context, PreferenceDataStoreSingletonDelegate dataStoreOwner) {
        this.kind = 1;
        this.owner = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Context context = this.owner;
        switch (i) {
            case 0:
                // Switch to the next loop mode, store it and tell the player service
                PlaybackQueueManager$LoopMode[] values = PlaybackQueueManager$LoopMode.values();
                MutableStateFlow state = PlaybackQueueStore.queueFlow;
                // The next mode wraps past the last constant. With n modes, ordinal n-1 gives
                // (n-1+1) % n = 0, which is the first mode.
                PlaybackQueueManager$LoopMode nextMode = values[(((QueueState) state.getValue()).loopMode.ordinal() + 1)
                        % PlaybackQueueManager$LoopMode.values().length];
                Object value;
                // Retries until compareAndSet wins, so a concurrent change to items, index or
                // playing is read again and kept rather than overwritten. Only loopMode is
                // replaced.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, ((QueueState) value).copy(((QueueState) value).items, ((QueueState) value).index, nextMode, ((QueueState) value).playing)));
                AppPreferences.set(PrefKeys.LOOP_MODE, nextMode.ordinal());
                Intent intent = new Intent(context, PlayerService.class);
                intent.setAction("action_set_loop_mode");
                PlayerService.sendCommand(context, intent);
                return Unit.INSTANCE;
            case 1:
                return new File(context.getApplicationContext().getFilesDir(), "datastore/telnovan.preferences_pb");
            default:
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("telnovan", 0);
                return sharedPreferences;
        }
    }

    public AppFactory(Context context, int i) {
        this.kind = i;
        this.owner = context;
    }
}
