/*
 * Holds the filter, artist and paging state for an opera list screen and starts list fetches from
 * it. The constructor builds the top filter row, with the all item as the only entry created
 * selected, plus an artist list parsed from one comma-separated string, and seeds filterState with
 * empty lists. fetchOperas reads the current selection, artist, genres and keyword, marks
 * filterState through a compare-and-set loop, then launches a coroutine in viewModelScope and
 * keeps its Job in fetchJob. refresh cancels that Job and restarts at page 0, so artist, genres
 * and keyword must be set before calling it for them to take effect.
 */
package com.telnovan.huangmei.ui.opera;

import com.telnovan.huangmei.data.model.Artist;
import com.telnovan.huangmei.data.model.Genre;
import com.telnovan.huangmei.data.model.Juzhong;
import com.telnovan.huangmei.data.model.OperaType;
import com.telnovan.huangmei.data.repository.OperaBmobRepository;
import com.telnovan.huangmei.utils.FeatureUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.FilterItem;
import unnamed.InitializerLambda;
import unnamed.OperasUiState;
import unnamed.RepositoryProvider;

public final class OperasViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY;
    /**
     * When null, or when its name equals the sentinel string checked in fetchOperas, no artist
     * name is passed to the fetch.
     */
    public Artist artist;
    public int page;
    public Job fetchJob;
    public final OperaBmobRepository repository;
    public final MutableStateFlow<OperasUiState> filterState;
    public final ArrayList<FilterItem> filterItems;
    /**
     * Not final, so the list can be replaced; fetchOperas uses the name of the first genre whose
     * isSelected() is true.
     */
    public ArrayList<Genre> genres;
    public final ArrayList<FilterItem> items;
    public final ArrayList<FilterItem> artistFilters;
    /**
     * An empty or whitespace-only keyword means no text query.
     */
    public String keyword;

    static {
        // Runs once for the class: the builder registers an initializer for OperasViewModel, and
        // build() yields the shared FACTORY.
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        InitializerLambda initializer = new InitializerLambda(24);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(OperasViewModel.class), initializer);
        FACTORY = builder.build();
    }

    public OperasViewModel(int flags) {
        super();
        repository = RepositoryProvider.getOperaRepository();
        EmptyList empty = EmptyList.INSTANCE;
        // The initial state has empty item and page lists, the third and fifth arguments false,
        // the fourth true, canLoadMore true and page 0.
        filterState = StateFlowKt.MutableStateFlow(new OperasUiState(empty, empty, false, true, false, true, 0));
        // Only this item starts selected, so the first fetch finds key "all" and sends neither a
        // type nor a juzhong filter.
        FilterItem allItem = new FilterItem("\u5168\u90e8", "all", 0, true);
        // The keys "artist", "genre" and "vt" are not mapped to a parameter in fetchOperas; if one
        // of these is the first selected item, both type and juzhong are null.
        FilterItem artistItem = new FilterItem("\u827a\u672f\u5bb6\u25bc", "artist", 4, false);
        FilterItem genreItem = new FilterItem("\u6d41\u6d3e\u25bc", "genre", 5, false);
        FilterItem voiceTypeItem = new FilterItem("\u58f0\u8154\u25bc", "vt", 6, false);
        // Type entries take their id from OperaType, and fetchOperas forwards that id as the type
        // argument.
        FilterItem fullItem = new FilterItem(OperaType.FULL.getTypeName(), "type", OperaType.FULL.getId(), false);
        FilterItem excerptItem = new FilterItem(OperaType.EXCERPT.getTypeName(), "type", OperaType.EXCERPT.getId(), false);
        FilterItem talkItem = new FilterItem(OperaType.TALK.getTypeName(), "type", OperaType.TALK.getId(), false);
        // These entries are read but not offered as filters
        OperaType.SONG.getTypeName();
        OperaType.SONG.getId();
        OperaType.LESSON.getTypeName();
        OperaType.LESSON.getId();
        OperaType.QU_PAI.getTypeName();
        OperaType.QU_PAI.getId();
        Juzhong.HUANGMEI.getJzName();
        Juzhong.HUANGMEI.getId();
        Juzhong.JING.getJzName();
        Juzhong.JING.getId();
        Juzhong.YUE.getJzName();
        Juzhong.YUE.getId();
        Juzhong.KUN.getJzName();
        Juzhong.KUN.getId();
        Juzhong.HUI_JU.getJzName();
        Juzhong.HUI_JU.getId();
        Juzhong.YANG_JU.getJzName();
        Juzhong.YANG_JU.getId();
        Juzhong.WU_JU.getJzName();
        Juzhong.WU_JU.getId();
        Juzhong.QU_JU.getJzName();
        Juzhong.QU_JU.getId();
        Juzhong.YUE_DIAO.getJzName();
        Juzhong.YUE_DIAO.getId();
        Juzhong.ZHUI_ZI.getJzName();
        Juzhong.ZHUI_ZI.getId();
        // Only these three Juzhong values become filters; their ids are forwarded as the juzhong
        // argument.
        FilterItem meiHuItem = new FilterItem(Juzhong.MEI_HU.getJzName(), "juzhong", Juzhong.MEI_HU.getId(), false);
        FilterItem wanWanQiangItem = new FilterItem(Juzhong.WAN_WAN_QIANG.getJzName(), "juzhong", Juzhong.WAN_WAN_QIANG.getId(), false);
        FilterItem longJuItem = new FilterItem(Juzhong.LONG_JU.getJzName(), "juzhong", Juzhong.LONG_JU.getId(), false);
        Juzhong.CHAO_JU.getJzName();
        Juzhong.CHAO_JU.getId();
        Juzhong.HB_BANGZI.getJzName();
        Juzhong.HB_BANGZI.getId();
        Juzhong.BJ_QU_JU.getJzName();
        Juzhong.BJ_QU_JU.getId();
        Juzhong.YUE_QU.getJzName();
        Juzhong.YUE_QU.getId();
        // This order is the display order of filterItems, and fetchOperas scans from the front, so
        // the earliest selected item decides the filter.
        ArrayList<FilterItem> list = new ArrayList<>();
        list.add(allItem);
        list.add(artistItem);
        if (FeatureUtil.INSTANCE.isQinRegion()) {
            list.add(genreItem);
        }
        if (CollectionsKt.listOf(new String[]{"chuan"}).contains("qin")) {
            list.add(voiceTypeItem);
        }
        list.add(fullItem);
        list.add(excerptItem);
        list.add(talkItem);
        list.add(meiHuItem);
        list.add(wanWanQiangItem);
        list.add(longJuItem);
        filterItems = list;
        genres = new ArrayList<>();
        items = new ArrayList<>();
        keyword = "";
        // Splitting on commas with limit 0 turns every token into an unselected item with an empty
        // key and id 0; the first token matches the all item's label.
        ArrayList<FilterItem> artistItems = new ArrayList<>();
        for (String s : (List<String>) StringsKt.split("\u5168\u90e8,\u4e25\u51e4\u82f1,\u9a6c\u5170,\u97e9\u518d\u82ac,\u9ec4\u65b0\u5fb7,\u5f20\u8f89,\u5434\u743c,\u738b\u5c11\u822b,\u6f58\u542f\u624d,\u5434\u7f8e\u83b2,\u6d4e\u9716,\u5218\u56fd\u5e73,\u5434\u4e9a\u73b2,\u674e\u6587,\u7a0b\u4e1e,\u5de6\u80dc\u5229,\u6768\u4fca,\u8c22\u601d\u7434,\u9648\u9708\u7136,\u9648\u5c0f\u82b3,\u8463\u5bb6\u6797,\u65af\u6dd1\u5a34,\u848b\u5efa\u56fd,\u718a\u8fb0\u9f99,\u738b\u521a,\u9648\u71d5,\u5b59\u5a1f,\u8d75\u5a9b\u5a9b,\u5468\u8389,\u6f58\u749f\u740d,\u738b\u7434,\u4f55\u4e91,\u5468\u6e90\u6e90,\u5218\u534e,\u6797\u871c\u871c,\u5468\u6d2a\u5e74,\u4f59\u987a,\u5f20\u5c0f\u840d,\u90ed\u5bb5\u73cd,\u674e\u840d,\u4edd\u5a77,\u66f9\u795d\u6765,\u4e01\u540c,\u9648\u5c0f\u6210,\u674e\u604b,\u6c6a\u83f1\u82b1,\u718a\u5c11\u4e91,\u5218\u5e7f\u6167,\u6f58\u6587\u683c,\u592e\u89c6,\u65b9\u5b9d\u73b2,\u90ed\u5e7c\u534e,\u9c8d\u6653\u971e,\u8303\u536b\u7ea2,\u767d\u71d5\u5347,\u67e5\u745e\u548c,\u91d1\u83ca,\u9ec4\u5b97\u6bc5,\u738b\u4f69\u745c,\u8881\u5a9b,\u8d75\u7ae0\u4f1f,\u8463\u6587\u971e,\u9f99\u5b9d\u73b2,\u8463\u5c0f\u6ee1,\u5f20\u94f6\u65fa,\u6f58\u96ea\u840d,\u4e01\u5170,\u5468\u73ca,\u4e25\u827a\u4e39,\u4e25\u6842\u5170,\u9ebb\u5f69\u697c,\u674e\u8fce\u6625,\u9648\u5146\u821c,\u6885\u9662\u541b,\u5b59\u5efa\u6b66,\u5f6d\u73b2\u73b2,\u9a6c\u4e01,\u7530\u7389\u83b2,\u4f55\u82f1,\u5434\u51e4\u82b1,\u9648\u96ea\u840d,\u5019\u5a77\u5a77,\u67e5\u6c5f\u5251,\u6f58\u749f\u4fd0,\u6f58\u67e0\u9759,\u674e\u9f99\u658c,\u5468\u71d5,\u7ae5\u4e3d,\u590f\u627f\u5e73,\u97e9\u519b,\u6768\u6ee1\u751f,\u9093\u4e3d\u541b,\u5f90\u5c0f\u51e4,\u5353\u4f9d\u5a77,\u65b9\u6e05\u5e73,\u6ee1\u73b2\u73b2,\u6155\u5bb9\u6653\u6653,\u6c6a\u8389,\u8bb8\u81ea\u53cb",
                new String[]{","}, false, 0)) {
            artistItems.add(new FilterItem(s, "", 0, false));
        }
        artistFilters = artistItems;
    }

    public final void fetchOperas(int pageIndex) {
        FilterItem selectedItem = null;
        for (FilterItem item : filterItems) {
            if (item.isSelected) {
                selectedItem = item;
                break;
            }
        }
        // Example: if fullItem is the first selected item, its key is "type", so type becomes
        // OperaType.FULL.getId() and juzhong is null; with allItem selected both stay null.
        Integer type = Intrinsics.areEqual(selectedItem != null ? selectedItem.getKey() : null, "type") ? Integer.valueOf(selectedItem.id) : null;
        Integer juzhong = Intrinsics.areEqual(selectedItem != null ? selectedItem.getKey() : null, "juzhong") ? Integer.valueOf(selectedItem.id) : null;
        Artist currentArtist = artist;
        String artistName;
        // An artist whose name equals this sentinel string is treated like no artist, leaving
        // artistName null.
        if (currentArtist != null && !Intrinsics.areEqual(currentArtist.getName(), "\u5168\u90e8\u5531\u6bb5") && artist != null) {
            artistName = artist.getName();
        } else {
            artistName = null;
        }
        Genre selectedGenre = null;
        for (Genre genre : genres) {
            if (genre.isSelected()) {
                selectedGenre = genre;
                break;
            }
        }
        String genreName = selectedGenre != null ? selectedGenre.getName() : null;
        String currentKeyword = keyword;
        // A keyword of "" or "   " becomes null, so blank text sends no query.
        String query = !StringsKt.isBlank(currentKeyword) ? currentKeyword : null;
        MutableStateFlow<OperasUiState> state;
        OperasUiState value;
        // Retries until compareAndSet succeeds, so an update to filterState made between getValue
        // and the write is not lost; the copy keeps items, pageItems, canLoadMore and page, sets
        // the third flag true, the fourth to pageIndex == 0 and the fifth false.
        do {
            state = filterState;
        } while (!state.compareAndSet(value = state.getValue(), value.copy(value.getItems(), value.getPageItems(), true, pageIndex == 0, false, value.getCanLoadMore(), value.getPage())));
        // The Job is kept so refresh can cancel an unfinished fetch; viewModelScope also cancels
        // it when the ViewModel is cleared.
        fetchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new OperasViewModel$fetchOperas$2(this, pageIndex, type, juzhong, artistName, genreName, query, null));
    }

    /**
     * Cancels the previous Job before a new one replaces it in fetchJob, then resets paging and
     * requests page 0.
     */
    public final void refresh() {
        Job job = fetchJob;
        if (job != null) {
            job.cancel(null);
        }
        page = 0;
        fetchOperas(0);
    }

    /**
     * No-argument form; delegates with 0.
     */
    public OperasViewModel() {
        this(0);
    }
}
