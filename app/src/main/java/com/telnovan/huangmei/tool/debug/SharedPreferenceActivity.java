/*
 * Debug screen that shows the in-memory preference cache as text. onCreate takes one snapshot of
 * the cache, sorts it by key, joins the entries one per line and hands the string to Compose
 * content. The text is built only once, so later preference changes show only after the activity
 * is recreated.
 */
package com.telnovan.huangmei.tool.debug;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Map;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.IndexedLambda;
import unnamed.PreferencesContent;
import com.telnovan.huangmei.data.source.local.AppPreferences;

public final class SharedPreferenceActivity extends ComponentActivity {

    public final void ComposeContent(final String info, Composer composer, final int $changed) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1025291374);
        // Sets bit value 4 when info differs from the last composition, else 2. For example,
        // unchanged info with $changed 0 gives 2, and since 2 & 3 == 2 the body is skipped while
        // the composer is skipping.
        final int $dirty = $changed | ($composer.changed(info) ? 4 : 2);
        if ((($dirty & 3) != 2 || !$composer.getSkipping())) {
            // The scrolling, padded column with the 14 sp listing.
            DebugScreensKt.PreferencesListing(info, $composer, $dirty & 0xe);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Lets Compose rerun this function on its own with the same info and the original
            // $changed.
            endRestartGroup.updateScope(new PreferencesContent(this, info, $changed));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map $this$joinToString$iv = (Map) AppPreferences.cache.get();
        String joined = null;
        // An empty cache leaves joined null, which becomes an empty string below.
        if (!$this$joinToString$iv.isEmpty()) {
            // The TreeMap orders entries by key so the listing is stable. A limit of -1 means no
            // truncation, so the "..." marker is never added.
            joined = CollectionsKt.joinToString((Iterable) new TreeMap<>($this$joinToString$iv).entrySet(), "\n", "", "", -1, "...", (Function1) new IndexedLambda(10));
        }
        final String string = joined == null ? "" : joined;
        final PreferencesContent function2 = new PreferencesContent(this, string, 0, (byte) 0);
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-690259733, true, function2));
    }
}
