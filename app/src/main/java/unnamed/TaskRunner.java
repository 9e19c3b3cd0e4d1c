package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.common.TextDisplayActivity;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One callback type shared by several call sites. Kind picks the action, and the types of first
 * and second depend on kind: 2, 3 and 11 hand an opera, a genre or an organization to a callback,
 * 4 sets a flag state to false and clears the player's queue, 15 copies a text page's text, 18
 * shares a video.
 */
public final class TaskRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        // Any throwable is rethrown unchanged through rethrow.
        try {
            switch (this.kind) {
                case 2: {
                    Opera first = (Opera) this.first;
                    Function1 second = (Function1) this.second;
                    // A null opera skips the callback.
                    if (first != null) {
                        second.invoke(first);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Genre first = (Genre) this.first;
                    Function1 second = (Function1) this.second;
                    // A null genre skips the callback.
                    if (first != null) {
                        second.invoke(first);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Context first = (Context) this.first;
                    ((MutableState) this.second).setValue(false);
                    first.getClass();
                    Intent intent = new Intent(first, PlayerService.class);
                    intent.setAction("action_queue_clear");
                    ContextCompat.startForegroundService(first, intent);
                    return Unit.INSTANCE;
                }
                case 11:
                    ((Function1) this.first).invoke((Organization) this.second);
                    return Unit.INSTANCE;
                case 15:
                    TextDisplayActivity.copyToClipboard((TextDisplayActivity) this.first, (String) this.second);
                    return Unit.INSTANCE;
                case 18:
                    ((VideoPlayActivity) this.first).shareVideo((HmVideo) this.second);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalArgumentException("No task " + this.kind);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public TaskRunner(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Erasure lets this throw a checked throwable without declaring it. The return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
    }
}
