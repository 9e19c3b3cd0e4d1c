/*
 * A two-slot holder whose fields first and second mean different things depending on which
 * constructor built it and which method is called on it. Its uses include a character-conversion
 * table loaded from a classpath properties file and matched greedily by prefix, directory setup
 * and a lock file, and lifecycle dispatch up a fragment manager chain. It also tiles seek bar
 * drawables, keeps single-entry caches of bitmap futures, converts Gson response bodies, creates
 * optional extractors, applies text edit batches and builds curve geometry. Callers must know
 * which pair of types an instance holds, because every method casts first and second unchecked and
 * throws ClassCastException on a mismatch.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.telnovan.huangmei.framework.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ResourceHolder implements ResponseListener, BitmapSource, CallAdapter, BodyConverter, SampleStream, DecoderFactory, FutureListener, PrecomposeHandle, EmojiCallback {
    /**
     * The two untyped slots every method casts to its own expected types; an instance is only
     * valid for the methods that match what its constructor stored here.
     */
    public Object first;
    public Object second;

    public ResourceHolder(Object o) {
        first = o;
    }
    public ResourceHolder() { }

    /**
     * Lazily set to ResourceHolder.class and then used only as the monitor for creating the shared
     * conversion tables in getInstance.
     */
    public static Class cachedClass;
    /**
     * The mode picks the meaning of path: 15 makes sure a directory exists, 19 prepares a
     * lock-file path for lock(), and any other value loads a properties table from the classpath.
     */
    public ResourceHolder(String path, int i) {
        switch (i) {
            // Fails through Errors.fail and then throws when path is null, when the directory
            // cannot be created, or when the path exists but is not a directory; first keeps the
            // path string and second the File.
            case 15: {
                if (path == null) {
                    Errors.fail("directory invalid");
                    throw null;
                }
                first = path;
                File file = new File(path);
                second = file;
                // An existing path skips mkdirs, so an existing plain file passes this check and
                // is caught by the isDirectory test below.
                if (!file.exists() && !file.mkdirs()) {
                    Errors.fail("mkdir failed");
                    throw null;
                }
                if (!file.isDirectory()) {
                    Errors.fail("does not mkdir");
                    throw null;
                }
                return;
            }
            // A null path throws NullPointerException from concat; second stays null until lock()
            // opens the channel.
            case 19:
                first = path.concat(".lck");
                return;
            // first becomes the key-to-value table and second the set of keys' prefixes that more
            // than one key shares, which getTranslations uses to keep reading characters before it
            // matches.
            default: {
                Properties properties = new Properties();
                first = properties;
                second = new HashSet();
                BufferedReader bl = null;
                // A name without a leading slash is resolved relative to this class's package; a
                // missing resource leaves the properties and the prefix set empty rather than
                // failing.
                InputStream inputStream = ResourceHolder.class.getResourceAsStream(path);
                if (inputStream != null) {
                    try {
                        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                        bl = new BufferedReader(inputStreamReader);
                        properties.load(bl);
                    } catch (FileNotFoundException fileNotFoundException) {
                        // a missing table leaves the properties empty
                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                    } finally {
                        try {
                            if (bl != null) {
                                bl.close();
                            }
                            // Both the reader and the stream are closed here; a close failure is
                            // swallowed so the constructor still finishes.
                            inputStream.close();
                        } catch (IOException iOException) {
                            // closing errors are ignored
                        }
                    }
                }
                // count how many keys start with each prefix
                HashMap hashMap = new HashMap();
                // Each key adds one count to every prefix of itself, its full length included; for
                // keys "ab" and "ac" the counts become a=2, ab=1, ac=1.
                for (String string : (Set<String>) (Set) properties.keySet()) {
                    if (string.length() >= 1) {
                        // The length check above is redundant with this loop's bound; an empty key
                        // adds nothing.
                        for (int j = 0; j < string.length(); ++j) {
                            String string2 = string.substring(0, j + 1);
                            if (hashMap.containsKey(string2)) {
                                Integer n = (Integer) hashMap.get(string2);
                                hashMap.put(string2, new Integer(n.intValue() + 1));
                                continue;
                            }
                            hashMap.put(string2, new Integer(1));
                        }
                    }
                }
                // prefixes shared by several keys need a longer match
                for (String prefix : (Set<String>) hashMap.keySet()) {
                    // Only counts above one are kept, so with keys "ab" and "ac" the set is {"a"};
                    // a key that is also a prefix of another key, such as "a" beside "ab", lands
                    // here too.
                    if (((Integer) hashMap.get(prefix)).intValue() > 1) {
                        ((HashSet) second).add(prefix);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the shared table for index 0 or 1, built on first use from resNames, and null for
     * any other index.
     */
    public static ResourceHolder getInstance(int i) {
        if (i < 0 || i >= 2) {
            return null;
        }
        // Double-checked creation: the unsynchronized test skips locking once built, and the
        // second test inside the lock stops two threads that both saw null from loading the file
        // twice.
        if (res[i] == null) {
            Class class1 = cachedClass;
            if (class1 == null) {
                class1 = ResourceHolder.class;
                cachedClass = ResourceHolder.class;
            }
            synchronized (class1) {
                if (res[i] == null) {
                    // Mode 0 falls into the default branch of the constructor, which loads the
                    // properties table.
                    res[i] = new ResourceHolder(resNames[i], 0);
                }
            }
        }
        return res[i];
    }

    /**
     * Builds a fresh point from Outlined.combine over the value and the point's coordinates; the
     * input point is left unchanged.
     */
    public static Vec2 reflect(float value, Vec2 point) {
        Vec2 result = new Vec2();
        float y = point.y;
        float dx = point.x - value;
        float dy = y - y;
        float sign;
        if ((float) Math.sqrt(dy * dy + dx * dx) < 0.0F) {
            sign = -1.0F;
        } else {
            sign = 1.0F;
        }
        result.x = Outlined.combine(value, point.x, sign, value);
        result.y = Outlined.combine(y, point.y, sign, y);
        return result;
    }

    /**
     * Fills the curve's start, mirror and end point arrays from basePoints[0], basePoints[1],
     * center and endPoints[2], so those four must be set before the call; radius is passed to
     * every reflect call.
     */
    public static void computeControlPoints(float radius, Curve curve) {
        Vec2[] points = curve.startPoints;
        Vec2[] basePoints = curve.basePoints;
        Vec2 midpoint = new Vec2();
        // startPoints[0] is the midpoint of basePoints[1] and the center, and its reflection plus
        // the center's reflection fill startPoints[1] and [2].
        Geometry.midpoint(basePoints[1], curve.center, midpoint);
        points[0] = midpoint;
        points[1] = reflect(radius, points[0]);
        points[2] = reflect(radius, curve.center);
        // The mirror array takes reflections of basePoints[1], basePoints[0] and endPoints[2] in
        // that order.
        points = curve.mirrorPoints;
        Vec2[] endPoints = curve.endPoints;
        points[0] = reflect(radius, basePoints[1]);
        points[1] = reflect(radius, basePoints[0]);
        points[2] = reflect(radius, endPoints[2]);
        // endPoints[1] is the midpoint of basePoints[0] and endPoints[2], and endPoints[0] is its
        // reflection; endPoints[2] itself is not replaced.
        midpoint = new Vec2();
        Geometry.midpoint(basePoints[0], endPoints[2], midpoint);
        endPoints[1] = midpoint;
        endPoints[0] = reflect(radius, midpoint);
    }

    /**
     * Index 0 holds the indeterminate drawable and index 1 the progress drawable when
     * loadFromAttributes reads the styled array.
     */
    public static final int[] attrs = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    /**
     * Sets start.y to 2t minus the old end.y and end.y to 2t minus the old start.y, so the two y
     * values are swapped and mirrored about y = t; for t = 10, start.y = 4 and end.y = 7 the
     * result is 13 and 16.
     */
    public static void adjustAnchorPoints(float t, Vec2 start, Vec2 end) {
        float m = t - start.y;
        start.y = t - (end.y - t);
        end.y = t + m;
    }

    /**
     * second is the FragmentManager and first the list of registered callback holders; when the
     * manager has a parent fragment, the same dispatch runs first on that fragment's parent
     * manager with true, so ancestors are reached before this level.
     */
    public void dispatchPreCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        // Passing true up the chain makes each ancestor skip its own holders whose registration
        // was not recursive.
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchPreCreated(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    /**
     * Follows the same ancestor-first walk as dispatchPreCreated and also reads the activity from
     * the manager before climbing.
     */
    public void dispatchPreAttached(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) second;
        BaseActivity activity = manager.u.b;
        Fragment parent = manager.w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchPreAttached(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    /**
     * Same ancestor-first recursion with true as the other dispatch methods, for the created step.
     */
    public void dispatchCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchCreated(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchActivityCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchActivityCreated(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchStarted(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchStarted(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchResumed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchResumed(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    /**
     * Same ancestor-first recursion as dispatchPreAttached, for the attached step, and it also
     * reads the activity first.
     */
    public void dispatchAttached(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) second;
        BaseActivity activity = manager.u.b;
        Fragment parent = manager.w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchAttached(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchPaused(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchPaused(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchStopped(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchStopped(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchSaveInstanceState(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchSaveInstanceState(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchViewDestroyed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchViewDestroyed(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    public void dispatchDestroyed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchDestroyed(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    /**
     * Walks ancestors first like the other dispatches, then matches each holder's callback target
     * against the fragment whose view was just created.
     */
    public void dispatchViewCreated(Fragment fragment, View view, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchViewCreated(fragment, view, true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
            FragmentManager manager = (FragmentManager) second;
            // On a match, the callback is removed from this manager's dispatcher list and the view
            // is added to the callback's container, so it fires at most once.
            if (fragment == (Fragment) callback.target) {
                // one-shot callback: unregister it, then attach the view
                ResourceHolder dispatcher = manager.m;
                // The removal walks indices under the list's own monitor and stops at the first
                // holder with the same callback, so only one registration is dropped even when
                // duplicates exist.
                synchronized ((CopyOnWriteArrayList) dispatcher.first) {
                    int size = ((CopyOnWriteArrayList) dispatcher.first).size();
                    for (int i = 0; i < size; i++) {
                        if (((CallbackHolder) ((CopyOnWriteArrayList) dispatcher.first).get(i)).callback == callback) {
                            ((CopyOnWriteArrayList) dispatcher.first).remove(i);
                            break;
                        }
                    }
                }
                // The view is added only after the callback has been unregistered.
                Containers.addView(view, (FrameLayout) callback.container);
            }
        }
    }

    public void dispatchDetached(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) second).w;
        if (parent != null) {
            parent.getParentFragmentManager().m.dispatchDetached(true);
        }
        for (CallbackHolder holder : (CopyOnWriteArrayList<CallbackHolder>) first) {
            if (onlyRecursive) {
                continue;
            }
            Callback callback = holder.callback;
        }
    }

    /**
     * Reads the two attributes in attrs from the seek bar's styled attributes and installs tiled
     * versions of them on the seek bar held in first; a missing attribute leaves that drawable
     * unchanged.
     */
    public void loadFromAttributes(AttributeSet attrs, int i) {
        AbsSeekBar seekBar = (AbsSeekBar) first;
        WorkRequestBuilder array = WorkRequestBuilder.obtain(seekBar.getContext(), attrs, ResourceHolder.attrs, i);
        Drawable indeterminate = array.getDrawable(0);
        if (indeterminate != null) {
            // An animation is rebuilt frame by frame, with each frame tiled and clipped, so its
            // frames, their durations and the one-shot flag carry over.
            if (indeterminate instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminate;
                int m = animationDrawable.getNumberOfFrames();
                AnimationDrawable animationDrawable2 = new AnimationDrawable();
                animationDrawable2.setOneShot(animationDrawable.isOneShot());
                for (int j = 0; j < m; j++) {
                    Drawable frame = tileify(animationDrawable.getFrame(j), true);
                    // 10000 is the top of the Drawable level range, so a clip-wrapped frame is
                    // drawn in full instead of being hidden at level 0.
                    frame.setLevel(10000);
                    animationDrawable2.addFrame(frame, animationDrawable.getDuration(j));
                }
                animationDrawable2.setLevel(10000);
                indeterminate = animationDrawable2;
            }
            // A non-animation indeterminate drawable is installed as it is, without tiling.
            seekBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable drawable = array.getDrawable(1);
        if (drawable != null) {
            // Progress layers are tiled with clip false at the top level; tileify itself turns
            // clipping on for the progress and secondary progress layers inside a LayerDrawable.
            seekBar.setProgressDrawable(tileify(drawable, false));
        }
        // The styled array is recycled only after both reads, so any further read of it is
        // invalid.
        array.recycle();
    }

    /**
     * Returns the anchor stored under i in the HashMap held in first, creating and storing one
     * with a new position point and empty bounds on first request, so repeated calls for an id
     * return the same object.
     */
    public Anchor getAnchor(int i) {
        HashMap hashMap = (HashMap) first;
        Anchor col = (Anchor) hashMap.get(i);
        if (col == null) {
            col = new Anchor();
            col.position = new Vec2();
            col.bounds = new RectF();
            col.id = i;
            hashMap.put(i, col);
        }
        return col;
    }

    /**
     * second must hold the mutable state; its current value is cast and returned.
     */
    public ComposeValue getState() {
        return (ComposeValue) ((MutableComposeState) second).getValue();
    }

    /**
     * first is the subcompose state and second the slot key; returns null when no node was
     * precomposed for that key, otherwise the node's entry in nodeStates, which may itself be
     * null.
     */
    public PrecomposeSlot findSlot() {
        SubcomposeState state = (SubcomposeState) first;
        androidx.compose.ui.node.b node = (androidx.compose.ui.node.b) state.precomposedNodes.get(second);
        if (node != null) {
            return (PrecomposeSlot) state.nodeStates.get(node);
        }
        return null;
    }

    /**
     * Looks the curve up by boxed key in the map addCurve fills; it returns null for a key that
     * was never added.
     */
    public Curve getCurve(int i) {
        return (Curve) ((HashMap) second).get(i);
    }

    /**
     * Applies the slot found for the key when there is one, then returns the state's handle for
     * the same key whether or not a slot was found.
     */
    @Override
    public PrecomposedResult apply() {
        SubcomposeState state = (SubcomposeState) first;
        PrecomposeSlot slot = findSlot();
        if (slot != null) {
            state.applySlot(slot, false);
        }
        return state.handleFor(second);
    }

    @Override
    public Type getType() {
        return (Type) first;
    }

    /**
     * A null executor in second returns the call as it is; otherwise the call is wrapped so that
     * work goes through that executor.
     */
    @Override
    public Object adaptCall(ApiCall call) {
        Executor executor = (Executor) second;
        if (executor == null) {
            return call;
        }
        return new ExecutorCall(executor, call);
    }

    /**
     * Disposes the key's precomposition only when a slot exists and has a composition; otherwise
     * it does nothing.
     */
    @Override
    public void cancel() {
        PrecomposeSlot slot = findSlot();
        if ((slot != null ? slot.composition : null) != null) {
            ((SubcomposeState) first).dispose(second);
        }
    }

    /**
     * first is a one-element boolean array acting as a handled flag; the check and set happen
     * under this object's monitor so that only the first response reaches the callback in second
     * and later ones return early.
     */
    @Override
    public void onResponse(DownloadTask downloadTask, ResponseData responseData, JSONObject jSONObject) {
        synchronized (this) {
            boolean[] handled = (boolean[]) first;
            if (handled[0]) {
                return;
            }
            handled[0] = true;
        }
        Objects.toString(downloadTask);
        ((Callback) second).onResult(responseData);
    }

    /**
     * Stores the result before signaling, so a waiter woken by the signal can read it from the
     * reference.
     */
    @Override
    public void onSuccess(Object o) {
        ConnectionResult result = (ConnectionResult) o;
        ((AtomicReference) first).set(result);
        ((Signal) second).done();
    }

    /**
     * Converts key by greedy matching against the table, with the prefix set in second deciding
     * when to keep reading; with keys "ab"->X and "ac"->Y, "abz" gives "Xz" and "ad" gives "ad".
     */
    public String getTranslations(String key) {
        Properties properties = (Properties) first;
        StringBuilder Translations = new StringBuilder();
        StringBuilder stringBuilder2 = new StringBuilder();
        int n;
        for (n = 0; n < key.length(); ++n) {
            stringBuilder2.append(key.charAt(n));
            // A buffer that is a prefix shared by several keys might still grow into a longer key,
            // so no lookup happens yet.
            if (((HashSet) second).contains(stringBuilder2.toString())) {
                continue;
            }
            // A buffer that is a key, and not a shared prefix, is replaced by its value and the
            // buffer starts empty.
            if (properties.containsKey(stringBuilder2.toString())) {
                Translations.append(properties.get(stringBuilder2.toString()));
                stringBuilder2.setLength(0);
                continue;
            }
            // Otherwise all but the last character is flushed through appendTranslations and only
            // the new character stays buffered; for "ad" this flushes "a" and keeps "d".
            CharSequence string = stringBuilder2.subSequence(0, stringBuilder2.length() - 1);
            stringBuilder2.delete(0, stringBuilder2.length() - 1);
            appendTranslations(Translations, new StringBuilder(string));
        }
        // Whatever remains buffered at the end, such as a trailing shared prefix, is flushed the
        // same way; an empty key returns an empty string.
        appendTranslations(Translations, stringBuilder2);
        return Translations.toString();
    }

    /**
     * Emits sb2 into sb: when the whole remaining text is a key its value is appended, otherwise
     * its first character is copied as it is and the rest is tried again, so sb2 is always left
     * empty.
     */
    public void appendTranslations(StringBuilder sb, StringBuilder sb2) {
        Properties properties = (Properties) first;
        while (sb2.length() > 0) {
            if (properties.containsKey(sb2.toString())) {
                sb.append(properties.get(sb2.toString()));
                sb2.setLength(0);
                continue;
            }
            // Only the whole remainder is looked up, never a shorter leading part, so in "ab" with
            // only "b" a key the "a" is copied and then "b" is translated.
            sb.append(new StringBuffer("").append(sb2.charAt(0)).toString());
            sb2.delete(0, 1);
        }
    }

    /**
     * Fetches the clipboard service from the context in first on first use and caches it in
     * second; requireNonNull throws if the service is unavailable.
     */
    public ClipboardManager getClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) second;
        if (clipboardManager == null) {
            Object systemService = ((Context) first).getSystemService("clipboard");
            Objects.requireNonNull(systemService);
            clipboardManager = (ClipboardManager) systemService;
            ClipboardManager clipboardManager2 = clipboardManager;
            second = clipboardManager2;
        }
        return clipboardManager;
    }

    public ResourceHolder(Context context) {
        this(context, new DecoderOptions());
    }

    /**
     * first keeps the application context taken from the given context, and second keeps the
     * decoder options that getRequestQuoteQuery builds from.
     */
    public ResourceHolder(Context context, DecoderOptions options) {
        first = context.getApplicationContext();
        second = options;
    }

    /**
     * second starts false and is set once the extension class turns out to be missing;
     * createExtractor also uses it as a lock.
     */
    public ResourceHolder(ExtensionLoader loader) {
        first = loader;
        second = new AtomicBoolean(false);
    }

    /**
     * Registers the result contract at construction and keeps the launcher in second for
     * notifyUpdate; the activity result API requires registration before the activity reaches the
     * started state.
     */
    public ResourceHolder(BaseActivity activity, ResultHandler handler) {
        first = handler;
        second = activity.registerForActivityResult(new ResultContract(0), new ResultCallback(this, 25));
    }

    /**
     * Returns null once the extension is known to be missing; otherwise it asks the loader for a
     * constructor on every call and creates a new extractor with the given arguments.
     */
    public Extractor createExtractor(Object ... objectArray) {
        ExtensionLoader components = (ExtensionLoader) first;
        Constructor constructor;
        // The flag check and the lookup are done under the flag object's monitor, so only one
        // thread looks up the constructor at a time.
        synchronized ((AtomicBoolean) second) {
            if (((AtomicBoolean) second).get()) {
                constructor = null;
            } else {
                try {
                    constructor = components.getConstructor();
                } catch (ClassNotFoundException exception) {
                    // the extension is not on the classpath; don't look again
                    ((AtomicBoolean) second).set(true);
                    constructor = null;
                } catch (Exception exception) {
                    // Any lookup failure other than a missing class is rethrown as unchecked and
                    // leaves the flag false, so the next call tries again.
                    throw new RuntimeException("Error instantiating extension", exception);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        // Creation happens outside the lock; a constructor failure, including an argument
        // mismatch, becomes an IllegalStateException.
        try {
            return (Extractor) constructor.newInstance(objectArray);
        } catch (Exception exception) {
            throw new IllegalStateException("Unexpected error creating extractor", exception);
        }
    }

    /**
     * Stores the two values without checks; which methods apply depends on their types.
     */
    public ResourceHolder(Object o, Object o1) {
        this.first = o;
        this.second = o1;
    }

    /**
     * Opens and locks the file at the path in first, keeping the channel in second; once the lock
     * is held, later calls do nothing.
     */
    public void lock() throws IOException {
        String path = (String) first;
        if ((FileChannel) second == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // FileOutputStream creates the file or truncates an existing one, and
                // FileChannel.lock blocks until the whole-file lock is granted.
                FileChannel channel = new FileOutputStream(file).getChannel();
                second = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                // On any failure the opened channel is closed and second reset to null, so a later
                // call starts over; the cause is wrapped in IllegalStateException with the path in
                // the message.
                AbstractInterruptibleChannel channel = (FileChannel) second;
                if (channel != null) {
                    channel.close();
                }
                second = null;
                throw new IllegalStateException(Outlined.concat("Unable to lock file: '", path, "'."), e);
            }
        }
    }

    /**
     * Forwards the destroy to the wrapped platform callback, then tears down the delegate's action
     * mode UI and clears its action mode before the finish hook runs.
     */
    public void onDestroyActionMode(SupportActionMode mode) {
        CallbackWrapper wrapper = (CallbackWrapper) first;
        ((ActionMode.Callback) wrapper.callback).onDestroyActionMode(wrapper.wrap(mode));
        CompatDelegate delegate = (CompatDelegate) second;
        // A pending popup show is cancelled so it cannot appear after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showPopupRunnable);
        }
        // Any running fade is cancelled before a new fade to alpha 0 starts, and the listener is
        // attached to that new animator.
        if (delegate.contextView != null) {
            ViewAnimator running = delegate.fadeAnimator;
            if (running != null) {
                running.cancel();
            }
            ViewAnimator fadeOut = ViewHelper.animate(delegate.contextView);
            fadeOut.alpha(0.0F);
            delegate.fadeAnimator = fadeOut;
            fadeOut.setListener(new FinishListener(this, 2));
        }
        // The action mode reference is cleared before insets are requested and
        // afterActionModeFinished is called.
        delegate.actionMode = null;
        View subDecor = delegate.subDecor;
        WeakHashMap animatorMap = ViewHelper.animatorMap;
        subDecor.requestApplyInsets();
        delegate.afterActionModeFinished();
    }

    /**
     * Requests insets again, then asks the platform callback to prepare the mode with wrapped
     * objects; despite its name, the return value is that of onPrepareActionMode.
     */
    public boolean isRollbackSupported(SupportActionMode mode, Menu menu) {
        View buttonView = ((CompatDelegate) second).subDecor;
        WeakHashMap animatorMap = ViewHelper.animatorMap;
        buttonView.requestApplyInsets();
        CallbackWrapper wrapper = (CallbackWrapper) first;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.callback;
        ActionModeWrapper modeWrapper = wrapper.wrap(mode);
        MenuMap menus = (MenuMap) wrapper.menus;
        // Wrapped menus are cached per support menu, so repeated prepares hand the callback the
        // same wrapper object.
        Menu menu2 = (Menu) menus.get(menu);
        if (menu2 == null) {
            Context context = (Context) wrapper.context;
            menu2 = new MenuWrapper(context, (SupportMenu) menu);
            menus.put(menu, menu2);
        }
        return callback.onPrepareActionMode(modeWrapper, menu2);
    }

    public void notifyUpdate() {
        ((ResultLauncher) second).launch(Requests.defaultRequest());
    }

    /**
     * Rebuilds layer drawables layer by layer and turns bitmaps into rounded shapes that repeat
     * horizontally; any other drawable is returned unchanged.
     */
    public Drawable tileify(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawables = new Drawable[numberOfLayers];
            int i = 0;
            for (int layer = 0; layer < numberOfLayers; layer++) {
                int id = layerDrawable.getId(layer);
                // The clip argument is replaced per layer: only layers with the progress or
                // secondary progress id are clip-wrapped, so a background layer keeps its full
                // width.
                drawables[layer] = tileify(layerDrawable.getDrawable(layer),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable tiled = new LayerDrawable(drawables);
            // Copies each layer's id, gravity, size and insets onto the new LayerDrawable so the
            // rebuilt layers sit where the originals did.
            for (; i < numberOfLayers; i++) {
                tiled.setId(i, layerDrawable.getId(i));
                tiled.setLayerGravity(i, layerDrawable.getLayerGravity(i));
                tiled.setLayerWidth(i, layerDrawable.getLayerWidth(i));
                tiled.setLayerHeight(i, layerDrawable.getLayerHeight(i));
                tiled.setLayerInsetLeft(i, layerDrawable.getLayerInsetLeft(i));
                tiled.setLayerInsetRight(i, layerDrawable.getLayerInsetRight(i));
                tiled.setLayerInsetTop(i, layerDrawable.getLayerInsetTop(i));
                tiled.setLayerInsetBottom(i, layerDrawable.getLayerInsetBottom(i));
                tiled.setLayerInsetStart(i, layerDrawable.getLayerInsetStart(i));
                tiled.setLayerInsetEnd(i, layerDrawable.getLayerInsetEnd(i));
            }
            return tiled;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is stored in second; later bitmaps do not replace it.
            if ((Bitmap) second == null) {
                second = bitmap;
            }
            // Eight values, one x and y radius pair per corner, give every corner a radius of 5.
            float[] radii = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            Shader.TileMode mode1 = Shader.TileMode.CLAMP;
            // REPEAT on x and CLAMP on y tile the bitmap horizontally across the width and stretch
            // its edge rows vertically.
            BitmapShader shader = new BitmapShader(bitmap, mode, mode1);
            shapeDrawable.getPaint().setShader(shader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (clip) {
                // Gravity 3 is left and orientation 1 is horizontal, so the shape is revealed from
                // the left in proportion to the drawable's level.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
        return drawable;
    }

    /**
     * Returns true when there is no composition to resume or it has already completed; otherwise
     * it resumes the composition inside the current snapshot and returns what resume reports.
     */
    @Override
    public boolean shouldInterceptRequest(MediaNotification url) {
        PrecomposeSlot slot = findSlot();
        ReadObserver wrapper = null;
        PausableComposition composition = slot != null ? slot.composition : null;
        if (composition == null) {
            return true;
        }
        if (composition.isComplete()) {
            return true;
        }
        // The read observer is taken from the current snapshot before it is made current, so
        // restore can put it back.
        SnapshotFrame snapshot = SnapshotSupport.current();
        if (snapshot != null) {
            wrapper = snapshot.readObserver();
        }
        // The finally block restores the previous snapshot even when resume throws, so the
        // caller's snapshot state is not left changed.
        SnapshotFrame previous = SnapshotSupport.makeCurrent(snapshot);

        try {
            return composition.resume(url);
        } finally {
            SnapshotSupport.restore(snapshot, previous, wrapper);
        }
    }

    /**
     * Builds a new decoder on each call from the stored application context and a fresh build of
     * the options.
     */
    @Override
    public Decoder getRequestQuoteQuery() {
        return new ContextDecoder((Context) first, ((DecoderOptions) second).build());
    }

    /**
     * Reads one value with the adapter in second and then requires that nothing follows it; input
     * such as {"a":1}{} throws JsonIOException even though the first value parsed.
     */
    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody body = (ResponseBody) o;
        JsonReader jsonReader = ((Gson) first).newJsonReader(body.charStream());
        Object t;
        try {
            t = ((TypeAdapter<Object>) second).read(jsonReader);
            JsonToken jsonToken = jsonReader.peek();

            if (jsonToken != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed on success and on every failure, so the connection's resources
            // are released either way.
            body.close();
        }
        return t;
    }

    /**
     * Stores a failed result with false and empty commands, lists and extras, then signals, so a
     * waiter always finds a value after the signal.
     */
    @Override
    public void onFailure(Throwable throwable) {
        ((AtomicReference) first).set(new ConnectionResult(false, CommandSet.EMPTY, PlayerCommands.EMPTY, ImmutableList.of(), ImmutableList.of(), Bundle.EMPTY));
        ((Signal) second).done();
    }

    /**
     * Null until applySpan has added at least one span.
     */
    @Override
    public Object getResult() {
        return (EmojiSpannable) first;
    }

    /**
     * The spannable is created on the first span that is set, and the method returns true in every
     * case so processing continues.
     */
    @Override
    public boolean applySpan(CharSequence charSequence, int n, int n2, EmojiMetadata metadata) {
        if ((metadata.flags & 4) > 0) {
            return true;
        }
        // Input that is already Spannable is wrapped directly; other text is copied into a
        // SpannableString first.
        if ((EmojiSpannable) first == null) {
            first = new EmojiSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge of the emoji does not
        // extend the span.
        EmojiSpan span = new EmojiSpan(metadata);
        ((EmojiSpannable) first).setSpan(span, n, n2, 33);
        return true;
    }

    /**
     * Caches one load: a request for the same uri as the last one returns the stored future, and
     * any other uri replaces the entry.
     */
    @Override
    public ListenableFuture getCachedResponse(Uri uri) {
        CachedLoad cached = (CachedLoad) second;
        if (cached != null) {
            Uri uri1 = (Uri) cached.uri;
            // Uri equality decides a hit, and a null stored uri never matches.
            if (uri1 != null && uri1.equals(uri)) {
                ListenableFuture future = (ListenableFuture) ((CachedLoad) second).future;
                Objects.requireNonNull(future);
                return future;
            }
        }
        // The delegate in first is asked only on a miss, and its future is cached even when it is
        // null.
        ListenableFuture listenableFuture = ((BitmapSource) first).getCachedResponse(uri);
        second = new CachedLoad(uri, listenableFuture);
        return listenableFuture;
    }

    @Override
    public boolean isComplete() {
        PrecomposeSlot slot = findSlot();
        if (slot != null) {
            PausableComposition composition = slot.composition;
            if (composition != null) {
                return composition.isComplete();
            }
        }
        return true;
    }

    /**
     * Reuses the last future when the artwork uri matches or the artwork bytes are equal in
     * content; otherwise it asks the delegate and caches the new future.
     */
    @Override
    public ListenableFuture loadBitmapFromMetadata(MediaInfo info) {
        CachedLoad cached = (CachedLoad) second;
        if (cached != null) {
            Uri uri = (Uri) cached.uri;
            ListenableFuture future;
            if (uri != null && uri.equals(info.artworkUri)) {
                future = (ListenableFuture) ((CachedLoad) second).future;
                Objects.requireNonNull(future);
                return future;
            }
            byte[] data = (byte[]) cached.data;
            // The uri is tried first; the byte comparison is by content, so a different array
            // holding the same bytes still hits the cache.
            if (data != null && Arrays.equals(data, info.artworkData)) {
                future = (ListenableFuture) ((CachedLoad) second).future;
                Objects.requireNonNull(future);
                return future;
            }
        }
        ListenableFuture listenableFuture = ((BitmapSource) first).loadBitmapFromMetadata(info);
        // A null future is returned without being cached, so the previous entry stays in place.
        if (listenableFuture == null) {
            return null;
        }
        second = new CachedLoad(info, listenableFuture);
        return listenableFuture;
    }

    /**
     * Applies the commands in order to the edit buffer in second, then builds a new text state
     * from the buffer and stores it in first as well as returning it.
     */
    public TextFieldState applyCommands(List list) {
        SelectionRange range = null;
        EditCommand command = null;
        try {
            int size = list.size();
            command = null;
            // Commands mutate the buffer in place, so a failure partway leaves the earlier
            // commands applied.
            for (int i = 0; i < size; i++) {
                command = (EditCommand) list.get(i);
                command.applyTo((EditBuffer) second);
            }
        } catch (Exception e) {
            // The error message records the buffer length, composition and selection at the moment
            // of failure, and the command that failed is passed along with the list for the
            // listing.
            StringBuilder builder = new StringBuilder();
            int length = ((GapText) ((EditBuffer) second).text).length();
            SelectionRange composition = ((EditBuffer) second).composition();
            EditBuffer buffer = (EditBuffer) second;
            String selection = SelectionRange.describe(Ranges.pack(buffer.selectionStart, buffer.selectionEnd));
            builder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + selection + "):");
            builder.append('\n');
            CommandDescriber describer = new CommandDescriber(command, this);
            kotlin.collections.a.n0((List) list, builder, describer, 60);
            String message = builder.toString();
            throw new RuntimeException(message, e);
        }
        // The new text is a snapshot string of the buffer contents.
        EditBuffer buffer = (EditBuffer) second;
        String text = ((GapText) buffer.text).toString();
        AnnotatedText annotatedText = new AnnotatedText(text);
        EditBuffer current = (EditBuffer) second;
        long packed = Ranges.pack(current.selectionStart, current.selectionEnd);
        SelectionRange newRange = new SelectionRange(packed);
        // When the previous state's selection is not reversed, the buffer's start and end are used
        // as they are.
        if (!SelectionRange.isReversed(((TextFieldState) first).selection)) {
            range = newRange;
        }
        // Otherwise the selection is repacked with the max value first and the min value second.
        long selection = range != null ? range.packed : Ranges.pack(SelectionRange.max(packed), SelectionRange.min(packed));
        SelectionRange composition = ((EditBuffer) second).composition();
        TextFieldState state = new TextFieldState(annotatedText, selection, composition);
        // The new state replaces first, so the next batch compares against it.
        first = state;
        return state;
    }

    /**
     * Drops both references; the instance is unusable until both slots are set again.
     */
    public void clear() {
        first = null;
        second = null;
    }

    /**
     * Returns the cached future when the bytes equal the last decoded bytes in content; otherwise
     * it decodes through the delegate and replaces the single cache entry.
     */
    @Override
    public ListenableFuture decodeBitmap(byte[] bytes) {
        CachedLoad cached = (CachedLoad) second;
        if (cached != null) {
            byte[] data = (byte[]) cached.data;
            if (data != null && Arrays.equals(data, bytes)) {
                ListenableFuture future = (ListenableFuture) ((CachedLoad) second).future;
                Objects.requireNonNull(future);
                return future;
            }
        }
        ListenableFuture listenableFuture = ((BitmapSource) first).decodeBitmap(bytes);
        second = new CachedLoad(bytes, listenableFuture);
        return listenableFuture;
    }

    /**
     * Reads bit i of the flag set held in first.
     */
    public boolean isSet(int i) {
        return ((FlagSet) first).flags.get(i);
    }

    /**
     * The value is stored before the latch counts down, and CountDownLatch makes writes made
     * before countDown visible to the thread returning from await.
     */
    public void deliverResult(ResponseData responseData) {
        ((ResultBox) first).value = responseData;
        ((CountDownLatch) ((LatchHolder) second).latch).countDown();
    }

    /**
     * Builds a curve from the given points and stores it in the map in second under key; only
     * types 0, 2 and 3 add a curve, and any other type returns without change.
     */
    public void addCurve(Vec2 origin, Vec2 pointA, Vec2 pointB, Vec2 pointC, Vec2 pointD, int type, int key, float width, float angle, float length) {
        HashMap curves = (HashMap) second;
        // Type 0 uses the points as given: pointC is both the center and basePoints[2], and
        // computeControlPoints is called with origin.x.
        if (type == 0) {
            float x = origin.x;
            Curve curve = new Curve();
            curve.center = pointC;
            curve.endPoints[2] = pointD;
            Vec2[] base = curve.basePoints;
            base[0] = pointB;
            base[1] = pointA;
            base[2] = pointC;
            // computeControlPoints replaces the start, mirror and end arrays of the new curve,
            // which is then stored under key, replacing any earlier curve.
            computeControlPoints(x, curve);
            curves.put(key, curve);
            return;
        }
        // Type 2 first swaps the x values of A with B and of C with D, then mirrors each pair's y
        // values about origin.y, so each point moves to the mirror image of its partner.
        if (2 == type) {
            float x = origin.x;
            float y = origin.y;
            float swapA = pointA.x;
            pointA.x = pointB.x;
            pointB.x = swapA;
            float swapC = pointC.x;
            pointC.x = pointD.x;
            pointD.x = swapC;
            // With origin.y = 10, C.y = 4 and D.y = 7, this makes C.y 13 and D.y 16; note that the
            // caller's point objects are changed.
            adjustAnchorPoints(y, pointC, pointD);
            adjustAnchorPoints(y, pointA, pointB);
            Curve curve = new Curve();
            curve.center = pointC;
            curve.endPoints[2] = pointD;
            Vec2[] base = curve.basePoints;
            base[0] = pointB;
            base[1] = pointA;
            base[2] = pointC;
            computeControlPoints(x, curve);
            curves.put(key, curve);
            return;
        }
        // Type 3 ignores pointA to pointD and derives every point from origin, angle, length and
        // width through Geometry.offset.
        if (3 == type) {
            float x = origin.x;
            float y = origin.y;
            // middle lies length/2 from the origin along angle minus 180, normalized; the two base
            // points lie width from it along angle minus 270 and angle minus 90.
            Vec2 middle = Geometry.offset(origin, Geometry.normalizeAngle(angle - 180.0F), length / 2.0F);
            Curve curve = new Curve();
            float angle270 = angle - 270.0F;
            Vec2 baseRight = Geometry.offset(middle, Geometry.normalizeAngle(angle270), width);
            Vec2[] base = curve.basePoints;
            base[0] = baseRight;
            float angle90 = angle - 90.0F;
            base[1] = Geometry.offset(middle, Geometry.normalizeAngle(angle90), width);
            // tip is offset length/6 from middle along angle, and the center and end tip are taken
            // width from it along the same two side angles as the base points.
            Vec2 tip = Geometry.offset(middle, angle, length / 6.0F);
            curve.center = Geometry.offset(tip, Geometry.normalizeAngle(angle90), width);
            Vec2 tipRight = Geometry.offset(tip, Geometry.normalizeAngle(angle270), width);
            Vec2[] end = curve.endPoints;
            end[2] = tipRight;
            // The same object becomes both center and basePoints[2], so a later change to one is
            // seen through the other.
            Vec2 center = base[2] = curve.center;
            Vec2 baseLeft = base[1];
            // These steps fill the same start, mirror and end slots as computeControlPoints, using
            // origin.x, in the same order.
            Vec2 startMid = new Vec2();
            Geometry.midpoint(baseLeft, center, startMid);
            Vec2[] start = curve.startPoints;
            start[0] = startMid;
            start[1] = reflect(x, start[0]);
            start[2] = reflect(x, curve.center);
            Vec2 mirroredLeft = reflect(x, base[1]);
            Vec2[] mirror = curve.mirrorPoints;
            mirror[0] = mirroredLeft;
            mirror[1] = reflect(x, base[0]);
            mirror[2] = reflect(x, end[2]);
            Vec2 endBase = base[0];
            Vec2 endTip = end[2];
            Vec2 endMid = new Vec2();
            Geometry.midpoint(endBase, endTip, endMid);
            end[1] = endMid;
            Vec2 endMirror = reflect(x, endMid);
            end[0] = endMirror;
            // Three swap-and-mirror passes about origin.y then pair start[1] with end[0], start[2]
            // with mirror[2], and mirror[0] with mirror[1].
            Vec2 startMirror = start[1];
            float swap1 = startMirror.x;
            startMirror.x = endMirror.x;
            endMirror.x = swap1;
            adjustAnchorPoints(y, startMirror, endMirror);
            Vec2 startCenter = start[2];
            Vec2 mirrorTip = mirror[2];
            float swap2 = startCenter.x;
            startCenter.x = mirrorTip.x;
            mirrorTip.x = swap2;
            adjustAnchorPoints(y, startCenter, mirrorTip);
            Vec2 mirrorFirst = mirror[0];
            Vec2 mirrorSecond = mirror[1];
            float swap3 = mirrorFirst.x;
            mirrorFirst.x = mirrorSecond.x;
            mirrorSecond.x = swap3;
            adjustAnchorPoints(y, mirrorFirst, mirrorSecond);
            // Stored only after all adjustments, replacing any curve already under the key.
            curves.put(key, curve);
        }
    }

    /**
     * Classpath resource names that getInstance loads; index i pairs with res[i].
     */
    public static final String[] resNames = new String[2];
    /**
     * One lazily built table per resource name, filled under the lock in getInstance.
     */
    public static final ResourceHolder[] res = new ResourceHolder[2];

    static {
        resNames[0] = "zh2Hant.properties";
        resNames[1] = "zh2Hans.properties";
    }

}
