/*
 * Forwards media-load and DRM events reported for one child of a CompositeSource to that source's
 * listeners. Before each event, the window index and period id are mapped through the source's
 * child mapping, and the cached dispatchers are rebuilt if either differs. Load and format events
 * also get their start and end times mapped through getChildMediaTime. When the period id maps to
 * null, the event is dropped. Both dispatchers reuse the source's listener lists, so listeners
 * added to the source are reached too.
 */
package unnamed;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaSourceEventForwarder implements MediaEventListener, DrmEventListener {
    public final Object childId;
    public final CompositeSource source;
    /**
     * Cached dispatcher tagged with the last window index and period id seen. It is replaced, not
     * mutated, whenever those change.
     */
    public ListenerDispatcher eventDispatcher;
    public DrmEventDispatcher drmEventDispatcher;

    public MediaSourceEventForwarder(CompositeSource source, Object childId) {
        this.source = source;
        // The initial dispatchers carry window index 0 and no period and are fixed up by the first
        // updateDispatchers call. The source's own listener collections are passed in, not copied.
        this.eventDispatcher = new ListenerDispatcher((CopyOnWriteArrayList) source.eventDispatcher.listeners, 0, null);
        this.drmEventDispatcher = new DrmEventDispatcher(source.drmEventDispatcher.listeners, 0, null);
        this.childId = childId;
    }

    @Override
    public final void onLoadStarted(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo, int retryCount) {
        // Each callback follows the same pattern: map the ids, and on success dispatch through the
        // possibly rebuilt dispatcher with times mapped for load data.
        if (updateDispatchers(windowIndex, periodId)) {
            ListenerDispatcher dispatcher = this.eventDispatcher;
            MediaLoadInfo adjusted = adjustMediaLoadData(mediaLoadInfo, periodId);
            dispatcher.dispatch(new LoadStartedEvent(dispatcher, loadInfo, adjusted, retryCount));
        }
    }

    @Override
    public final void onLoadError(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo, IOException error, boolean wasCanceled) {
        if (updateDispatchers(windowIndex, periodId)) {
            ListenerDispatcher dispatcher = this.eventDispatcher;
            MediaLoadInfo adjusted = adjustMediaLoadData(mediaLoadInfo, periodId);
            dispatcher.dispatch(new LoadErrorEvent(dispatcher, loadInfo, adjusted, error, wasCanceled));
        }
    }

    /**
     * Returns false only when a non-null period id has no mapping for this child; the caller then
     * drops the event. A null period id is kept as null, for events not tied to a period.
     * Otherwise it makes both dispatchers match the mapped window index and period and returns
     * true.
     */
    public final boolean updateDispatchers(int windowIndex, MediaPeriodKey periodId) {
        MediaPeriodKey childPeriodId;
        CompositeSource source = this.source;
        if (periodId != null) {
            childPeriodId = source.getChildPeriodId(this.childId, periodId);
            if (childPeriodId == null) {
                return false;
            }
        } else {
            childPeriodId = null;
        }
        int childWindowIndex = source.getChildWindowIndex(windowIndex, this.childId);
        ListenerDispatcher dispatcher = this.eventDispatcher;
        // Objects.equals treats two null periods as equal. For example, if getChildWindowIndex
        // yields 3 while the cached dispatcher holds 0, a new dispatcher tagged 3 replaces it.
        if (dispatcher.windowIndex != childWindowIndex || !Objects.equals((MediaPeriodKey) dispatcher.periodId, childPeriodId)) {
            ListenerDispatcher sourceDispatcher = source.eventDispatcher;
            this.eventDispatcher = new ListenerDispatcher((CopyOnWriteArrayList) sourceDispatcher.listeners, childWindowIndex, childPeriodId);
        }
        DrmEventDispatcher drmDispatcher = this.drmEventDispatcher;
        // The DRM dispatcher is checked separately because it can lag behind the event dispatcher.
        // Either path returns true.
        if (drmDispatcher.windowIndex == childWindowIndex && Objects.equals(drmDispatcher.periodId, childPeriodId)) {
            return true;
        }
        DrmEventDispatcher sourceDrmDispatcher = source.drmEventDispatcher;
        this.drmEventDispatcher = new DrmEventDispatcher(sourceDrmDispatcher.listeners, childWindowIndex, childPeriodId);
        return true;
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, MediaPeriodKey periodId, int state) {
        if (updateDispatchers(windowIndex, periodId)) {
            this.drmEventDispatcher.sessionAcquired(state);
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, MediaPeriodKey periodId) {
        if (updateDispatchers(windowIndex, periodId)) {
            this.drmEventDispatcher.keysRestored();
        }
    }

    /**
     * Maps the start and end times through the source. When neither changes, the original object
     * is returned, avoiding an allocation; otherwise a copy keeps the data and track types with
     * the new times.
     */
    public final MediaLoadInfo adjustMediaLoadData(MediaLoadInfo mediaLoadInfo, MediaPeriodKey periodId) {
        CompositeSource source = this.source;
        long startTime = mediaLoadInfo.startTime;
        Object childId = this.childId;
        long adjustedStart = source.getChildMediaTime(startTime, childId);
        long adjustedEnd = source.getChildMediaTime(mediaLoadInfo.endTime, childId);
        // If only one of the two times changes, a new object is still built with both mapped
        // values.
        if (adjustedStart != startTime || adjustedEnd != mediaLoadInfo.endTime) {
            return new MediaLoadInfo(mediaLoadInfo.dataType, mediaLoadInfo.trackType, adjustedStart, adjustedEnd);
        }
        return mediaLoadInfo;
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, MediaPeriodKey periodId) {
        if (updateDispatchers(windowIndex, periodId)) {
            this.drmEventDispatcher.keysRemoved();
        }
    }

    @Override
    public final void onFormatChanged(int windowIndex, MediaPeriodKey periodId, MediaLoadInfo mediaLoadInfo) {
        if (updateDispatchers(windowIndex, periodId)) {
            ListenerDispatcher dispatcher = this.eventDispatcher;
            MediaLoadInfo adjusted = adjustMediaLoadData(mediaLoadInfo, periodId);
            dispatcher.dispatch(new TaggedEvent(dispatcher, 15, adjusted));
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo) {
        if (updateDispatchers(windowIndex, periodId)) {
            ListenerDispatcher dispatcher = this.eventDispatcher;
            MediaLoadInfo adjusted = adjustMediaLoadData(mediaLoadInfo, periodId);
            // Canceled and completed loads share LoadEvent and are told apart only by the last
            // argument, 1 here and 0 in onLoadCompleted.
            dispatcher.dispatch(new LoadEvent(dispatcher, loadInfo, adjusted, 1));
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, MediaPeriodKey periodId, LoadInfo loadInfo, MediaLoadInfo mediaLoadInfo) {
        if (updateDispatchers(windowIndex, periodId)) {
            ListenerDispatcher dispatcher = this.eventDispatcher;
            MediaLoadInfo adjusted = adjustMediaLoadData(mediaLoadInfo, periodId);
            dispatcher.dispatch(new LoadEvent(dispatcher, loadInfo, adjusted, 0));
        }
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, MediaPeriodKey periodId, Exception error) {
        if (updateDispatchers(windowIndex, periodId)) {
            this.drmEventDispatcher.sessionManagerError(error);
        }
    }

    @Override
    public final void onDrmKeysLoaded(int windowIndex, MediaPeriodKey periodId, DrmData data) {
        if (updateDispatchers(windowIndex, periodId)) {
            this.drmEventDispatcher.keysLoaded(data);
        }
    }
}
