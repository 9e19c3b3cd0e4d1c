/*
 * Runs the mini player home-screen widget. Its toggle-play and next broadcasts either start
 * playback when nothing is playing or pass a command on to PlayerService. Starting playback tries
 * the stored queue first, then the last played opera, and opens HomeActivity when neither exists.
 * The decisions read PlayerService's static running flag and nowPlaying collection and the current
 * QueueState in PlaybackQueueStore. Both custom actions and onUpdate end by redrawing every widget
 * through MiniPlayerWidgetUpdater.
 */
package com.telnovan.huangmei.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telnovan.huangmei.data.model.Opera;
import com.telnovan.huangmei.tool.music.PlayerService;
import com.telnovan.huangmei.ui.HomeActivity;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.FinishCallback;
import unnamed.LastPlayedStore;
import unnamed.PlaybackQueueStore;
import unnamed.QueueState;

public final class MiniPlayerWidgetProvider extends AppWidgetProvider {
    public static final int DEFAULT_VALUE = 0;

    // Plays the last played opera, or opens the home screen when there is none.
    public static void launchPlayerOrHome(Context context) {
        Opera opera = LastPlayedStore.getLastPlayed(context);
        if (opera != null) {
            String url = opera.url;
            // A null or blank url counts as no last-played item, so the code falls through to
            // opening HomeActivity instead of asking the service to play nothing.
            if (url != null && !StringsKt.isBlank(url)) {
                PlayerService.play(context, opera.url, opera);
                return;
            }
        }
        Intent homeIntent = new Intent(context, HomeActivity.class).addFlags(268435456);
        homeIntent.getClass();
        context.startActivity(homeIntent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getClass() throws NullPointerException on a null reference, so these calls make null
        // arguments fail at once.
        context.getClass();
        intent.getClass();
        // super.onReceive runs first so the standard widget broadcasts still reach onUpdate; the
        // checks below only add the two custom actions.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (Intrinsics.areEqual(action, context.getPackageName() + ".widget.ACTION_TOGGLE_PLAY")) {
            // Playback is started only when the service is not running and nothing is playing; in
            // any other state the tap goes to the service as the pause action.
            if (!PlayerService.running && PlayerService.nowPlaying.isEmpty()) {
                if (!((Collection) ((QueueState) PlaybackQueueStore.holder.state.getValue()).items).isEmpty()) {
                    PlayerService.playQueue(context);
                } else {
                    launchPlayerOrHome(context);
                }
            } else {
                Intent pauseIntent = new Intent(context, PlayerService.class);
                pauseIntent.setAction("action_opera_pause");
                // If starting as a foreground service throws, a plain startService is tried; a
                // second failure is only logged, so the widget refresh below still runs.
                try {
                    context.startForegroundService(pauseIntent);
                } catch (Exception e) {
                    try {
                        context.startService(pauseIntent);
                    } catch (Exception e1) {
                        Log.e(">>>>>>>>>>>>", "unexpected exception", e1);
                    }
                }
            }
            // goAsync keeps the broadcast open after onReceive returns, and the pending result
            // goes to FinishCallback while the widgets are redrawn asynchronously.
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            MiniPlayerWidgetUpdater.updateAll(context, new FinishCallback(pendingResult, 3));
            return;
        }
        if (Intrinsics.areEqual(action, context.getPackageName() + ".widget.ACTION_NEXT")) {
            // Unlike the toggle, this checks only nowPlaying and not the running flag.
            if (PlayerService.nowPlaying.isEmpty()) {
                if (!((Collection) ((QueueState) PlaybackQueueStore.holder.state.getValue()).items).isEmpty()) {
                    PlayerService.playQueue(context);
                } else {
                    launchPlayerOrHome(context);
                }
            } else {
                Intent nextIntent = new Intent(context, PlayerService.class);
                nextIntent.setAction("action_play_next");
                try {
                    context.startForegroundService(nextIntent);
                } catch (Exception e) {
                    try {
                        context.startService(nextIntent);
                    } catch (Exception e1) {
                        Log.e(">>>>>>>>>>>>", "unexpected exception", e1);
                    }
                }
            }
            BroadcastReceiver.PendingResult pendingResult = goAsync();
            MiniPlayerWidgetUpdater.updateAll(context, new FinishCallback(pendingResult, 3));
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        context.getClass();
        appWidgetManager.getClass();
        appWidgetIds.getClass();
        // The given ids and manager are not used; every widget is redrawn with the same
        // asynchronous pattern as onReceive.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        MiniPlayerWidgetUpdater.updateAll(context, new FinishCallback(pendingResult, 3));
    }

}
