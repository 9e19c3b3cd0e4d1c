package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import androidx.compose.foundation.text.Handle;
import androidx.compose.runtime.internal.AtomicInt;

import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.HmVideo;
import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.data.model.Organization;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.common.TextDisplayActivity;
import com.telnovan.huangmei.ui.video.VideoPlayActivity;
import com.telnovan.huangmei.ui.web.WebActivity;
import com.telnovan.huangmei.ui.web.WebViewModel;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Dns;
import okhttp3.internal.dns.StateMachineDnsCall;

/**
 * One callback type shared by many call sites. Kind picks the action, and the types of first and
 * second depend on kind. Most actions return i05.a.
 */
public final class TaskRunner implements zi1 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * This constructor always selects kind 17. Its first parameter is ignored.
     */
    public TaskRunner(androidx.compose.foundation.text.j unused, yf first, vd second) {
        kind = 17;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Any throwable, including checked ones from reflection or PendingIntent, is rethrown
        // unchanged through rethrow.
        try {
            int kind = this.kind;
            boolean matches = true;
            int fallbackCode = 0;
            Object returned = null;
            switch (kind) {
                case 0: {
                    h12 first = (h12) this.first;
                    androidx.compose.foundation.k second = (androidx.compose.foundation.k) this.second;
                    ar0 measurable = nl2.e0(second).z;
                    second.s.g();
                    int count = second.t.g();
                    first.getClass();
                    // Returns a third of count passed through sk2.P. For example, count 9 passes
                    // 3.0.
                    return sk2.P(0.33333334F * (float) count);
                }
                case 1: {
                    k23 first = (k23) this.first;
                    br3 second = (br3) this.second;
                    // second runs only while the counter reads zero.
                    if (((AtomicInt) first.b_3).get() == 0) {
                        second.invoke();
                    }
                    return i05.a;
                }
                case 2: {
                    Opera first = (Opera) this.first;
                    cj1 second = (cj1) this.second;
                    // A null opera skips the callback.
                    if (first != null) {
                        second.invoke(first);
                    }
                    return i05.a;
                }
                case 3: {
                    Genre first = (Genre) this.first;
                    cj1 second = (cj1) this.second;
                    // A null genre skips the callback.
                    if (first != null) {
                        second.invoke(first);
                    }
                    return i05.a;
                }
                case 4: {
                    Context first = (Context) this.first;
                    ((tz2) this.second).setValue(false);
                    HashMap nowPlaying = PlayerService.nowPlaying;
                    first.getClass();
                    Intent intent = new Intent(first, PlayerService.class);
                    intent.setAction("action_queue_clear");
                    qr0.v(first, intent);
                    return i05.a;
                }
                case 5: {
                    pz2 set = (pz2) this.first;
                    od0 consumer = (od0) this.second;
                    Object[] keys = set.b;
                    long[] metadata = set.a;
                    int last = (metadata.length - 2);
                    // visit every occupied slot, eight metadata bytes per word
                    if (last >= 0) {
                        int index = 0;
                        while (true) {
                            long slot = metadata[index];
                            // A word is skipped whole only when every byte has its high bit set
                            // and its low bit clear. None of those bytes is below 0x80, so none
                            // would be visited.
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for words before last and 7 for last. The sign of
                                // index - last decides it. For example, with last 2, index 1 gives
                                // 8 and index 2 gives 7.
                                int count = 8 - (~(index - last) >>> 31);
                                for (int j = 0; j < count; ++j) {
                                    // A byte below 0x80 marks a visited slot. Byte j of word index
                                    // maps to keys[(index << 3) + j], so word 2 byte 5 maps to
                                    // keys[21].
                                    if ((0xffL & slot) < 128L) {
                                        consumer.z(keys[(index << 3) + j]);
                                    }
                                    slot >>= 8;
                                }
                                // Only the last word has count 7, so the walk ends there.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (index == last) {
                                break;
                            }
                            ++index;
                        }
                    }
                    return i05.a;
                }
                case 6: {
                    Class target = (Class) this.first;
                    Method source = (Method) this.second;
                    String methodName = source.getName();
                    Class[] parameterTypes = source.getParameterTypes();
                    // True only when target has a public method with the same name, parameter
                    // types and exactly the same return type. getMethod throws if no such method
                    // exists.
                    Method match = target.getMethod(methodName, Arrays.copyOf(parameterTypes, parameterTypes.length));
                    match.getClass();
                    if (Modifier.isPublic(match.getModifiers())) {
                        Class returnType = source.getReturnType();
                        returnType.getClass();
                        if (!match.getReturnType().equals(returnType)) {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                    return matches;
                }
                case 7: {
                    Object target = this.first;
                    ux3 loader = (ux3) this.second;
                    // getWindowAreaComponent must be public and return exactly the class loaded
                    // through loader.a. A missing method or class throws.
                    Method method = target.getClass().getMethod("getWindowAreaComponent", null);
                    method.getClass();
                    if (Modifier.isPublic(method.getModifiers())) {
                        Class windowAreaClass = loader.a.loadClass("androidx.window.extensions.area.WindowAreaComponent");
                        windowAreaClass.getClass();
                        if (!method.getReturnType().equals(windowAreaClass)) {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                    return matches;
                }
                case 8:
                    ((cj1) this.first).invoke((a14) this.second);
                    return i05.a;
                case 9: {
                    zi1 first = (zi1) this.first;
                    zi1 second = (zi1) this.second;
                    // second is skipped if first throws.
                    first.invoke();
                    second.invoke();
                    return i05.a;
                }
                case 10: {
                    androidx.work.impl.constraints.a first = (androidx.work.impl.constraints.a) this.first;
                    ConnectivityManager manager = (ConnectivityManager) this.second;
                    // The removal happens under the o74.b lock. The shared callback is
                    // unregistered and its state reset only when the last entry leaves, so the
                    // remaining entries keep it.
                    synchronized (o74.b) {
                        Map callbacks = o74.c;
                        callbacks.remove(first);
                        if (callbacks.isEmpty()) {
                            we2 logger = we2.d();
                            String tag = androidx.work.impl.constraints.d.a;
                            logger.getClass();
                            manager.unregisterNetworkCallback(o74.a);
                            o74.f = null;
                            o74.d_3 = null;
                            o74.e = false;
                        }
                    }
                    return i05.a;
                }
                case 11:
                    ((cj1) this.first).invoke((Organization) this.second);
                    return i05.a;
                case 12: {
                    yc4 first = (yc4) this.first;
                    x51 second = (x51) this.second;
                    // Acts only when pz1.n(first, second.a) is false.
                    if (!pz1.n(first, second.a)) {
                        x80.d0(second.b, new x23(first, 19));
                        ar3 pending = second.c;
                        if (pending != null) {
                            od0 target = pending.a;
                            if (target != null) {
                                target.s(pending, null);
                            }
                        }
                    }
                    return i05.a;
                }
                case 13:
                    return StateMachineDnsCall.a((Dns.Callback) this.first, (StateMachineDnsCall) this.second);
                case 14: {
                    Context first = (Context) this.first;
                    TextClassification second = (TextClassification) this.second;
                    String text = second.getText();
                    // The request code is the text's hash, or 0 without text, so different texts
                    // map to different PendingIntents.
                    PendingIntent activity = PendingIntent.getActivity(first, text != null ? text.hashCode() : fallbackCode, second.getIntent(), 201326592);
                    // From API 34 sending goes through l3.t. Below that, send is called directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        l3.t(activity);
                    } else {
                        activity.send();
                    }
                    return i05.a;
                }
                case 15:
                    TextDisplayActivity.copyTextToClipboard((TextDisplayActivity) this.first, (String) this.second);
                    return i05.a;
                case 16: {
                    androidx.compose.foundation.text.selection.h first = (androidx.compose.foundation.text.selection.h) this.first;
                    long offset = ((uy1) ((tz2) this.second).getValue()).a;
                    h43 anchor = first.n();
                    // packed pair of NaN coordinates unless a position is found
                    long result = 9205357640488583168L;
                    if (anchor != null) {
                        long anchorOffset = anchor.a;
                        zf text = first.r();
                        if (text != null && text.b.length() != 0) {
                            Handle handle = (Handle) first.s.getValue();
                            int handleIndex;
                            if (handle == null) {
                                handleIndex = -1;
                            } else {
                                handleIndex = dq4.$SwitchMap$androidx$compose$foundation$text$Handle[handle.ordinal()];
                            }
                            // With no handle, the result keeps its default.
                            if (handleIndex != -1) {
                                long handleOffset;
                                // Handles mapped to 1 or 2 take the upper 32 bits of the
                                // selection, and 3 takes the lower. For example,
                                // 0x0000000500000009 gives 5 or 9. Any other value goes to h12.h()
                                // and returns null.
                                if (handleIndex != 1 && handleIndex != 2) {
                                    if (handleIndex != 3) {
                                        h12.h();
                                        return returned;
                                    }
                                    long selection = first.s().b;
                                    int ignored = gr4.c;
                                    handleOffset = selection & 0xffffffffL;
                                } else {
                                    long selection = first.s().b;
                                    int ignored = gr4.c;
                                    handleOffset = selection >> 32;
                                }
                                int rawOffset = (int)handleOffset;
                                a92 layout = first.d;
                                if (layout != null) {
                                    yq4 layoutResult = layout.d();
                                    if (layoutResult != null) {
                                        a92 layoutHolder = first.d;
                                        if (layoutHolder != null) {
                                            zf textValue = (zf)layoutHolder.a.b;
                                            if (textValue != null) {
                                                // The mapped offset is clamped to 0 through the text
                                                // length.
                                                int offsetInText = t44.o(first.b_3.v(rawOffset), 0, textValue.b.length());
                                                float anchorX = Float.intBitsToFloat((int)(layoutResult.d(anchorOffset) >> 32));
                                                xq4 textLayout = layoutResult.a;
                                                mx2 lineMap = textLayout.b;
                                                int line = lineMap.d(offsetInText);
                                                float lineStart = textLayout.e(line);
                                                float lineEnd = textLayout.f(line);
                                                // min and max order the line bounds, because e may
                                                // exceed f.
                                                float clamped = t44.n(anchorX, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                                // The position is kept when offset is zero, or when
                                                // clamping moved x by at most half of offset's upper
                                                // 32-bit int. For example, 40 allows a shift of up
                                                // to 20.
                                                if (uy1.b(offset, 0L) || !(Math.abs(anchorX - clamped) > (int) (offset >> 32) / 2)) {
                                                    float lineTop = lineMap.f(line);
                                                    // The vertical midpoint of the line. For example,
                                                    // top 100 and b 140 give 120.
                                                    float lineCenter = (lineMap.b(line) - lineTop) / 2.0F + lineTop;
                                                    // x float bits go in the upper 32 bits and y in the
                                                    // lower.
                                                    result = (long) Float.floatToRawIntBits(clamped) << 32 | Float.floatToRawIntBits(lineCenter) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    returned = new h43(result);
                    return returned;
                }
                case 17: {
                    yf first = (yf) this.first;
                    vd second = (vd) this.second;
                    za2 item = (za2) first.a;
                    // A ya2 uses its handler if present, otherwise it starts a VIEW intent for the
                    // url. A missing activity becomes an IllegalArgumentException, and the
                    // enclosing catch swallows it. An xa2 acts only through its handler.
                    if (item instanceof ya2) {
                        nn3 handler = ((ya2)item).c;
                        if (handler != null) {
                            handler.a(item);
                        } else {
                            try {
                                String url = ((ya2)item).a;
                                second.getClass();
                                try {
                                    second.a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                                } catch (ActivityNotFoundException e) {
                                    throw new IllegalArgumentException(e93.h("Can't open ", url, "."), e);
                                }
                            } catch (IllegalArgumentException e) {}
                        }
                    } else if (item instanceof xa2) {
                        nn3 handler = ((xa2)item).c;
                        if (handler != null) {
                            handler.a(item);
                        }
                    }
                    return i05.a;
                }
                case 18:
                    VideoPlayActivity.shareVideo((VideoPlayActivity) this.first, (HmVideo) this.second);
                    return i05.a;
                case 19:
                    ((n) this.first).removeOnAttachStateChangeListener((q94) this.second);
                    return i05.a;
                case 20:
                    ((j92) this.first).b((ty3) this.second);
                    return i05.a;
                default: {
                    WebViewModel.ErrorAction first = (WebViewModel.ErrorAction) this.first;
                    WebActivity second = (WebActivity) this.second;
                    int none = WebActivity.NONE;
                    // RELOAD needs mWvDisplayer and otherwise throws through pz1.O. It reloads
                    // only if a WebView exists. Any action other than RELOAD or FINISH goes to
                    // h12.h() and returns null.
                    switch (first) {
                        case RELOAD: {
                            WebViewDisplayer displayer = second.mWvDisplayer;
                            if (displayer == null) {
                                pz1.O("mWvDisplayer");
                                throw null;
                            }
                            WebView webView = displayer.webView;
                            if (webView != null) {
                                webView.reload();
                            }
                            break;
                        }
                        case FINISH:
                            second.finish();
                            break;
                        default:
                            h12.h();
                            return returned;
                    }
                    returned = i05.a;
                    return returned;
                }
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
