/*
 * Screen that lists operas under a row of filter tags, with an artist tag panel and optional genre
 * and voice-tune picker dialogs. onCreate binds the views and builds the OperaViewModel with its
 * filter tags, artist tags and empty lists. It then builds each adapter from one of those view
 * model lists and attaches listeners bound to this activity. Artist and genre data come from the
 * Paper cache first, and from Bmob queries whose callback classes write into allArtists and the
 * view model. resetFilters clears every choice the filters hold. The viewModel field must be
 * assigned before any getViewModel call, because that getter checks it for null.
 */
package com.telnovan.huangmei.mvvm.opera;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.couplower.qin.R;
import com.telnovan.huangmei.entity.Juzhong;
import com.telnovan.huangmei.entity.OperaType;
import com.telnovan.huangmei.entity.VTune;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.genre.Genre;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.mvvm.xmly.XMLYAlbumListActivity;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppContext;
import unnamed.AppSettings;
import unnamed.ArtistTagAdapter;
import unnamed.Checks;
import unnamed.ColorCompat;
import unnamed.DataCallback;
import unnamed.DialogCancelListener;
import unnamed.Features;
import unnamed.FilterTag;
import unnamed.GenreDefaults;
import unnamed.IndexedClickListener;
import unnamed.Lists;
import unnamed.LoadMoreListener;
import unnamed.ObservableFlag;
import unnamed.OperaAdapter;
import unnamed.OperaListener;
import unnamed.OperaLoadTask;
import unnamed.OperaViewModel;
import unnamed.PropertyCallback;
import unnamed.RecyclerUtils;
import unnamed.ScrollLinker;
import unnamed.StringUtils;
import unnamed.SupportActionBar;
import unnamed.ViewUtils;

public final class OperasActivity extends AppContext {

    /**
     * Bound in onCreate and tied to the operas list's scrolling through ScrollLinker.
     */
    public LinearLayout llTop;

    public XSwipeRefreshLayout refreshLayout;
    public ScrollView artistScroll;
    public RecyclerView operaTagsRv;
    public RecyclerView operasRv;
    public TagFlowLayout artistFlowLayout;

    public SimpleBrvahAdapter tagAdapter;
    /**
     * Set from the Paper cache in onCreate or, when that cache is empty, by the artist query
     * callback; it stays null until one of them runs.
     */
    public ArrayList allArtists;
    /**
     * Set early in onCreate; onDestroy treats a non-null value as the sign that the operas list
     * must be released.
     */
    public OperaLoadTask loadTask;
    /**
     * Read only through getViewModel, which reports a null field by name.
     */
    public OperaViewModel viewModel;

    public OperaAdapter adapter;
    public RecyclerView genreRv;
    /**
     * Built only when Features.showGenres is true, so it stays null otherwise.
     */
    public AlertDialog genreDialog;
    /**
     * Shown in the genre dialog and notified by the genre query callback after that callback
     * refills the view model's genres.
     */
    public SimpleBrvahAdapter genreAdapter;
    public RecyclerView vToneRv;
    public AlertDialog vtDialog;
    public SimpleBrvahAdapter vToneAdapter;
    public ArtistTagAdapter artistAdapter;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Installed on the toolbar in onCreate as its menu item click listener.
     */
    public final OperaListener menuItemListener = new OperaListener(this, 0);

    /**
     * Installed on tagAdapter in onCreate to handle taps on the filter tag row.
     */
    public final OperaListener tagClickListener = new OperaListener(this, 1);

    public static final AppContext contextOf(OperasActivity activity) {
        return activity.mContext;
    }

    /**
     * Dispatches a toolbar item by id: the XMLY album list opened with the opera_name string, the
     * search screen with an empty keyword extra, or the cached operas screen; every other id
     * closes the activity.
     */
    public static final void onToolbarMenuItemClick(OperasActivity activity, MenuItem it) {
        int id = it.getItemId();
        if (id == R.id.action_xmly) {
            XMLYAlbumListActivity.Companion.intoActivity(activity.mContext, activity.getString(R.string.opera_name));
        } else if (id == R.id.action_search) {
            Context context = activity.mContext;
            Intent intent = new Intent(context, SearchActivity.class);
            intent.putExtra("keyword", "");
            context.startActivity(intent);
        } else if (id == R.id.action_cached) {
            Context ctx = activity.getCtx();
            ctx.startActivity(new Intent(ctx, CachedOperasActivity.class));
        } else {
            activity.finish();
        }
    }

    /**
     * Undoes every filter choice: it deselects all filter tags, genres and voice tunes, clears the
     * chosen artist and the keyword, and puts back the starting labels that onCreate gave the
     * artist, genre and vt tags.
     */
    public final void resetFilters() {
        // Every tag is deselected here, the all tag included.
        Iterator tagIterator = getViewModel().filterTags.iterator();

        while (tagIterator.hasNext()) {
            ((FilterTag) tagIterator.next()).setSelected(false);
        }

        Object found;
        // This labeled block finds the first tag keyed artist. The break skips the fallback; when
        // no tag matches, found becomes null and the relabel below is skipped. The genre and vt
        // searches repeat this pattern.
        findArtist: {
            Iterator artistIterator = getViewModel().filterTags.iterator();

            while (artistIterator.hasNext()) {
                Object element = artistIterator.next();
                if (Checks.equal(((FilterTag) element).getKey(), "artist")) {
                    found = element;
                    break findArtist;
                }
            }

            found = null;
        }

        FilterTag tag = (FilterTag) found;
        if (tag != null) {
            tag.setLabel("艺术家▼");
        }

        getViewModel().selectedArtist = null;
        Iterator genreIterator = getViewModel().genres.iterator();

        while (genreIterator.hasNext()) {
            ((Genre) genreIterator.next()).setSelected(false);
        }

        findGenre: {
            Iterator genreTagIterator = getViewModel().filterTags.iterator();

            while (genreTagIterator.hasNext()) {
                Object element = genreTagIterator.next();
                if (Checks.equal(((FilterTag) element).getKey(), "genre")) {
                    found = element;
                    break findGenre;
                }
            }

            found = null;
        }

        tag = (FilterTag) found;
        if (tag != null) {
            tag.setLabel("流派▼");
        }

        // Voice tunes are deselected even when no vt tag is in the row.
        Iterator vTuneIterator = getViewModel().vTunes.iterator();

        while (vTuneIterator.hasNext()) {
            ((VTune) vTuneIterator.next()).setSelected(false);
        }

        findVt: {
            Iterator vtTagIterator = getViewModel().filterTags.iterator();

            while (vtTagIterator.hasNext()) {
                Object element = vtTagIterator.next();
                if (Checks.equal(((FilterTag) element).getKey(), "vt")) {
                    found = element;
                    break findVt;
                }
            }

            found = null;
        }

        tag = (FilterTag) found;
        if (tag != null) {
            tag.setLabel("声腔▼");
        }

        // Reset to the empty string, not null, matching the value onCreate starts with.
        getViewModel().keyword = "";
    }

    /**
     * When adapter is still null, that is before onCreate builds it, the field name is passed to
     * Checks.uninitialized before the field is returned.
     */
    public final OperaAdapter getOperaAdapter() {
        OperaAdapter operaAdapter = this.adapter;
        if (operaAdapter == null) {
            Checks.uninitialized("adapter");
        }

        return operaAdapter;
    }

    /**
     * Same null check as getOperaAdapter. onCreate assigns the field only once the whole model is
     * built, so this getter must not be used before that point.
     */
    public final OperaViewModel getViewModel() {
        OperaViewModel model = this.viewModel;
        if (model == null) {
            Checks.uninitialized("viewModel");
        }

        return model;
    }

    /**
     * Steps run in a fixed order: views, then the view model, then the adapters and listeners that
     * read the model, then cached data and queries, then the optional dialogs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.transparentNavigationbar();
        this.setContentView(R.layout.activity_operas);
        // Views are bound first because every later step reads these fields.
        View view = this.findViewById(R.id.ll_top);
        this.llTop = (LinearLayout) view;
        view = this.findViewById(R.id.refresh);
        this.refreshLayout = (XSwipeRefreshLayout) view;
        view = this.findViewById(R.id.rl_artist);
        this.artistScroll = (ScrollView) view;
        view = this.findViewById(R.id.rv_opera_tags);
        this.operaTagsRv = (RecyclerView) view;
        view = this.findViewById(R.id.rv_operas);
        this.operasRv = (RecyclerView) view;
        view = this.findViewById(R.id.tfl_artist);
        this.artistFlowLayout = (TagFlowLayout) view;
        this.getWindow().setStatusBarColor(ColorCompat.get(mContext, R.color.transparent));
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        SupportActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        ((Toolbar) this.findViewById(R.id.toolbar)).setOnMenuItemClickListener(menuItemListener);
        this.setTitle(this.getString(R.string.opera_selection));
        // Each field read below follows this pattern: copy it into a local, then pass its name to
        // Checks.uninitialized if it is null.
        XSwipeRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Checks.uninitialized("refresh");
        }

        // The refresh spinner cycles through the five logo colors, each one resolved from the
        // refresh view's context.
        refresh.setColorSchemeColors(ColorCompat.get(refresh.getContext(), R.color.logo_green),
                ColorCompat.get(refresh.getContext(), R.color.logo_purple),
                ColorCompat.get(refresh.getContext(), R.color.logo_blue),
                ColorCompat.get(refresh.getContext(), R.color.logo_red),
                ColorCompat.get(refresh.getContext(), R.color.logo_yellow));
        refresh.setRefreshRange(250, 450);
        // The ids list and the current channel setting are passed to OperaLoadTask together with
        // this activity.
        List ids = Lists.mutableList(new Integer[]{4, 12, 19});
        String channel = (String) AppSettings.channel.getValue();
        this.loadTask = new OperaLoadTask(this, channel, ids);

        // The model is filled in through a local and stored in the field only at the end, so
        // nothing in between may call getViewModel.
        OperaViewModel model = new OperaViewModel();
        model.operas = new ArrayList<>();
        model.extraOperas = new ArrayList<>();
        model.loading = new ObservableFlag(false);
        // Each FilterTag takes a label, a key that resetFilters matches on, an id and a selected
        // flag; only the all tag starts selected.
        FilterTag allTag = new FilterTag("全部", "all", 0, true);
        FilterTag artistTag = new FilterTag("艺术家▼", "artist", 4, false);
        FilterTag genreTag = new FilterTag("流派▼", "genre", 5, false);
        FilterTag vtTag = new FilterTag("声腔▼", "vt", 6, false);
        // Type tags and juzhong tags take their label and id from the OperaType and Juzhong
        // constants.
        String name = OperaType.FULL.getTypeName();
        int typeId = OperaType.FULL.getId();
        FilterTag fullTag = new FilterTag(name, "type", typeId, false);
        name = OperaType.EXCERPT.getTypeName();
        typeId = OperaType.EXCERPT.getId();
        FilterTag excerptTag = new FilterTag(name, "type", typeId, false);
        name = OperaType.TALK.getTypeName();
        typeId = OperaType.TALK.getId();
        FilterTag talkTag = new FilterTag(name, "type", typeId, false);
        name = OperaType.SONG.getTypeName();
        typeId = OperaType.SONG.getId();
        new FilterTag(name, "type", typeId, false);
        name = OperaType.LESSON.getTypeName();
        typeId = OperaType.LESSON.getId();
        new FilterTag(name, "type", typeId, false);
        name = OperaType.QU_PAI.getTypeName();
        typeId = OperaType.QU_PAI.getId();
        new FilterTag(name, "type", typeId, false);
        name = Juzhong.HUANGMEI.getJzName();
        typeId = Juzhong.HUANGMEI.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.JING.getJzName();
        typeId = Juzhong.JING.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.YUE.getJzName();
        typeId = Juzhong.YUE.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.KUN.getJzName();
        typeId = Juzhong.KUN.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.HUI_JU.getJzName();
        typeId = Juzhong.HUI_JU.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.YANG_JU.getJzName();
        typeId = Juzhong.YANG_JU.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.WU_JU.getJzName();
        typeId = Juzhong.WU_JU.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.QU_JU.getJzName();
        typeId = Juzhong.QU_JU.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.YUE_DIAO.getJzName();
        typeId = Juzhong.YUE_DIAO.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.ZHUI_ZI.getJzName();
        typeId = Juzhong.ZHUI_ZI.getId();
        new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.MEI_HU.getJzName();
        typeId = Juzhong.MEI_HU.getId();
        FilterTag meiHuTag = new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.WAN_WAN_QIANG.getJzName();
        typeId = Juzhong.WAN_WAN_QIANG.getId();
        FilterTag wanWanQiangTag = new FilterTag(name, "juzhong", typeId, false);
        name = Juzhong.LONG_JU.getJzName();
        typeId = Juzhong.LONG_JU.getId();
        FilterTag longJuTag = new FilterTag(name, "juzhong", typeId, false);

        name = Juzhong.CHAO_JU.getJzName();
        typeId = Juzhong.CHAO_JU.getId();
        new FilterTag(name, "juzhong", typeId, false);

        name = Juzhong.HB_BANGZI.getJzName();
        typeId = Juzhong.HB_BANGZI.getId();
        new FilterTag(name, "juzhong", typeId, false);

        name = Juzhong.BJ_QU_JU.getJzName();
        typeId = Juzhong.BJ_QU_JU.getId();
        new FilterTag(name, "juzhong", typeId, false);

        name = Juzhong.YUE_QU.getJzName();
        typeId = Juzhong.YUE_QU.getId();
        new FilterTag(name, "juzhong", typeId, false);

        // The order of this list is the order of the tag row: all, artist, genre and vt when their
        // checks pass, then the full, excerpt and talk type tags and the meiHu, wanWanQiang and
        // longJu juzhong tags.
        ArrayList filterTags = new ArrayList<>();
        filterTags.add(allTag);
        filterTags.add(artistTag);
        // The same Features.showGenres check also guards the genre query and dialog setup further
        // down.
        if (Features.showGenres()) {
            filterTags.add(genreTag);
        }
        // The voice-tune filter is only shown when the channel list contains "qin"
        if (Lists.list(new String[]{"chuan"}).contains("qin")) {
            filterTags.add(vtTag);
        }
        filterTags.add(fullTag);
        filterTags.add(excerptTag);
        filterTags.add(talkTag);
        filterTags.add(meiHuTag);
        filterTags.add(wanWanQiangTag);
        filterTags.add(longJuTag);

        // Genres and voice tunes start empty; genres is replaced later in onCreate when showGenres
        // is on.
        model.filterTags = filterTags;
        model.genres = new ArrayList<>();
        model.vTunes = new ArrayList<>();
        model.keyword = "";
        // Each comma-separated entry of the string becomes one FilterTag for the artist panel, in
        // string order.
        ArrayList ps = new ArrayList();
        for (String it : (List<String>) StringUtils.split("\u5168\u90e8,\u4e25\u51e4\u82f1,\u9a6c\u5170,\u97e9\u518d\u82ac,\u9ec4\u65b0\u5fb7,\u5f20\u8f89,\u5434\u743c,\u738b\u5c11\u822b,\u6f58\u542f\u624d,\u5434\u7f8e\u83b2,\u6d4e\u9716,\u5218\u56fd\u5e73,\u5434\u4e9a\u73b2,\u674e\u6587,\u7a0b\u4e1e,\u5de6\u80dc\u5229,\u6768\u4fca,\u8c22\u601d\u7434,\u9648\u9708\u7136,\u9648\u5c0f\u82b3,\u8463\u5bb6\u6797,\u65af\u6dd1\u5a34,\u848b\u5efa\u56fd,\u718a\u8fb0\u9f99,\u738b\u521a,\u9648\u71d5,\u5b59\u5a1f,\u8d75\u5a9b\u5a9b,\u5468\u8389,\u6f58\u749f\u740d,\u738b\u7434,\u4f55\u4e91,\u5468\u6e90\u6e90,\u5218\u534e,\u6797\u871c\u871c,\u5468\u6d2a\u5e74,\u4f59\u987a,\u5f20\u5c0f\u840d,\u90ed\u5bb5\u73cd,\u674e\u840d,\u4edd\u5a77,\u66f9\u795d\u6765,\u4e01\u540c,\u9648\u5c0f\u6210,\u674e\u604b,\u6c6a\u83f1\u82b1,\u718a\u5c11\u4e91,\u5218\u5e7f\u6167,\u6f58\u6587\u683c,\u592e\u89c6,\u65b9\u5b9d\u73b2,\u90ed\u5e7c\u534e,\u9c8d\u6653\u971e,\u8303\u536b\u7ea2,\u767d\u71d5\u5347,\u67e5\u745e\u548c,\u91d1\u83ca,\u9ec4\u5b97\u6bc5,\u738b\u4f69\u745c,\u8881\u5a9b,\u8d75\u7ae0\u4f1f,\u8463\u6587\u971e,\u9f99\u5b9d\u73b2,\u8463\u5c0f\u6ee1,\u5f20\u94f6\u65fa,\u6f58\u96ea\u840d,\u4e01\u5170,\u5468\u73ca,\u4e25\u827a\u4e39,\u4e25\u6842\u5170,\u9ebb\u5f69\u697c,\u674e\u8fce\u6625,\u9648\u5146\u821c,\u6885\u9662\u541b,\u5b59\u5efa\u6b66,\u5f6d\u73b2\u73b2,\u9a6c\u4e01,\u7530\u7389\u83b2,\u4f55\u82f1,\u5434\u51e4\u82b1,\u9648\u96ea\u840d,\u5019\u5a77\u5a77,\u67e5\u6c5f\u5251,\u6f58\u749f\u4fd0,\u6f58\u67e0\u9759,\u674e\u9f99\u658c,\u5468\u71d5,\u7ae5\u4e3d,\u590f\u627f\u5e73,\u97e9\u519b,\u6768\u6ee1\u751f,\u9093\u4e3d\u541b,\u5f90\u5c0f\u51e4,\u5353\u4f9d\u5a77,\u65b9\u6e05\u5e73,\u6ee1\u73b2\u73b2,\u6155\u5bb9\u6653\u6653,\u6c6a\u8389,\u8bb8\u81ea\u53cb",
                new String[]{","}, 6)) {
            ps.add(new FilterTag(it, 0, 30));
        }

        model.artistTags = ps;
        // From here on getViewModel returns this model.
        this.viewModel = model;

        // The data callback and the loading observer are attached only now, because they are
        // reached through getViewModel.
        getViewModel().dataCallback = new DataCallback(5, this);
        getViewModel().loading.addOnPropertyChangedCallback(new PropertyCallback(6, this));
        ArrayList operas = getViewModel().operas;
        // The opera adapter is built from the view model's operas list.
        this.adapter = new OperaAdapter(operas, this);
        RecyclerView rv = this.operasRv;
        if (rv == null) {
            Checks.uninitialized("rv_operas");
        }

        RecyclerUtils.setLayoutType(rv, 1);
        rv = this.operasRv;
        if (rv == null) {
            Checks.uninitialized("rv_operas");
        }

        rv.setAdapter(this.getOperaAdapter());
        SwipeRefreshLayout swipeRefresh = this.refreshLayout;
        if (swipeRefresh == null) {
            Checks.uninitialized("refresh");
        }

        // Pull-to-refresh, load-more and item taps each get their own listener bound to this
        // activity.
        swipeRefresh.setOnRefreshListener(new OperaListener(this, 2));
        this.getOperaAdapter().setOnLoadMoreListener(new LoadMoreListener(this));
        this.getOperaAdapter().setOnItemClickListener(new IndexedClickListener(18, this));
        // The tag row adapter shows filterTags with the item_simple_tag layout; taps go to
        // tagClickListener.
        SimpleBrvahAdapter typeAdapter = this.tagAdapter = new SimpleBrvahAdapter(R.layout.item_simple_tag, getViewModel().filterTags);
        RecyclerView tagsRv = this.operaTagsRv;
        if (tagsRv == null) {
            Checks.uninitialized("rv_opera_tags");
        }

        tagsRv.setAdapter(typeAdapter);
        typeAdapter = this.tagAdapter;
        if (typeAdapter == null) {
            Checks.uninitialized("typeAdapter");
        }

        typeAdapter.openLoadAnimation(new ScaleInAnimation());
        tagsRv = this.operaTagsRv;
        if (tagsRv == null) {
            Checks.uninitialized("rv_opera_tags");
        }

        RecyclerUtils.setLayoutType(tagsRv, 0);
        typeAdapter = this.tagAdapter;
        if (typeAdapter == null) {
            Checks.uninitialized("typeAdapter");
        }
        typeAdapter.setOnItemClickListener(tagClickListener);
        // load is called once the opera and tag adapters and their listeners are attached.
        getViewModel().load();
        ScrollLinker linker = new ScrollLinker();
        LinearLayout top = this.llTop;
        if (top == null) {
            Checks.uninitialized("ll_top");
        }

        RecyclerView operasList = this.operasRv;
        if (operasList == null) {
            Checks.uninitialized("rv_operas");
        }

        // ll_top is tied to the operas list's scrolling through ScrollLinker.
        ScrollLinker.link(linker, top, operasList, null, 12);
        ArrayList artistTags = getViewModel().artistTags;

        // The artist panel shows the view model's artist tags; an OperaListener built with 3
        // handles tag taps.
        ArtistTagAdapter tagFlowAdapter = artistAdapter = new ArtistTagAdapter(this, artistTags, 1);

        TagFlowLayout flowLayout = this.artistFlowLayout;
        if (flowLayout == null) {
            Checks.uninitialized("tfl_artist");
        }

        flowLayout.setAdapter(tagFlowAdapter);
        flowLayout = this.artistFlowLayout;
        if (flowLayout == null) {
            Checks.uninitialized("tfl_artist");
        }

        flowLayout.setOnTagClickListener(new OperaListener(this, 3));

        // A missing entry and any exception while reading both fall back to an empty list, and
        // that empty list starts the network query below.
        ArrayList cached;
        try {
            cached = (ArrayList) Paper.book().read("data_artist");
            if (cached == null) {
                cached = new ArrayList<>();
            }
        } catch (Exception e) {
            cached = new ArrayList<>();
        }

        // Only an empty cache queries Bmob, for up to 300 artists ordered by pinyin; the callback
        // stores them in allArtists and back into the cache.
        if (cached.isEmpty()) {
            new BmobQuery<Artist>().order("pinyin").setLimit(300).findObjects(new OperasActivity$fetchAllArtists$1(this));
        } else {
            // With a non-empty cache no query is made, and allArtists is the cached list.
            this.allArtists = cached;
        }

        if (Features.showGenres()) {
            // The query starts before the local genre list is chosen. Its callback clears and
            // refills whatever list viewModel.genres then holds and notifies genreAdapter, which
            // is assigned further down this block.
            new BmobQuery<Genre>().addWhereEqualTo("isDeleted", Boolean.FALSE).order("-order").findObjects(new OperasActivity$fetchGenres$1(this));
            // Cached genres are used when present and non-empty; otherwise GenreDefaults supplies
            // the list.
            ArrayList cachedGenres = (ArrayList) Paper.book().read("genres");
            if (cachedGenres != null && !cachedGenres.isEmpty()) {
                this.getViewModel().genres = cachedGenres;
            } else {
                this.getViewModel().genres = GenreDefaults.load(this.getCtx());
            }

            // Builds the genre picker: the inflated dlg_genre view, a close icon wired to
            // DialogCancelListener, and a three-column grid of the view model's genres.
            View genreView = LayoutInflater.from(this.getCtx()).inflate(R.layout.dlg_genre, null);
            KBaseActivity ctx = this.getCtx();
            AlertDialog dialog = new AlertDialog.Builder(ctx).setView(genreView).create();
            this.genreDialog = dialog;
            Window window = dialog.getWindow();

            WindowManager.LayoutParams attrs = window.getAttributes();
            // Width is the screen width less 100 density-scaled units, and height is 1.5 times the
            // width. For example, 1080 px at density 3 gives 1080 - 300 = 780 px wide and 1170 px
            // tall.
            attrs.width = (int) (ViewUtils.screenWidth(this) - ViewUtils.density(this) * 100.0F);
            attrs.height = (int) (attrs.width * 1.5);
            AlertDialog genreDlg = this.genreDialog;

            if (genreDlg == null) {
                Checks.uninitialized("genreDialog");
            }

            window = genreDlg.getWindow();
            // The edited attributes are written back to the window so the new size takes effect.
            window.setAttributes(attrs);
            genreDlg = this.genreDialog;
            if (genreDlg == null) {
                Checks.uninitialized("genreDialog");
            }

            window = genreDlg.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            genreDlg = this.genreDialog;
            if (genreDlg == null) {
                Checks.uninitialized("genreDialog");
            }

            genreDlg.setCancelable(false);
            genreDlg = this.genreDialog;

            if (genreDlg == null) {
                Checks.uninitialized("genreDialog");
            }

            genreDlg.setCanceledOnTouchOutside(true);
            ((ImageView) genreView.findViewById(R.id.iv_cancel)).setOnClickListener(new DialogCancelListener(this, 1));

            View rvView = genreView.findViewById(R.id.rv_genre);
            RecyclerView gRv = this.genreRv = (RecyclerView) rvView;

            gRv.setLayoutManager(new GridLayoutManager(this.getCtx(), 3));
            ArrayList genres = this.getViewModel().genres;
            SimpleBrvahAdapter gAdapter = new SimpleBrvahAdapter(R.layout.item_opera_genre, genres);
            this.genreAdapter = gAdapter;
            gAdapter.activity = this;
            gRv = this.genreRv;
            if (gRv == null) {
                Checks.uninitialized("gRv");
            }

            gRv.setAdapter(gAdapter);
            gAdapter = this.genreAdapter;

            if (gAdapter == null) {
                Checks.uninitialized("gAdapter");
            }

            gAdapter.setOnItemClickListener(new OperaListener(this, 5));
        }

        if (Lists.list(new String[]{"chuan"}).contains("qin")) {
            // Same setup as the genre dialog, but for voice tunes: a dlg_vtune view with its own
            // close icon and a vertical list of the view model's vTunes.
            View vtView = LayoutInflater.from(this.getCtx()).inflate(R.layout.dlg_vtune, null);

            KBaseActivity ctx = this.getCtx();
            AlertDialog dialog = new AlertDialog.Builder(ctx).setView(vtView).create();
            this.vtDialog = dialog;
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Width is the screen width less 60 density-scaled units, for example 1080 - 180 = 900
            // px at density 3. The height of -2 is WindowManager.LayoutParams.WRAP_CONTENT, so the
            // dialog grows with the list.
            attrs.width = (int) (ViewUtils.screenWidth(this) - ViewUtils.density(this) * 60.0F);
            attrs.height = -2;
            AlertDialog vtDlg = this.vtDialog;

            if (vtDlg == null) {
                Checks.uninitialized("vtDialog");
            }

            window = vtDlg.getWindow();
            window.setAttributes(attrs);
            vtDlg = this.vtDialog;
            if (vtDlg == null) {
                Checks.uninitialized("vtDialog");
            }

            window = vtDlg.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            vtDlg = this.vtDialog;

            if (vtDlg == null) {
                Checks.uninitialized("vtDialog");
            }

            vtDlg.setCancelable(false);
            vtDlg = this.vtDialog;
            if (vtDlg == null) {
                Checks.uninitialized("vtDialog");
            }

            vtDlg.setCanceledOnTouchOutside(true);
            ((ImageView) vtView.findViewById(R.id.iv_cancel)).setOnClickListener(new DialogCancelListener(this, 0));
            View rvView = vtView.findViewById(R.id.rv_v_tone);
            RecyclerView vToneRvNow = this.vToneRv = (RecyclerView) rvView;

            // Orientation 1 is vertical, and the list is not reversed.
            vToneRvNow.setLayoutManager(new LinearLayoutManager(this.getCtx(), 1, false));
            ArrayList vtListNow = this.getViewModel().vTunes;

            SimpleBrvahAdapter vToneAdapterNow = new SimpleBrvahAdapter(R.layout.item_opera_vt, vtListNow);
            this.vToneAdapter = vToneAdapterNow;
            vToneAdapterNow.activity = this;
            vToneRvNow = this.vToneRv;
            if (vToneRvNow == null) {
                Checks.uninitialized("vRv");
            }

            vToneRvNow.setAdapter(vToneAdapterNow);
            SimpleBrvahAdapter vToneAdapterStart = this.vToneAdapter;
            if (vToneAdapterStart == null) {
                Checks.uninitialized("vAdapter");
            }

            vToneAdapterStart.setOnItemClickListener(new OperaListener(this, 4));
            return;
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_opera_collection, menu);
        // The item at index 1 of menu_opera_collection is hidden, and returning true shows the
        // menu.
        menu.getItem(1).setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The release runs only when loadTask was set, which onCreate does early on.
        if (this.loadTask != null) {
            OperaLoadTask.release(this.getViewModel().operas);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every options item closes the screen; the superclass result is still returned.
        this.finish();
        return super.onOptionsItemSelected(item);
    }
}
