/*
 * Builds the category tabs for the video list and loads the selected tab's videos into a
 * MutableStateFlow. The constructor takes tabs from the JSON saved under VIDEO_TABS or falls back
 * to six defaults, then appends an extra tab for users above level 9. It then applies a one-time
 * selection reset, publishes the tabs, starts VideoListViewModel$5 and calls refresh. refresh
 * cancels the running fetch and restarts at filter 1. fetchVideos reads the order preference and
 * the selected tab, then launches the load with those values captured.
 */
package com.telnovan.huangmei.ui.video;

import cn.bmob.v3.BmobUser;

import com.google.gson.Gson;
import com.telnovan.huangmei.data.model.User;
import com.telnovan.huangmei.data.repository.VideoBmobRepository;
import com.telnovan.huangmei.data.source.local.AppPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.EmptyList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.SettingKey;
import unnamed.PrefKeys;
import unnamed.VideoTabListType;
import unnamed.VideoTab;
import unnamed.VideoListState;
import unnamed.ServiceLocator;

public final class VideoListViewModel extends ViewModel {
    public final boolean mineOnly;
    /**
     * The state receives only a copy of this list. Adding or removing tabs here does not change
     * the published list, but edits to a tab's fields show through both, because the tab objects
     * are shared.
     */
    public final ArrayList tabs;
    public final AppPreferences settings;
    public final User currentUser;
    public final VideoBmobRepository repository;
    public final MutableStateFlow<VideoListState> state;
    public Job fetchJob;
    /**
     * Set to 1 by the constructor and by refresh. fetchVideos flags the state differently when it
     * is 1.
     */
    public int filter;

    public VideoListViewModel(boolean mineOnly) {
        super();
        VideoBmobRepository repository = ServiceLocator.videoRepository();
        AppPreferences settings = (AppPreferences)ServiceLocator.settingsRepository.getValue();
        // These getClass calls throw NullPointerException if either locator result is null, before
        // any field is set.
        repository.getClass();
        settings.getClass();
        this.mineOnly = mineOnly;
        this.repository = repository;
        this.settings = settings;
        this.state = StateFlowKt.MutableStateFlow(new VideoListState(EmptyList.INSTANCE, true, true, true, EmptyList.INSTANCE, false, mineOnly));
        ArrayList tabs = new ArrayList<>();

        String savedTabs;
        CoroutineScope scope = AppPreferences.scope;
        SettingKey key = PrefKeys.VIDEO_TABS;
        savedTabs = (String) AppPreferences.get(key, key.defaultValue);
        // An empty saved string skips parsing and leaves tabs empty, so the defaults below apply.
        if (savedTabs.length() > 0) {
            Type genericType = new VideoTabListType().getType();
            Gson gsonBuilder = new Gson();
            ArrayList jsonList = (ArrayList)gsonBuilder.fromJson(savedTabs, genericType);
            // Gson returns null for input such as the JSON literal null, and then tabs stays
            // empty. A parsed but empty array also gets the defaults, which are added into that
            // same list.
            if (jsonList != null) {
                Iterator listIterator = jsonList.iterator();

                while (listIterator.hasNext()) {
                    VideoTab tab = (VideoTab)listIterator.next();
                    // Saved counts are discarded: each loaded tab's countText is set to "0".
                    tab.countText = "0";
                }
                tabs = jsonList;
            }
        }

        // The six defaults have categories 0, 1, 2, 6, 5 and 10, in that order.
        if (tabs.isEmpty()) {
            tabs.add(new VideoTab("最新", 0, 12));
            tabs.add(new VideoTab("最热", 1, 28));
            tabs.add(new VideoTab("名段", 2, 28));
            tabs.add(new VideoTab("访谈", 6, 28));
            tabs.add(new VideoTab("教学", 5, 28));
            tabs.add(new VideoTab("其他", 10, 28));
        }

        this.tabs = tabs;
        this.currentUser = BmobUser.getCurrentUser(User.class);
        this.filter = 1;
        User currentUser = this.currentUser;
        // A user of level 10 or higher gets one extra tab at the end, built with the four-argument
        // constructor. A null user, or a user of level 9 or below, gets none.
        if (currentUser != null && currentUser.level > 9) {
            tabs.add(new VideoTab("?", "", -1, false));
        }

        this.settings.getClass();
        scope = AppPreferences.scope;
        key = PrefKeys.RESET_VIDEO_TAB;
        // RESET_VIDEO_TAB is read with true as its fallback and is cleared at once, so the reset
        // runs only once until something sets the flag true again. The reset clears every
        // selection, then selects the first tab whose category is 1, which is the second tab with
        // the defaults. If no tab has category 1, none stays selected and fetchVideos passes a
        // null category.
        if ((Boolean) AppPreferences.get(key, Boolean.TRUE)) {
            AppPreferences.set(key, Boolean.FALSE);
            Iterator listIterator = tabs.iterator();

            while (listIterator.hasNext()) {
                ((VideoTab)listIterator.next()).selected = false;
            }

            Iterator iterator = tabs.iterator();
            VideoTab selected = null;

            while (iterator.hasNext()) {
                VideoTab element = (VideoTab)iterator.next();
                if (element.category == 1) {
                    selected = element;
                    break;
                }
            }

            if (selected != null) {
                selected.selected = true;
            }
        }

        MutableStateFlow state = this.state;
        Object previous;
        do {
            previous = state.getValue();
        } while (!state.compareAndSet(previous, VideoListState.copy((VideoListState)previous, null, false, false, false, new ArrayList<>(tabs), false, 47)));

        // This job is not stored in fetchJob, so refresh never cancels it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoListViewModel$5(this, (kotlin.coroutines.Continuation)null));
        this.refresh();
    }

    public final void refresh() {
        Job job = this.fetchJob;
        if (job != null) {
            job.cancel(null);
        }

        this.filter = 1;
        MutableStateFlow $this$update$iv = this.state;
        Object prevValue$iv;
        do {
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.compareAndSet(prevValue$iv, VideoListState.copy((VideoListState)prevValue$iv, null, false, false, true, null, false, 23)));

        this.fetchVideos();
    }

    public final void fetchVideos() {
        int currentFilter = this.filter;
        MutableStateFlow $this$update$iv = this.state;
        Object prevValue$iv;
        do {
            prevValue$iv = $this$update$iv.getValue();
        } while (!$this$update$iv.compareAndSet(prevValue$iv, VideoListState.copy((VideoListState)prevValue$iv, null, true, currentFilter == 1, false, null, false, 57)));

        boolean orderByPlays = true;
        this.settings.getClass();
        CoroutineScope scope = AppPreferences.scope;
        SettingKey key = PrefKeys.VIDEO_ORDER;
        // orderByPlays is true only when the VIDEO_ORDER value is 2. Any other value gives false.
        if (((Number) AppPreferences.get(key, key.defaultValue)).intValue() != 2) {
            orderByPlays = false;
        }

        // Uses the category of the first selected tab. When no tab is selected, category stays
        // null.
        Integer category = null;
        Iterator iterator = this.tabs.iterator();
        VideoTab selected = null;

        while (iterator.hasNext()) {
            VideoTab element = (VideoTab)iterator.next();
            if (element.selected) {
                selected = element;
                break;
            }
        }

        if (selected != null) {
            category = selected.category;
        }

        // Category, ordering and filter are captured here, so later changes to the tabs or to
        // filter do not affect this load.
        this.fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoListViewModel$fetchVideos$2(this, category, orderByPlays, currentFilter, (kotlin.coroutines.Continuation)null));
    }
}
