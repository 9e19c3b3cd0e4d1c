/*
 * Multi-purpose holder whose constructor-set kind and payload decide which of its interface
 * methods are meaningful. Its roles include fling decay math, reflective construction and field
 * writes, a listener map, a host check, network and config callbacks, and view helpers. Each
 * method casts payload to the type it expects, so calling one meant for another payload fails at
 * the cast or on null. Among the methods, only complete, get and matches branch on kind; the rest
 * rely on which constructor was used. getInstance shares one kind-14 holder whose map backs
 * setListener and removeListener.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class ValueHolder implements SharedContract, SpecList, DecaySpec, ResponseHandler, InstanceFactory, Callback, ViewAction, ItemFilter, AuxContract, MenuCallback {
    /**
     * Set by the first getInstance call and returned by every later one.
     */
    public static ValueHolder instance;
    /**
     * Set by every constructor; complete, get and matches switch on it.
     */
    public final int kind;
    /**
     * Its type depends on the constructor used; it is not final so getInstance can fill it after
     * construction.
     */
    public Object payload;

    /**
     * Looks up sun.reflect.ReflectionFactory by name and asks it for a serialization constructor
     * for cls that runs only Object's no-argument constructor. newInstance can then create cls
     * instances without running cls's own constructors. Each checked failure is handed to
     * ErrorHelper.rethrow, and the throw null after it ends the constructor if rethrow ever
     * returns.
     */
    public ValueHolder(Class<?> cls) {
        this.kind = 8;
        try {
            Object[] objArr = {cls, Object.class.getConstructor(new Class[0])};
            try {
                Class<?> cls2 = Class.forName("sun.reflect.ReflectionFactory");
                try {
                    Object objInvoke = cls2.getDeclaredMethod("getReflectionFactory", new Class[0]).invoke(null, new Object[0]);
                    try {
                        Method declaredMethod = cls2.getDeclaredMethod("newConstructorForSerialization", Class.class, Constructor.class);
                        try {
                            Constructor<?> constructor = (Constructor) declaredMethod.invoke(objInvoke, objArr);
                            this.payload = constructor;
                            // Made accessible so newInstance can call it whatever cls's access
                            // rules are.
                            constructor.setAccessible(true);
                        } catch (IllegalArgumentException e) {
                            ErrorHelper.rethrow(e);
                            throw null;
                        } catch (IllegalAccessException e2) {
                            ErrorHelper.rethrow(e2);
                            throw null;
                        } catch (InvocationTargetException e3) {
                            ErrorHelper.rethrow(e3);
                            throw null;
                        }
                    } catch (NoSuchMethodException e4) {
                        ErrorHelper.rethrow(e4);
                        throw null;
                    }
                } catch (NoSuchMethodException e5) {
                    ErrorHelper.rethrow(e5);
                    throw null;
                } catch (IllegalAccessException e6) {
                    ErrorHelper.rethrow(e6);
                    throw null;
                } catch (IllegalArgumentException e7) {
                    ErrorHelper.rethrow(e7);
                    throw null;
                } catch (InvocationTargetException e8) {
                    ErrorHelper.rethrow(e8);
                    throw null;
                }
            } catch (ClassNotFoundException e9) {
                ErrorHelper.rethrow(e9);
                throw null;
            }
        } catch (NoSuchMethodException e10) {
            ErrorHelper.rethrow(e10);
            throw null;
        }
    }

    /**
     * Sets up FlingMath with friction from FrictionDefaults and a coefficient scaled by density.
     * For a density of 2.0 the coefficient is 2 × 386.0878 × 160 × 0.84 ≈ 103780.4.
     */
    public ValueHolder(DensityProvider densityProvider) {
        this.kind = 7;
        float friction = FrictionDefaults.friction;
        FlingMath flingMath = new FlingMath(0);
        flingMath.friction = friction;
        float density = densityProvider.getDensity();
        float decelerationRate = DecayConstants.decelerationRate;
        flingMath.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f;
        this.payload = flingMath;
    }

    /**
     * Lazily creates the shared kind-14 holder with a synchronized HashMap as payload, then
     * returns that same instance on each later call.
     */
    public static ValueHolder getInstance() {
        if (instance == null) {
            ValueHolder holder = new ValueHolder(14, false);
            holder.payload = Collections.synchronizedMap(new HashMap());
            if (holder.payload == null) {
                holder.payload = Collections.synchronizedMap(new HashMap());
            }
            instance = holder;
        }
        return instance;
    }

    /**
     * Returns false for every item.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menuModel, MenuItem menuItem) {
        return false;
    }

    /**
     * f is the initial velocity and j the elapsed time in nanoseconds, converted to milliseconds.
     * The spline is read at elapsed/duration, or at 1 when the duration is not positive. Dividing
     * by the duration in milliseconds and multiplying by 1000 gives units per second. For example,
     * j = 50,000,000 ns with a 200 ms duration gives a fraction of 0.25.
     */
    @Override
    public float getVelocity(float f, long j) {
        long j2 = j / 1000000;
        FlingMath flingMath = (FlingMath) this.payload;
        FlingEstimate estimate = flingMath.estimate(f);
        long j3 = estimate.duration;
        float fB = j3 > 0 ? (float) j2 / j3 : 1.0f;
        return (Math.signum(estimate.initialVelocity) * (FlingSpline.position(fB).velocityCoefficient * estimate.distance)) / j3 * 1000.0f;
    }

    /**
     * Position at elapsed time j: the start value f plus the signed share of the total decay
     * distance reached at elapsed/duration. A non-positive duration uses a fraction of 1, which
     * gives the full distance.
     */
    @Override
    public float getValue(float f, float f2, long j) {
        long j2 = j / 1000000;
        FlingMath flingMath = (FlingMath) this.payload;
        FlingEstimate estimate = flingMath.estimate(f2);
        long j3 = estimate.duration;
        return (Math.signum(estimate.initialVelocity) * (FlingSpline.position(j3 > 0 ? (float) j2 / j3 : 1.0f).distanceCoefficient * estimate.distance)) + f;
    }

    /**
     * The duration is cut to whole milliseconds by the long cast before it is scaled to
     * nanoseconds, so every result is a multiple of 1,000,000.
     */
    @Override
    public long getDurationNanos(float f) {
        FlingMath flingMath = (FlingMath) this.payload;
        double dB = flingMath.deceleration(f);
        double d = DecayConstants.decelerationRate;
        return ((long) (Math.exp(dB / (d - 1.0d)) * 1000.0d)) * 1000000;
    }

    /**
     * Kind 0 forwards to the WorkRequestBuilder payload. Any other kind expects payload to be a
     * holder whose own payload is a ConfigStore.
     */
    @Override
    public void complete(DownloadTask downloadTask, RequestMetrics requestMetrics, JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                ((WorkRequestBuilder) this.payload).complete(downloadTask, requestMetrics, jSONObject);
                break;
            default:
                // Settings change only for a successful task with a JSON body. Each option is
                // copied into RuntimeSettings only when present, so a missing key keeps the
                // earlier value, and the parsed config is then cached under ServerUserConfig.
                if (downloadTask.isOk() && jSONObject != null) {
                    ValueHolder holder = (ValueHolder) this.payload;
                    UserConfig userConfig = new UserConfig(jSONObject);
                    ConfigStore configStore = (ConfigStore) holder.payload;
                    Boolean bool = userConfig.primaryOption;
                    if (bool != null) {
                        RuntimeSettings.instance.primaryOption = bool;
                    }
                    Boolean bool2 = userConfig.secondaryOption;
                    if (bool2 != null) {
                        RuntimeSettings.instance.secondaryOption = bool2;
                    }
                    ((ConfigCache) configStore.storage.cache).put("ServerUserConfig", userConfig, true);
                }
                // This runs for every non-zero kind, failed or empty responses included, so
                // MathUtils.pending is cleared under the class lock either way.
                synchronized (MathUtils.class) {
                    MathUtils.pending = null;
                }
                break;
        }
    }

    /**
     * Resting value: f plus sign(f2) times friction × physicalCoefficient × exp(rate/(rate − 1) ×
     * deceleration). The direction comes only from the sign of f2 and the magnitude only from the
     * exponential term.
     */
    @Override
    public float getTargetValue(float f, float f2) {
        FlingMath flingMath = (FlingMath) this.payload;
        double deceleration = flingMath.deceleration(f2);
        double d = DecayConstants.decelerationRate;
        double d2 = flingMath.friction * flingMath.physicalCoefficient;
        float fExp = (float) (Math.exp((d / (d - 1.0d)) * deceleration) * d2);
        return Math.signum(f2) * fExp + f;
    }

    /**
     * Asks the pager for the item before the current one, passing true, but only when user input
     * is enabled. It returns true even when the move is skipped, and on the first item the
     * requested index is -1.
     */
    @Override
    public boolean perform(View view) {
        PagerView pagerView = (PagerView) view;
        PagerAccessibility pagerAccessibility = (PagerAccessibility) this.payload;
        int currentItem = pagerView.getCurrentItem() - 1;
        PagerView pager = (PagerView) pagerAccessibility.pager;
        if (pager.userInputEnabled) {
            pager.setCurrentItemInternal(currentItem, true);
        }
        return true;
    }

    /**
     * Kind 18 returns the per-dimension spring at index i, and an index outside the array throws.
     * Every other kind returns the same FloatSpec for any index.
     */
    @Override
    public FloatSpec get(int i) {
        switch (this.kind) {
            case 18:
                return ((FloatSpring[]) this.payload)[i];
            default:
                return (FloatSpec) this.payload;
        }
    }

    /**
     * On a match the item is written into slot 0 of the payload array, overwriting any earlier
     * match.
     */
    @Override
    public boolean matches(Object obj) {
        switch (this.kind) {
            case 16:
                // Kind 16 matches only PendingItems whose value is non-null.
                PendingItem pendingItem = (PendingItem) obj;
                if (pendingItem.getValue() != null) {
                    ((PendingItem[]) this.payload)[0] = pendingItem;
                    return true;
                }
                return false;
            default:
                com.qiniu.android.storage.d dVar = (com.qiniu.android.storage.d) obj;
                dVar.getClass();
                // Other kinds match only items whose state is NeedToCheck or WaitToUpload.
                switch (dVar.f) {
                    case NeedToCheck:
                    case WaitToUpload:
                        ((com.qiniu.android.storage.d[]) this.payload)[0] = dVar;
                        return true;
                    default:
                        return false;
                }
        }
    }

    /**
     * j packs a maximum velocity for x and y. Both parts must be greater than 0, and NaN fails the
     * test too; otherwise the formatted value goes to Checks.throwIllegalArgument. Each axis
     * tracker computes its velocity against its own maximum, and the two results are packed back
     * into one long.
     */
    public long clampVelocity(long j) {
        VelocityTracker2D tracker = (VelocityTracker2D) this.payload;
        if (!(VelocityPair.x(j) > 0.0f) || !(VelocityPair.y(j) > 0.0f)) {
            Checks.throwIllegalArgument("maximumVelocity should be a positive value. You specified=".concat(VelocityPair.format(j)));
        }
        return VelocityPacking.pack(((AxisTracker) tracker.xTracker).calculateVelocity(VelocityPair.x(j)), ((AxisTracker) tracker.yTracker).calculateVelocity(VelocityPair.y(j)));
    }

    /**
     * Does nothing while the overflow menu is showing; otherwise each registered provider's host
     * prepares the menu.
     */
    @Override
    public void onMenuModeChange(MenuModel menuModel) {
        Toolbar toolbar = (Toolbar) this.payload;
        OverflowMenuPresenter presenter = toolbar.a.t;
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return;
        }
        // The list is a CopyOnWriteArrayList, so the loop walks a snapshot and providers added or
        // removed meanwhile do not disturb it.
        for (MenuEntryProvider provider : (CopyOnWriteArrayList<MenuEntryProvider>) toolbar.G.b) {
            ((HostMenuProvider) provider).host.prepareMenu(menuModel);
        }
    }

    /**
     * Returns false when the policy excludes IP hosts and the host parses as an IPv6 literal. It
     * also returns false when the key is empty or when the policy's table or the shared table
     * holds an unexpired entry for it. In every other case RequestMatcher.check decides.
     */
    public boolean shouldSkipHost(String str, RequestTarget requestTarget, RequestTarget requestTarget2) {
        HostPolicy hostPolicy = (HostPolicy) this.payload;
        String host = (String) requestTarget2.host;
        // The IP literal check runs only when includeIpHosts is false and the host is not blank.
        if (!hostPolicy.includeIpHosts && !TextChecks.isBlank(host)) {
            byte[] hostLiteral;
            // Parses the host as an IPv6 literal (an IPv4-mapped one yields its 4 bytes); null when it is none
            parse:
            {
                // The host needs at least two characters. A zone suffix after % is ignored, but a
                // % as the last character rejects it.
                if (host.length() >= 2) {
                    char[] charArray = host.toCharArray();
                    byte[] bArr = new byte[16];
                    int length = charArray.length;
                    int iIndexOf = host.indexOf("%");
                    if (iIndexOf != length - 1) {
                        if (iIndexOf != -1) {
                            length = iIndexOf;
                        }
                        int pos;
                        // A leading colon must be part of '::'; starting at index 1 lets the
                        // second colon be read as the empty group that marks compression.
                        if (charArray[0] == ':') {
                            if (charArray[1] != ':') {
                                hostLiteral = null;
                                break parse;
                            }
                            pos = 1;
                        } else {
                            pos = 0;
                        }
                        int groupValue = 0;
                        boolean groupHasDigits = false;
                        int written = 0;
                        int groupStart = pos;
                        int compressAt = -1;
                        while (true) {
                            if (pos < length) {
                                int next = pos + 1;
                                char c = charArray[pos];
                                int iDigit = Character.digit(c, 16);
                                // Hex digits build the current 16-bit group, and a value above
                                // 65535 rejects the host.
                                if (iDigit != -1) {
                                    groupValue = (groupValue << 4) | iDigit;
                                    if (groupValue > 65535) {
                                        break;
                                    }
                                    pos = next;
                                    groupHasDigits = true;
                                    continue;
                                }
                                if (c == ':') {
                                    // A colon with no digits before it means '::'. A second one
                                    // rejects the host; otherwise compressAt records how many
                                    // bytes came before the gap.
                                    if (!groupHasDigits) {
                                        if (compressAt != -1) {
                                            break;
                                        }
                                        pos = next;
                                        groupStart = pos;
                                        compressAt = written;
                                        continue;
                                    }
                                    // A group closed by a trailing colon rejects the host.
                                    // Otherwise the group is written big-endian, and going past 16
                                    // bytes rejects.
                                    if (next == length) {
                                        break;
                                    }
                                    int newWritten = written + 2;
                                    if (newWritten > 16) {
                                        break;
                                    }
                                    bArr[written] = (byte) ((groupValue >> 8) & 255);
                                    bArr[written + 1] = (byte) (groupValue & 255);
                                    written = newWritten;
                                    pos = next;
                                    groupStart = pos;
                                    groupValue = 0;
                                    groupHasDigits = false;
                                    continue;
                                }
                                // A dot starts an embedded IPv4 tail at the current group's start.
                                // The tail needs 4 free bytes and exactly three dots.
                                if (c != '.' || written + 4 > 16) {
                                    break;
                                }
                                String tail = host.substring(groupStart, length);
                                int dotIndex = 0;
                                int dotCount = 0;
                                while (true) {
                                    dotIndex = tail.indexOf(46, dotIndex);
                                    if (dotIndex == -1) {
                                        break;
                                    }
                                    dotCount++;
                                    dotIndex++;
                                }
                                if (dotCount != 3) {
                                    break;
                                }
                                byte[] ipv4 = new byte[4];
                                int tailLength = tail.length();
                                ipv4Done:
                                {
                                    invalid:
                                    {
                                        // The tail must be 1 to 15 characters. Each dot closes an
                                        // octet that must be 0 to 255, and any non-digit rejects.
                                        if (tailLength != 0 && tailLength <= 15) {
                                            int octetIndex = 0;
                                            long value = 0L;
                                            for (int charIndex = 0; charIndex < tailLength; charIndex++) {
                                                char charAt = tail.charAt(charIndex);
                                                if (charAt == '.') {
                                                    if (value < 0L || value > 255L || octetIndex == 3) {
                                                        break invalid;
                                                    }
                                                    ipv4[octetIndex] = (byte) (int) (value & 255L);
                                                    octetIndex++;
                                                    value = 0L;
                                                } else {
                                                    int decimalDigit = Character.digit(charAt, 10);
                                                    if (decimalDigit < 0) {
                                                        break invalid;
                                                    }
                                                    value = value * 10L + decimalDigit;
                                                }
                                            }
                                            // The last part must fit in the bytes still free;
                                            // after three dots that means 0 to 255.
                                            if (value >= 0L && value < 1L << (4 - octetIndex) * 8) {
                                                if (octetIndex == 0) {
                                                    ipv4[0] = (byte) (int) ((value >> 24) & 255L);
                                                    ipv4[1] = (byte) (int) ((value >> 16) & 255L);
                                                    ipv4[2] = (byte) (int) ((value >> 8) & 255L);
                                                } else if (octetIndex == 1) {
                                                    ipv4[1] = (byte) (int) ((value >> 16) & 255L);
                                                    ipv4[2] = (byte) (int) ((value >> 8) & 255L);
                                                } else if (octetIndex == 2) {
                                                    ipv4[2] = (byte) (int) ((value >> 8) & 255L);
                                                } else if (octetIndex != 3) {
                                                    break ipv4Done;
                                                }
                                                ipv4[3] = (byte) (int) (value & 255L);
                                                break ipv4Done;
                                            }
                                        }
                                    }
                                    ipv4 = null;
                                }
                                if (ipv4 == null) {
                                    break;
                                }
                                // The 4 IPv4 bytes are appended. Control then falls through to the
                                // final step instead of continuing the loop, so the tail ends the
                                // parse.
                                int copyIndex = 0;
                                while (copyIndex < 4) {
                                    bArr[written] = ipv4[copyIndex];
                                    copyIndex++;
                                    written++;
                                }
                                groupHasDigits = false;
                            }
                            int end;
                            // Final step: any pending group is written, then, if '::' was seen,
                            // the bytes after compressAt move to the end and the gap is zeroed. A
                            // '::' that stands for no group (16 bytes already written) rejects.
                            // For '::1', compressAt is 0 and the group gives bytes [0,1]; a shift
                            // of 2 moves them to indexes 14 and 15.
                            if (groupHasDigits) {
                                end = written + 2;
                                if (end > 16) {
                                    break;
                                }
                                bArr[written] = (byte) ((groupValue >> 8) & 255);
                                bArr[written + 1] = (byte) (groupValue & 255);
                            } else {
                                end = written;
                            }
                            if (compressAt != -1) {
                                int shift = end - compressAt;
                                if (end == 16) {
                                    break;
                                }
                                for (int shiftIndex = 1; shiftIndex <= shift; shiftIndex++) {
                                    int from = compressAt + shift - shiftIndex;
                                    bArr[16 - shiftIndex] = bArr[from];
                                    bArr[from] = 0;
                                }
                                end = 16;
                            }
                            // Only a full 16 bytes counts as a literal. Ten zero bytes followed by
                            // two 0xFF bytes mark an IPv4-mapped address, which yields its last 4
                            // bytes; any other 16-byte result is returned as is. A dotted IPv4
                            // host with no colons fills just 4 bytes and so yields null.
                            if (end == 16) {
                                if (bArr[0] == 0 && bArr[1] == 0 && bArr[2] == 0 && bArr[3] == 0 && bArr[4] == 0 && bArr[5] == 0 && bArr[6] == 0 && bArr[7] == 0 && bArr[8] == 0 && bArr[9] == 0 && bArr[10] == -1 && bArr[11] == -1) {
                                    hostLiteral = new byte[4];
                                    System.arraycopy(bArr, 12, hostLiteral, 0, 4);
                                } else {
                                    hostLiteral = null;
                                }
                                if (hostLiteral != null) {
                                    break parse;
                                }
                                hostLiteral = bArr;
                                break parse;
                            }
                            break;
                        }
                        hostLiteral = null;
                    } else {
                        hostLiteral = null;
                    }
                } else {
                    hostLiteral = null;
                }
            }
            if (hostLiteral != null) {
                return false;
            }
        }
        // An empty key leaves z true, so the method returns false without reading either table or
        // calling RequestMatcher.
        String strA = HostRegistry.key(str, host);
        ExpiryTable[] tables = {hostPolicy.registry, HostRegistry.shared};
        int length2 = strA.length();
        boolean z = true;
        if (length2 != 0) {
            int i13 = 0;
            while (true) {
                // The policy's table is checked first, then the shared one, and the first
                // unexpired entry stops the search.
                if (i13 < 2) {
                    ExpiryTable table = tables[i13];
                    table.getClass();
                    if (strA.length() != 0) {
                        z = false;
                        ExpiryEntry entry = (ExpiryEntry) table.entries.get(strA);
                        if (entry != null) {
                            Date date = new Date();
                            synchronized (entry) {
                                Date date2 = entry.expiresAt;
                                // An entry counts only when expiresAt is non-null and not earlier
                                // than now, so an expiry equal to now still counts. The read is
                                // done under the entry's own lock.
                                z = (date2 == null || date2.getTime() < date.getTime()) ? false : true;
                            }
                        }
                    }
                    if (z) {
                        break;
                    }
                    i13++;
                } else {
                    // Reached when neither table held a live entry.
                    z = false;
                    break;
                }
            }
        }
        if (z) {
            return false;
        }
        return RequestMatcher.check(requestTarget2, requestTarget);
    }

    /**
     * Fetches the listener for an action and removes it in one locked step, so each setListener
     * call yields it at most once. A null action is logged and gives null, and so does an action
     * with no entry.
     */
    public UiListener removeListener(String str) {
        if (str == null) {
            SdkLog.w("openSDK_LOG.UIListenerManager", "getListnerWithAction action is null!");
            return null;
        }
        ListenerEntry entry = null;
        // Locks the map itself, the same lock setListener uses, so another thread cannot act
        // between the get and the remove.
        synchronized (((Map) this.payload)) {
            ListenerEntry entry2 = (ListenerEntry) ((Map) this.payload).get(str);
            ((Map) this.payload).remove(str);
            entry = entry2;
        }
        if (entry == null) {
            return null;
        }
        return entry.listener;
    }

    /**
     * Hides the soft keyboard for the payload view's window; a null view does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.payload;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Calls the stored constructor with no arguments. Any exception goes to ErrorHelper.rethrow,
     * and null is returned if that call returns.
     */
    @Override
    public Object newInstance() {
        try {
            return ((Constructor) this.payload).newInstance(new Object[0]);
        } catch (Exception e) {
            ErrorHelper.rethrow(e);
            return null;
        }
    }

    /**
     * Looks the variable up in the ImmutableMap payload, and a mapped type is passed through
     * a(typeMappings).b. An unmapped variable with no bounds comes back unchanged. Otherwise its
     * bounds go through a(typeMappings).c; when NativeTypeVariables.nativeOnly is set and the
     * bounds did not change, the variable itself is returned. In the remaining case c.d receives
     * its declaration, its name and the new bounds.
     */
    public Type resolveTypeVariable(TypeVariable typeVariable, TypeMappings typeMappings) {
        Type type = (Type) ((ImmutableMap) this.payload).get(new VariableKey(typeVariable));
        if (type == null) {
            Type[] bounds = typeVariable.getBounds();
            if (bounds.length == 0) {
                return typeVariable;
            }
            Type[] typeArrC = new com.google.common.reflect.a(typeMappings).c(bounds);
            if (NativeTypeVariables.nativeOnly && Arrays.equals(bounds, typeArrC)) {
                return typeVariable;
            }
            return com.google.common.reflect.c.d(typeVariable.getGenericDeclaration(), typeVariable.getName(), typeArrC);
        }
        return new com.google.common.reflect.a(typeMappings).b(type);
    }

    /**
     * For a cancelled call, the mapped error code and message are replaced with -2 and "user
     * cancelled" before the failure is reported with the task's requestId and extra.
     */
    @Override
    public void onFailure(Call call, IOException iOException) {
        iOException.printStackTrace();
        String message = iOException.getMessage();
        HttpTask httpTask = (HttpTask) this.payload;
        int errorCode = HttpTask.errorCodeFor(iOException);
        if (call.isCanceled()) {
            message = "user cancelled";
            errorCode = -2;
        }
        httpTask.reportFailure(httpTask.requestId, errorCode, message, httpTask.extra);
    }

    /**
     * Response handling is submitted to BackgroundPool.executor as a TaskRunner2 holding this
     * holder and the response, so onResponse returns at once.
     */
    @Override
    public void onResponse(Call call, Response response) {
        TaskRunner2 taskRunner2 = new TaskRunner2(this, 20, response);
        BackgroundPool.executor.submit(taskRunner2);
    }

    /**
     * Writes through the stored Field, which its constructor made accessible. An
     * IllegalAccessException is reported, not thrown.
     */
    public void setFieldValue(Serializable serializable, Object obj) {
        try {
            ((Field) this.payload).set(serializable, obj);
        } catch (IllegalAccessException e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Maps the request code to an action, and logs and ignores the call when there is none.
     * Otherwise, under the map's lock, the new entry replaces any earlier one for that action and
     * the old entry is dropped.
     */
    public void setListener(int i, UiListener uiListener) {
        String action = ComposeNodeUpdater.actionForRequestCode(i);
        if (action == null) {
            SdkLog.w("openSDK_LOG.UIListenerManager", "setListener action is null! rquestCode=" + i);
            return;
        }
        synchronized (((Map) this.payload)) {
            ListenerEntry previous = (ListenerEntry) ((Map) this.payload).put(action, new ListenerEntry(uiListener));
        }
    }

    /**
     * A view that is neither in edit mode nor a text editor leaves focus alone and uses whatever
     * has focus in its root view; any other view requests focus itself. If nothing is found, the
     * root's content view is used. A TaskRunnable built with 13 is posted to the chosen view only
     * when that view has window focus.
     */
    public void requestFocusOnView() {
        View view = (View) this.payload;
        if (view != null) {
            View viewFindFocus;
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                viewFindFocus = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                viewFindFocus = view;
            }
            if (viewFindFocus == null) {
                viewFindFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (viewFindFocus == null || !viewFindFocus.hasWindowFocus()) {
                return;
            }
            viewFindFocus.post(new TaskRunnable(viewFindFocus, 13));
        }
    }

    /**
     * General constructor that stores any payload under the given kind.
     */
    public ValueHolder(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Leaves payload null; getInstance fills it in, and any other caller must set it before use.
     */
    public ValueHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Holds the target only through a WeakReference, and a null target throws at once.
     */
    public ValueHolder(WeakTarget weakTarget) {
        this.kind = 23;
        Objects.requireNonNull(weakTarget);
        this.payload = new WeakReference(weakTarget);
    }

    /**
     * Makes the field accessible at once so setFieldValue can write it.
     */
    public ValueHolder(Field field) {
        this.kind = 2;
        this.payload = field;
        field.setAccessible(true);
    }

    /**
     * Kind 20 gets a fresh VelocityTracker2D for clampVelocity. Any other kind gets an empty
     * ImmutableMap, so every lookup in resolveTypeVariable misses.
     */
    public ValueHolder(int i) {
        this.kind = i;
        switch (i) {
            case 20:
                this.payload = new VelocityTracker2D(1);
                break;
            default:
                this.payload = ImmutableMap.of();
                break;
        }
    }

    /**
     * Builds one FloatSpring per dimension of animVector, each with the same f and f2 and that
     * dimension's value. Kind 18 makes get return them by index.
     */
    public ValueHolder(AnimVector animVector, float f, float f2) {
        this.kind = 18;
        int size = animVector.size();
        FloatSpring[] springs = new FloatSpring[size];
        for (int i = 0; i < size; i++) {
            springs[i] = new FloatSpring(f, f2, animVector.get(i));
        }
        this.payload = springs;
    }
}
