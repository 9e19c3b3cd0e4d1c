/*
 * Single-argument function whose behaviour is picked by caseId: each case casts the argument to
 * the type it expects and returns a predicate result, a list key, a new view model, a converted
 * value, or Unit after a side effect. The only state is the fixed caseId, so one instance always
 * runs the same case. An argument of the wrong type ends in a ClassCastException from that case's
 * cast.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.telnovan.huangmei.data.model.Acc;
import com.telnovan.huangmei.data.model.Ad;
import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.ui.acc.AccListViewModel;
import com.telnovan.huangmei.ui.artist.ArtistListViewModel;
import com.telnovan.huangmei.ui.artist.ArtistRatingViewModel;

import java.util.LinkedHashSet;
import java.util.Map;

public final class SelectorFunction implements ComposableFunction {
    public final int caseId;

    public SelectorFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseId = this.caseId;
        UnitObject unitObject = UnitObject.INSTANCE;
        // Stays false unless case 0 finds a holder whose state is 2.
        boolean z = false;
        switch (caseId) {
            case 0: {
                StateHolder holder = (StateHolder) obj;
                if (holder != null) {
                    if (holder.state == 2) {
                        z = true;
                    }
                }
                // A null holder or any state other than 2 yields true; state 2 yields false.
                return Boolean.valueOf(!z);
            }
            case 1:
                return TextUtil.withPrefix((Integer) obj, "acc_skeleton_");
            case 2: {
                // Throws NullPointerException for a null item before any key is built.
                obj.getClass();
                String key;
                // Ads are keyed by hash code, an Acc uses its object id and falls back to its hash
                // only when the id is null, and anything else gets an item_ hash; the distinct
                // ad_, acc_ and item_ prefixes keep the kinds apart.
                if (obj instanceof Ad) {
                    key = TextUtil.withPrefix(obj.hashCode(), "ad_");
                } else if (obj instanceof Acc) {
                    Acc acc = (Acc) obj;
                    key = acc.getObjectId();
                    if (key == null) {
                        key = TextUtil.withPrefix(acc.hashCode(), "acc_");
                    }
                } else {
                    key = TextUtil.withPrefix(obj.hashCode(), "item_");
                }
                return key;
            }
            case 3: {
                ViewModelExtras extras = (ViewModelExtras) obj;
                ViewModelKey key = AccListViewModel.KEY;
                // The extras are only null-checked; the view model is built from a fixed
                // constructor argument.
                extras.getClass();
                return new AccListViewModel(0);
            }
            case 4: {
                // Cases 4, 5 and 15 accept a semantics receiver and leave it unchanged.
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                return unitObject;
            }
            case 5: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                return unitObject;
            }
            case 6: {
                Candidate candidate = (Candidate) obj;
                // Every candidate is accepted.
                return Boolean.TRUE;
            }
            case 7:
                return SemanticsNodes.toInfo((SemanticsEntry) obj);
            case 8:
                return (ItemValue) obj;
            case 9: {
                LocalAccessScope scope = (LocalAccessScope) obj;
                CompositionLocalKey configurationLocal = AndroidLocals.LOCAL_CONFIGURATION;
                LocalAccessNode node = (LocalAccessNode) scope;
                node.getClass();
                // The configuration value is read and discarded; only the context local supplies
                // the Resources returned below.
                LocalValues.currentValueOf(node, configurationLocal);
                CompositionLocalKey contextLocal = AndroidLocals.LOCAL_CONTEXT;
                return ((Context) LocalValues.currentValueOf((LocalAccessNode) scope, contextLocal)).getResources();
            }
            case 10:
                return SemanticsNodes.toInfo((SemanticsEntry) obj);
            case 11: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                PropertyReference[] properties = SemanticsProperties.delegatedProperties;
                receiver.set(SemanticsKeys.HEADING_MARKER, unitObject);
                return unitObject;
            }
            case 12: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                PropertyReference[] properties = SemanticsProperties.delegatedProperties;
                receiver.set(SemanticsKeys.PANE_MARKER, unitObject);
                return unitObject;
            }
            case 13: {
                LayerPlacement placement = (LayerPlacement) obj;
                return unitObject;
            }
            case 14: {
                androidx.compose.ui.viewinterop.a holder = (androidx.compose.ui.viewinterop.a) obj;
                Handler handler = holder.getHandler();
                UpdateCallback callback = holder.r;
                // The holder's r callback is not run here but posted to the holder's handler, so
                // it executes on a later turn of that handler's looper.
                handler.post(new PostedTask(3, callback));
                return unitObject;
            }
            case 15: {
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                return unitObject;
            }
            case 16: {
                LayerPlacement placement = (LayerPlacement) obj;
                return unitObject;
            }
            case 17: {
                View view = (View) obj;
                return unitObject;
            }
            case 18: {
                PackedTriple packedTriple = (PackedTriple) obj;
                // Unpacks the long: its high 32 bits become the second float and its low 32 bits
                // the third, each reinterpreted from raw bits.
                return new FloatVector4(packedTriple.first, Float.intBitsToFloat((int) (packedTriple.packed >> 32)), Float.intBitsToFloat((int) (packedTriple.packed & 4294967295L)), packedTriple.last);
            }
            case 19: {
                FloatVector4 vector = (FloatVector4) obj;
                // Packs v2 into the high half and v3 into the low half; the mask stops a negative
                // v3 bit pattern from sign-extending over v2. For v2 = 1.0f (0x3F800000) and v3 =
                // 2.0f (0x40000000) the long is 0x3F80000040000000, which case 18 turns back into
                // the same four floats.
                long packed = 4294967295L & Float.floatToRawIntBits(vector.v3) | (long) Float.floatToRawIntBits(vector.v2) << 32;
                return new PackedTriple(vector.v1, vector.v4, packed);
            }
            case 20:
                // True for every entry except a SkippedEntry.
                return Boolean.valueOf((((NodeEntry) obj) instanceof SkippedEntry) ^ true);
            case 21: {
                Context context = (Context) obj;
                context.getClass();
                LinkedHashSet keys = androidx.datastore.preferences.a.a;
                keys.getClass();
                Function2 migrationCheck = androidx.datastore.preferences.a.b(keys);
                MigrationFunction createProducer = androidx.datastore.preferences.a.a();
                // Returns a one-element list holding an object built from the context, a check
                // derived from the shared key set, and a producer.
                return ArrayListHelper.listOf(new androidx.datastore.migrations.a(context, migrationCheck, createProducer));
            }
            case 22:
                return TextUtil.withPrefix((Integer) obj, "artist_skeleton_");
            case 23: {
                obj.getClass();
                String key2;
                // Same keying as case 2, with Artist in place of Acc and an artist_ fallback
                // prefix.
                if (obj instanceof Ad) {
                    key2 = TextUtil.withPrefix(obj.hashCode(), "ad_");
                } else if (obj instanceof Artist) {
                    Artist artist = (Artist) obj;
                    key2 = artist.getObjectId();
                    if (key2 == null) {
                        key2 = TextUtil.withPrefix(artist.hashCode(), "artist_");
                    }
                } else {
                    key2 = TextUtil.withPrefix(obj.hashCode(), "item_");
                }
                return key2;
            }
            case 24: {
                ViewModelExtras extras = (ViewModelExtras) obj;
                ViewModelKey key = ArtistListViewModel.KEY;
                extras.getClass();
                return new ArtistListViewModel(0);
            }
            case 25: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                // True only when the entry's key equals the string "#".
                return Boolean.valueOf(CoroutineIntrinsics.areEqual(entry.getKey(), "#"));
            }
            case 26: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                // A key that is not Comparable fails this cast with ClassCastException.
                return (Comparable) entry.getKey();
            }
            case 27: {
                ViewModelExtras extras = (ViewModelExtras) obj;
                ViewModelKey key = ArtistRatingViewModel.KEY;
                extras.getClass();
                return new ArtistRatingViewModel(0);
            }
            case 28: {
                ViewModelExtras extras = (ViewModelExtras) obj;
                ViewModelKey key = ArtistViewModel.KEY;
                extras.getClass();
                return new ArtistViewModel(0);
            }
            default: {
                // Any caseId outside 0 to 28, negative values included, lands here and applies the
                // target.
                Target target = (Target) obj;
                target.getClass();
                TargetOps.apply(target);
                return unitObject;
            }
        }
    }
}
