/*
 * Dispatches many unrelated callback interfaces through one class. Each instance holds a target
 * object and a kind, and each interface method casts the target to the type it needs. Methods that
 * serve several interfaces switch on kind and fall to a default branch for any unlisted kind,
 * while single-purpose methods ignore kind. The kind must match the target's type, or the casts
 * fail with ClassCastException. The three extra constructors fix the kind at 27, 8 and 7.
 */
package unnamed;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.GlideSuppliers;
import com.couplower.qin.R;
import com.google.common.collect.ImmutableList;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.telnovan.huangmei.framework.BaseActivity;
import com.telnovan.huangmei.ui.fp.FacePatternActivity;
import com.telnovan.huangmei.ui.image.ImagePublishActivity;
import com.telnovan.huangmei.ui.mscore.MScoreActivity;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.android.AndroidDns;
import okhttp3.internal.dns.DnsQuery;
import okhttp3.internal.dns.Question;

public final class TaggedDispatcher implements DnsQuery.Factory, SeekTimestampConverter, ActivityResultHandler, ObjectConstructor, WindowInsetsListener, TrackInfoFactory, PaletteListener, SeiConsumer, PlayerEventListener, GlideSuppliers.GlideSupplier, AnalyticsEventListener, ControllerTask, SessionTask, ResultTransformer {
    public final int kind;
    public final Object target;

    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onResult(Object obj) {
        // Kind 3 hands the result map to the activity's permission handler. Any other kind treats
        // the result as a picked Uri, where null means the pick was cancelled.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 3:
                BaseActivity.handlePermissionResults((BaseActivity) obj2, (Map) obj);
                return;
            default:
                ResourceHolder resourceHolder = (ResourceHolder) obj2;
                Uri uri = (Uri) obj;
                UriReceiver uriReceiver = (UriReceiver) resourceHolder.primary;
                if (uri != null) {
                    uriReceiver.onPicked(uri);
                    return;
                } else {
                    uriReceiver.onCancelled();
                    return;
                }
        }
    }

    @Override
    public void onGenerated(ColorPalette palette) {
        // Kind 16 sets the selected item to the primary accent color. A returned 0 is taken as no
        // accent, and the secondary accent is used instead, defaulting to the colorPrimary
        // resource. Other kinds fill two states from a background swatch and one from an accent
        // swatch. A null palette changes nothing.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 16:
                FacePatternActivity facePatternActivity = (FacePatternActivity) obj;
                MutableValue selectedItem = facePatternActivity.selectedItem;
                if (palette != null) {
                    int color = palette.getColor(PaletteTarget.PRIMARY_ACCENT, 0);
                    if (color != 0) {
                        selectedItem.setValue(Integer.valueOf(color));
                        return;
                    } else {
                        selectedItem.setValue(Integer.valueOf(palette.getColor(PaletteTarget.SECONDARY_ACCENT, facePatternActivity.ctx.getColor(R.color.colorPrimary))));
                        return;
                    }
                }
                return;
            default:
                ImagePublishActivity imagePublishActivity = (ImagePublishActivity) obj;
                if (palette != null) {
                    // The primary background swatch is preferred and the secondary is the
                    // fallback; one color fills both complianceState and publishState.
                    ColorSwatch swatch = palette.getSwatch(PaletteTarget.PRIMARY_BACKGROUND);
                    if (swatch == null) {
                        swatch = palette.getSwatch(PaletteTarget.SECONDARY_BACKGROUND);
                    }
                    if (swatch != null) {
                        int rgb = swatch.rgb;
                        imagePublishActivity.complianceState.setValue(new ColorValue(ColorConversions.toColorLong(rgb)));
                        imagePublishActivity.publishState.setValue(new ColorValue(ColorConversions.toColorLong(rgb)));
                    }
                    // The accent lookup runs the other way round: secondary accent first, then
                    // primary.
                    ColorSwatch accentSwatch = palette.getSwatch(PaletteTarget.SECONDARY_ACCENT);
                    if (accentSwatch == null) {
                        accentSwatch = palette.getSwatch(PaletteTarget.PRIMARY_ACCENT);
                    }
                    if (accentSwatch != null) {
                        imagePublishActivity.imageInfoState.setValue(new ColorValue(ColorConversions.toColorLong(accentSwatch.rgb)));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void run(ControllerCallback callback, int i) throws RemoteException {
        // Kind 26 sends a command set, kind 27 a single session command, and any other kind the
        // session activity's PendingIntent, each tagged with i.
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 26:
                callback.sendCommands(i, (IntArraySet) obj);
                return;
            case 27:
                SessionCommand sessionCommand = (SessionCommand) obj;
                Bundle bundle = Bundle.EMPTY;
                callback.sendCommand(i, sessionCommand);
                return;
            default:
                callback.onSessionActivityChanged(i, (PendingIntent) obj);
                return;
        }
    }

    @Override
    public Object construct() {
        // Kind 5 builds through a stored Constructor and any other kind through a stored Class,
        // both via ConstructorConstructor.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 5:
                return ConstructorConstructor.c((Constructor) obj);
            default:
                return ConstructorConstructor.d((Class) obj);
        }
    }

    @Override
    public void consume(long j, ParsableBuffer buffer) {
        // Hands the timestamp and buffer to CaptionUtil together with the reader's outputs.
        CaptionUtil.consume(j, buffer, ((VideoStreamReader) this.target).outputs);
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Converts microseconds to a sample index and clamps it to 0..totalSamples-1. At 44100 Hz,
        // 500000 microseconds gives 22050, and with 10000 total samples that becomes 9999.
        StreamMetadata metadata = (StreamMetadata) this.target;
        return Numbers.constrain(j * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        MediaItemResolver resolver = (MediaItemResolver) this.target;
        // The second argument is read as a list and passed to h2.s with a converter bound to the
        // resolver's converter and the first argument.
        return com.google.common.collect.h2.s((List) (Collection) obj2, new BoundConverter(resolver.converter, obj));
    }

    @Override
    public ImmutableList createTrackInfos(int i, TrackGroupInfo trackGroup, int[] iArr) {
        SelectorParameters parameters = (SelectorParameters) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            builder.add(new TrackInfo(i, trackGroup, i2, parameters, iArr[i2]));
        }
        return builder.build();
    }

    @Override
    public Object get() {
        return Glide.a((Glide) this.target);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // The bottom inset for type mask 519 becomes bottom padding on the activity's bottom
        // sheet, and the insets are returned unchanged. An uninitialized bottomSheet raises an
        // error rather than being skipped.
        InsetsPoint insets = windowInsetsCompat.impl.getInsets(519);
        View bottomSheet = ((MScoreActivity) this.target).bottomSheet;
        if (bottomSheet == null) {
            CoroutineIntrinsics.throwUninitialized("bottomSheet");
            throw null;
        }
        bottomSheet.setPadding(0, 0, 0, insets.bottom);
        return windowInsetsCompat;
    }

    @Override
    public void invoke(Object obj) {
        // Kind 7 adds the decoder's dropped and rendered buffer counts to the metrics listener's
        // totals. Kind 8 only calls getClass on the listener, which throws if it is null. Kinds
        // 11, 12 and 13 pass cues, the current state or metadata to a player listener, and any
        // other kind passes a cue list.
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 7:
                DecoderStats decoderStats = (DecoderStats) obj2;
                MetricsListener metricsListener = (MetricsListener) ((PlaybackAnalyticsListener) obj);
                metricsListener.droppedFrames += decoderStats.droppedBufferCount;
                metricsListener.playedFrames += decoderStats.renderedOutputBufferCount;
                return;
            case 8:
                ((PlaybackAnalyticsListener) obj).getClass();
                return;
            case 11:
                ((PlayerListener) obj).onCues((CaptionGroup) obj2);
                return;
            case 12:
                ((PlayerListener) obj).onStateChanged(((StateHolder) obj2).state.current);
                return;
            case 13:
                ((PlayerListener) obj).onMetadataChanged((MediaDetails) obj2);
                return;
            default:
                ((PlayerListener) obj).onCueList((List) obj2);
                return;
        }
    }

    @Override
    public DnsQuery newQuery(Question question) {
        // Delegates query creation to AndroidDns.b with the stored resolver and the question.
        return AndroidDns.b((AndroidDns) this.target, question);
    }

    /**
     * Kind 27, with the session command as target.
     */
    public TaggedDispatcher(SessionCommand sessionCommand) {
        this.kind = 27;
        Bundle bundle = Bundle.EMPTY;
        this.target = sessionCommand;
    }

    /**
     * Kind 8 keeps only obj as target; eventTime and j are not stored.
     */
    public TaggedDispatcher(AnalyticsEventTime eventTime, Object obj, long j) {
        this.kind = 8;
        this.target = obj;
    }

    /**
     * Kind 7, with the decoder stats as target; these are read by the kind 7 branch of invoke.
     */
    public TaggedDispatcher(AnalyticsEventTime eventTime, DecoderStats decoderStats) {
        this.kind = 7;
        this.target = decoderStats;
    }
}
