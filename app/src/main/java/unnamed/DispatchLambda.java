/*
 * A one-argument function whose action is chosen by kind, reading target and arg with casts fixed
 * for that kind. Most kinds treat the argument as an index into the list in arg and pass the
 * element, sometimes with the index, to the callback in target. Other kinds close input
 * connections and reset session state, drop a frame callback, handle key events, create a snapshot
 * with a fresh id, or load an avatar into an ImageView. Creators must pair each kind with target
 * and arg of the expected types; otherwise invoke fails with ClassCastException.
 */
package unnamed;

import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;

import androidx.compose.foundation.text.HandleState;

import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.data.model.HmShow;
import com.telnovan.huangmei.data.model.Opera;

import java.util.ArrayList;
import java.util.List;

public final class DispatchLambda implements BlockFunction {
    public final Object target;
    public final Object arg;
    /**
     * Chosen by the creator; 0 to 28 have their own branches, and any other value falls to the
     * default indexed-callback branch.
     */
    public final int kind;

    public DispatchLambda(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0: {
                int index = ((Number) t).intValue();
                // The index must lie within the list's bounds, or List.get throws
                // IndexOutOfBoundsException; every indexed kind below relies on the same rule.
                return ((Action2) this.target).invoke(((List) this.arg).get(index));
            }
            case 1: {
                int index = ((Number) t).intValue();
                return ((IndexedAction) this.target).invoke(index, ((List) this.arg).get(index));
            }
            case 2: {
                final InputConnectionAdapter adapter = (InputConnectionAdapter) this.target;
                // The flag, the closes and the clear happen as one step for any other code that
                // locks adapter.lock.
                synchronized (adapter.lock) {

                    adapter.disposed = true;
                    final ObjectVector poolingContainerListenerHolder = adapter.connections;

                    final Object[] array = poolingContainerListenerHolder.content;
                    final int n = poolingContainerListenerHolder.size;

                    for (int i = 0; i < n; ++i) {
                        // Connections are held weakly; entries whose holder has been collected are
                        // skipped rather than treated as errors.
                        final InputConnectionHolder holder = (InputConnectionHolder) ((WeakRef) array[i]).get();
                        if (holder != null) {
                            final InputConnection inputConnection = holder.connection;
                            if (inputConnection != null) {
                                inputConnection.closeConnection();
                                // Nulling the field after closing means a holder reached again is
                                // not closed a second time.
                                holder.connection = null;
                            }
                        }
                    }
                    adapter.connections.clear();
                }

                // Once the connections are gone, the session reference is dropped and the session
                // reset, outside the lock.
                final InputSessionState inputState = ((androidx.compose.ui.platform.b) this.arg).b_3;
                inputState.sessionRef.set(null);
                inputState.session.reset();

                return UnitObject.INSTANCE;
            }

            case 3: {
                final Throwable throwable = (Throwable) t;
                final UiDispatcher dispatcher = (UiDispatcher) this.target;
                final DispatcherFrameCallback callback = (DispatcherFrameCallback) this.arg;
                synchronized (dispatcher.lock) {
                    // The throwable is not inspected; the callback is always removed, under the
                    // dispatcher's lock so the list is not changed concurrently.
                    dispatcher.frameCallbacks.remove(callback);
                }
                return (Object) UnitObject.INSTANCE;
            }

            case 4: {
                final Throwable throwable = (Throwable) t;
                ((Choreographer) ((UiFrameClock) target).choreographer).removeFrameCallback((DispatcherFrameCallback) arg);
                return UnitObject.INSTANCE;
            }
            case 5: {
                int index = ((Number) t).intValue();
                return ((Action2) this.target).invoke(((List) arg).get(index));
            }
            case 6: {
                int index = ((Number) t).intValue();
                Object item = ((List) arg).get(index);
                return ((IndexedAction) target).invoke(index, item);
            }

            case 7: {
                KeyEvent ew = ((ComposeKeyEvent) t).nativeKeyEvent;
                MutableState v = (MutableState) this.arg;
                androidx.compose.material3.f0 f0 = (androidx.compose.material3.f0) (VisibilityState) this.target;
                // When b() on target returns false, the state in arg is set to false; the event is
                // reported as not handled in every case.
                if (!f0.b()) {
                    v.setValue(false);
                }

                return false;
            }
            case 8: {
                int index = ((Number) t).intValue();
                return ((ItemAction) target).invoke(((List) arg).get(index));
            }
            case 9: {
                int index = ((Number) t).intValue();
                return ((ItemAction) target).invoke(((List) arg).get(index));
            }
            case 10: {
                ((BlockFunction) target).invoke((Opera) arg);
                return UnitObject.INSTANCE;
            }
            case 11: {
                int index = ((Number) t).intValue();
                return ((ItemAction) target).invoke(((List) arg).get(index));
            }

            case 12: {
                KeyEvent keyEvent = ((ComposeKeyEvent) t).nativeKeyEvent;

                // back key released while a selection handle is shown clears the selection
                if (((SelectionHandleHolder) this.target).handleState() == HandleState.Selection && keyEvent.getKeyCode() == 4
                        && KeyEventHelper.eventType(keyEvent) == 1) {
                    ((androidx.compose.foundation.text.selection.h) arg).i(null);
                    // Returning true marks this back-key release as consumed; every other key
                    // event returns false and passes on.
                    return true;
                } else {
                    return false;
                }
            }

            case 13: {
                int index = ((Number) t).intValue();
                return ((ItemCallback) target).invoke(((List) arg).get(index));
            }
            case 14: {
                int index = ((Number) t).intValue();
                Object list = ((List) arg).get(index);
                Object opera = ((IndexedCallback) target).invoke(index, list);
                return opera;
            }
            case 15: {
                int index = ((Number) t).intValue();
                return ((ItemCallback) target).invoke(((List) arg).get(index));

            }
            case 16: {
                int index = ((Number) t).intValue();
                return ((ItemCallback) target).invoke(((List) arg).get(index));
            }
            case 17: {
                int index = ((Number) t).intValue();
                ArrayList list = (ArrayList) this.arg;
                return ((ItemCallback) target).invoke(list.get(index));
            }
            case 18: {
                int index = ((Number) t).intValue();
                return ((ItemCallback) target).invoke(((List) arg).get(index));
            }
            case 19: {
                int index = ((Number) t).intValue();
                return ((ItemCallback) target).invoke(((List) arg).get(index));
            }
            case 20: {
                int index = ((Number) t).intValue();
                return ((ItemCallback) target).invoke((((List) arg).get(index)));
            }
            case 21: {
                int index = ((Number) t).intValue();
                return ((ItemCallback) target).invoke((((List) arg).get(index)));
            }
            case 22: {
                int index = ((Number) t).intValue();
                Object item = (((List) arg).get(index));
                return ((ItemMapper) target).invoke(item);
            }
            case 23: {
                androidx.compose.runtime.snapshots.a previousOrNull = (androidx.compose.runtime.snapshots.a) t;
                long l;
                synchronized (SnapshotIds.lock) {
                    // Post-increment under the shared lock gives each snapshot a distinct id: if
                    // nextId is 7, this snapshot gets 7 and the counter becomes 8.
                    l = SnapshotIds.nextId++;
                }

                // target and arg become the snapshot's two callbacks, and t is the previous
                // snapshot, which may be null.
                return new MutableSnapshotImpl(l, previousOrNull, (BlockFunction) target, (BlockFunction) arg);
            }
            case 24: {
                int index = ((Number) t).intValue();
                return ((IndexedCallback) target).invoke(index, ((List) arg).get(index));
            }
            case 25: {
                int index = ((Number) t).intValue();
                return ((IndexedCallback) target).invoke(index, ((List) arg).get(index));
            }
            case 26: {
                ImageView view = (ImageView) t;
                view.getClass();
                ((MutableState) this.arg).setValue(view);
                // The tag records which avatar the view shows, so the image reloads only when the
                // avatar changes.
                if (!CollectionHelper.areEqual(view.getTag(), ((Opera) this.target).avatar)) {
                    view.setTag(((Opera) this.target).avatar);
                    String avatar = ((Opera) this.target).avatar;
                    if (avatar == null) {
                        // A null avatar is loaded as an empty string with the default drawable.
                        // The tag still stores null, so a later call with a null avatar finds
                        // equal tags and skips the load.
                        avatar = "";
                    }
                    ViewUtils.loadImage(view, avatar, R$drawable.ic_default, false, null, 48);
                }
                return UnitObject.INSTANCE;

            }
            case 27: {
                int index = ((Number) t).intValue();
                return ((IndexedCallback) target).invoke(index, ((List) arg).get(index));
            }
            case 28: {
                ImageView view = (ImageView) t;
                view.getClass();
                ((MutableState) this.arg).setValue(view);
                // Same caching by tag as kind 26, but for a show's avatar, with no default
                // drawable and without replacing a null avatar.
                if (!CollectionHelper.areEqual(view.getTag(), ((HmShow) this.target).getAvatar())) {
                    view.setTag(((HmShow) this.target).getAvatar());
                    ViewUtils.loadImage(view, ((HmShow) this.target).getAvatar(), 0, false, null, 62);
                }
                return UnitObject.INSTANCE;
            }
            default: {
                int index = ((Number) t).intValue();
                return ((IndexedCallback) target).invoke(index, ((List) arg).get(index));

            }
        }
    }
}
