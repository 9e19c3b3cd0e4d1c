package unnamed;

import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One callback type shared by several call sites. Kind picks the action, and the types of first
 * and second depend on kind: 18 shares a video.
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
