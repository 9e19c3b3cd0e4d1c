package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telnovan.huangmei.data.source.local.AppPreferences;
import com.telnovan.huangmei.tool.music.PlaybackQueueManager$LoopMode;
import com.telnovan.huangmei.tool.music.PlayerService;

import java.io.File;

public final class AppFactory implements Function0 {
    public final int kind;
    public final Context owner;

    /**
     * dataStoreOwner is ignored. This constructor always yields kind 1, the datastore file.
     */
    public AppFactory(Context context, DataStoreOwner dataStoreOwner) {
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
                kotlinx.coroutines.flow.b0 state = PlayerStateStore.state;
                // Cycles through the loop modes with a modulo, so the last mode wraps to the
                // first.
                PlaybackQueueManager$LoopMode nextMode = values[(((PlayerUiState) state.getValue()).loopMode.ordinal() + 1)
                        % PlaybackQueueManager$LoopMode.values().length];
                Object value;
                // Compare-and-set retry: the copy is written only if the state is unchanged since
                // it was read. Otherwise it reads again.
                do {
                    value = state.getValue();
                } while (!state.j(value, PlayerUiState.copy((PlayerUiState) value, null, 0, nextMode, false, 11)));
                // The stored ordinal depends on the enum order. Reordering the modes changes what
                // saved values mean.
                AppPreferences.putInt(PrefKeys.LOOP_MODE, nextMode.ordinal());
                Intent intent = new Intent(context, PlayerService.class);
                intent.setAction("action_set_loop_mode");
                CompatUtils.startForegroundService(context, intent);
                return Unit.INSTANCE;
            case 1:
                return new File(context.getApplicationContext().getFilesDir(), "datastore/telnovan.preferences_pb");
            default:
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("telnovan", 0);
                return sharedPreferences;
        }
    }

    public AppFactory(Context context, int i) {
        this.kind = i;
        this.owner = context;
    }
}
