/*
 * Composes the video list screen for a VideoListActivity. On each pass that runs, it picks the
 * screen title from the launching intent and reads the activity's list, loading and editing
 * values. It then gets nine callback objects from the composer's remembered-value slots, building
 * new ones only where needed, and hands everything to VideoScreens.VideoListScreen. A callback is
 * rebuilt only when the composer reports that the activity changed or its slot is still empty, so
 * later recompositions reuse the same instances. When the composer lets the pass be skipped,
 * nothing is read and the group is skipped.
 */
package com.telnovan.huangmei.ui.video;

import com.couplower.qin.R;

import java.util.List;

import unnamed.ComposableFunction;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.UnitObject;
import unnamed.ComposerEmpty;
import unnamed.VideoListAction;
import unnamed.VideoListCallback;

public final class VideoListContent implements Function2 {
    /**
     * Supplies the intent, the view model and every value passed to the screen. Each remembered
     * callback is keyed on this instance.
     */
    public final VideoListActivity activity;

    public VideoListContent(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        // The second argument is the composer's change-flag word, and only its low two bits are
        // tested here. For example, a word whose low bits equal 2 makes shouldRun false.
        int intValue = ((Number) obj2).intValue();
        int stable = VideoListActivity.stable;
        boolean shouldRun = (intValue & 3) != 2;
        int force = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body runs only when shouldExecute accepts the force bit and the flag test. Otherwise
        // the else branch skips the whole group.
        if (composerImpl.shouldExecute(force, shouldRun)) {
            final VideoListActivity videoListActivity = this.activity;
            // The title depends on the intent extra show_mine, where an absent extra counts as
            // false. mineOnly on the next line comes from the view model, so the two are read
            // separately and need not agree.
            String stringExtra = videoListActivity.getIntent().getBooleanExtra("show_mine", false) ? videoListActivity.getString(R.string.video_liked) : videoListActivity.getString(R.string.video);
            boolean mineOnly = videoListActivity.getViewModel().mineOnly;
            // Each holder is read once per pass and passed on as a plain value. The casts expect
            // Lists here and Booleans for the four flags below, and any other type throws
            // ClassCastException.
            List list = (List) videoListActivity.likedItems.getValue();
            List list2 = (List) videoListActivity.videos.getValue();
            boolean booleanValue = ((Boolean) videoListActivity.isLoading.getValue()).booleanValue();
            boolean booleanValue2 = ((Boolean) videoListActivity.isRefreshing.getValue()).booleanValue();
            boolean booleanValue3 = ((Boolean) videoListActivity.hasMore.getValue()).booleanValue();
            boolean booleanValue4 = ((Boolean) videoListActivity.isEditing.getValue()).booleanValue();
            // This remember pattern repeats for every callback: keep the slot's stored object
            // unless the activity changed or the slot holds ComposerEmpty.EMPTY, and otherwise
            // build a new one and store it. The composer hands out remembered values in call
            // order, so these blocks must keep their order and all run on every executed pass, or
            // later callbacks would read the wrong slot.
            boolean callbackCase1Changed = composerImpl.changed(videoListActivity);
            Object callbackCase1Value = composerImpl.rememberedValue();
            if (callbackCase1Changed || callbackCase1Value == ComposerEmpty.EMPTY) {
                callbackCase1Value = new VideoListCallback(videoListActivity, 1);
                composerImpl.updateRememberedValue(callbackCase1Value);
            }
            ComposableFunction callbackCase1 = (ComposableFunction) callbackCase1Value;
            boolean actionCase1Changed = composerImpl.changed(videoListActivity);
            Object actionCase1Value = composerImpl.rememberedValue();
            if (actionCase1Changed || actionCase1Value == ComposerEmpty.EMPTY) {
                actionCase1Value = new VideoListAction(videoListActivity, 1);
                composerImpl.updateRememberedValue(actionCase1Value);
            }
            Function0 actionCase1 = (Function0) actionCase1Value;
            boolean referenceChanged = composerImpl.changed(videoListActivity);
            Object referenceValue = composerImpl.rememberedValue();
            if (referenceChanged || referenceValue == ComposerEmpty.EMPTY) {
                // This slot holds a VideoListActivity$onCreate$1$1$3$1 instead of a
                // VideoListAction. It is still keyed on the same activity, so it is rebuilt under
                // the same conditions as its neighbours.
                referenceValue = new VideoListActivity$onCreate$1$1$3$1(videoListActivity);
                composerImpl.updateRememberedValue(referenceValue);
            }
            Function0 referenceAction = (Function0) referenceValue;
            boolean actionCase2Changed = composerImpl.changed(videoListActivity);
            Object actionCase2Value = composerImpl.rememberedValue();
            if (actionCase2Changed || actionCase2Value == ComposerEmpty.EMPTY) {
                actionCase2Value = new VideoListAction(videoListActivity, 2);
                composerImpl.updateRememberedValue(actionCase2Value);
            }
            Function0 actionCase2 = (Function0) actionCase2Value;
            boolean actionCase3Changed = composerImpl.changed(videoListActivity);
            Object actionCase3Value = composerImpl.rememberedValue();
            if (actionCase3Changed || actionCase3Value == ComposerEmpty.EMPTY) {
                actionCase3Value = new VideoListAction(videoListActivity, 3);
                composerImpl.updateRememberedValue(actionCase3Value);
            }
            Function0 actionCase3 = (Function0) actionCase3Value;
            boolean actionCase4Changed = composerImpl.changed(videoListActivity);
            Object actionCase4Value = composerImpl.rememberedValue();
            if (actionCase4Changed || actionCase4Value == ComposerEmpty.EMPTY) {
                actionCase4Value = new VideoListAction(videoListActivity, 4);
                composerImpl.updateRememberedValue(actionCase4Value);
            }
            Function0 actionCase4 = (Function0) actionCase4Value;
            boolean actionCase5Changed = composerImpl.changed(videoListActivity);
            Object actionCase5Value = composerImpl.rememberedValue();
            if (actionCase5Changed || actionCase5Value == ComposerEmpty.EMPTY) {
                actionCase5Value = new VideoListAction(videoListActivity, 5);
                composerImpl.updateRememberedValue(actionCase5Value);
            }
            Function0 actionCase5 = (Function0) actionCase5Value;
            boolean callbackCase2Changed = composerImpl.changed(videoListActivity);
            Object callbackCase2Value = composerImpl.rememberedValue();
            if (callbackCase2Changed || callbackCase2Value == ComposerEmpty.EMPTY) {
                callbackCase2Value = new VideoListCallback(videoListActivity, 2);
                composerImpl.updateRememberedValue(callbackCase2Value);
            }
            ComposableFunction callbackCase2 = (ComposableFunction) callbackCase2Value;
            boolean callbackCase0Changed = composerImpl.changed(videoListActivity);
            Object callbackCase0Value = composerImpl.rememberedValue();
            if (callbackCase0Changed || callbackCase0Value == ComposerEmpty.EMPTY) {
                callbackCase0Value = new VideoListCallback(videoListActivity, 0);
                composerImpl.updateRememberedValue(callbackCase0Value);
            }
            // Arguments are positional: the title, mineOnly, liked items and then videos, the four
            // Booleans in the order read above, and then the nine callbacks in the order they were
            // remembered. The trailing 0 is the change-flag word passed on to the screen.
            VideoScreens.VideoListScreen(stringExtra, mineOnly, list, list2, booleanValue, booleanValue2, booleanValue3, booleanValue4, callbackCase1, actionCase1, referenceAction, actionCase2, actionCase3, actionCase4, actionCase5, callbackCase2, (ComposableFunction) callbackCase0Value, composerImpl, 0);
        } else {
            // Skipping leaves the composer's group structure in place, so the output from the
            // previous pass stays as it is.
            composerImpl.skipToGroupEnd();
        }
        return UnitObject.INSTANCE;
    }
}
