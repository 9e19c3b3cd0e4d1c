package com.telnovan.huangmei.tool.debug;

import android.os.Bundle;

import androidx.compose.ui.node.b;

import java.util.Map;
import java.util.TreeMap;

import kotlin.collections.a;

import unnamed.ActivityComposeKt;
import unnamed.Alignments;
import unnamed.Arrangements;
import unnamed.Columns;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeNodeUpdater;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.IndexedLambda;
import unnamed.IntChecks;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierChain;
import unnamed.PreferencesContent;
import unnamed.ScopeUpdateScope;
import unnamed.SharedUtils;
import unnamed.SizeModifiers;
import unnamed.TextKt;
import unnamed.Units;
import unnamed.ViewModelStoreOwner;
import com.telnovan.huangmei.data.source.local.AppPreferences;

public final class SharedPreferenceActivity extends ViewModelStoreOwner {

    /**
     * Shows info in a full-size, vertically scrolling column with 16 dp padding.
     */
    public final void ComposeContent(final String info, Composer composer, final int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1025291374);
        // changed(info) adds 4 when info differs from the last composition, else 2; with no other
        // bits the low two bits read 2 and the body is skipped.
        final int $dirty = $changed | ($composer.changed(info) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            Modifier2 $this$Android = IntChecks.padding(SharedUtils.verticalScroll(SizeModifiers.fillMaxSizeModifier, SharedUtils.rememberScrollState($composer), false, 14), 16.0f);
            final MeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangements.top, Alignments.start, $composer, 0);
            int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap localMap = $composer.currentCompositionLocalMap();
            Modifier2 materialized = ModifierChain.materialize($composer, $this$Android);
            $composer.startReusableNode();
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and its properties are set again below.
            if ($composer.inserting) {
                $composer.createNode(b.T);
            } else {
                $composer.useNode();
            }
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setMeasurePolicy, measurePolicy);
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setCompositionLocalMap, localMap);
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setCompositeKeyHash, Integer.valueOf(currentCompositeKeyHash));
            ComposeNodeUpdater.commitKeyHash($composer);
            ComposeNodeUpdater.set($composer, ComposeNodeKeys.setModifier, materialized);
            TextKt.text(info, null, 0L, Units.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, $dirty & 0xe | 0x6000, 0, 262126);
            $composer.endNode(true);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets this group recompose on its own with the same info and flags.
            endRestartGroup.updateBlock = new PreferencesContent(this, info, $changed);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lists the in-memory preference cache, not the data store contents.
        Map $this$joinToString$iv = (Map) AppPreferences.cache.get();
        String joined = null;
        if (!$this$joinToString$iv.isEmpty()) {
            // The TreeMap copy sorts entries by key so the listing is stable, one entry per line.
            joined = a.o0((Iterable) new TreeMap<>($this$joinToString$iv).entrySet(), "\n", null, null, new IndexedLambda(10), 30);
        }
        // An empty cache shows an empty string instead of null.
        final String string = joined == null ? "" : joined;
        final PreferencesContent function2 = new PreferencesContent(this, string, 0, (byte) 0);
        ActivityComposeKt.setContent(this, new androidx.compose.runtime.internal.a(-690259733, function2, true));
    }
}
