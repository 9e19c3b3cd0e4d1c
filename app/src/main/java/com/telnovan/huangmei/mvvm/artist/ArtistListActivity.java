/*
 * Shows a paged artist list with feed ads mixed in, plus filter tags and genre, role and
 * special-category dialogs. onCreate wires views, adapters and dialogs, shows the refresh spinner
 * and requests the first page. fetchArtist turns pageIndex, pageSize and the filter state
 * (selected genre, roleFilter, specialFilter) into a server query, and fetchArtist$5 handles the
 * result. feedItems is the list the artist adapter, the ad loader and that callback all work on.
 * resetFilters returns the filters and paging flags to their start values; genres and the full
 * artist list are also cached with Paper.
 */
package com.telnovan.huangmei.mvvm.artist;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;

import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.couplower.qin.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.genre.Genre;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionBar;
import unnamed.AppContext;
import unnamed.AppLazies;
import unnamed.ArrayUtils;
import unnamed.ActivityClickListener;
import unnamed.ArtistAdapter;
import unnamed.ArtistItemClickListener;
import unnamed.CancelClickListener;
import unnamed.ContextCompat;
import unnamed.DefaultValues;
import unnamed.FeedAdLoader;
import unnamed.FeatureFlags;
import unnamed.FilterTag;
import unnamed.GenreProvider;
import unnamed.ItemDecorHelper;
import unnamed.Intrinsics;
import unnamed.LoadMoreListener;
import unnamed.RoleClickListener;
import unnamed.SpecialItem;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.TextUtils;

public final class ArtistListActivity extends AppContext {
    /**
     * Backing list of the artist adapter, holding artists and inserted ads; fetchArtist$5 clears
     * it on a successful first page and appends to it, and onDestroy releases the ads in it.
     */
    public final ArrayList feedItems;
    public FeedAdLoader feedAdLoader;
    public RecyclerView genreRv;
    public SimpleBrvahAdapter genreAdapter;

    public ArrayList genres;
    public AlertDialog genreDialog;
    /**
     * Rows per page; fetchArtist uses it for limit and skip, and fetchArtist$5 compares result
     * sizes against it to decide hasMore.
     */
    public final int pageSize;
    public AlertDialog roleDialog;
    public AlertDialog specialDialog;
    public LinearLayout topLayout;
    public RecyclerView specialRv;
    public SimpleBrvahAdapter specialAdapter;

    /**
     * Five fixed entries, each a label and a drawable, listed in the special dialog; onCreate
     * converts their names with toLocal before building the adapter.
     */
    public final ArrayList specialItems;
    /**
     * Title of the special tag, used when the tag is created and again by resetFilters.
     */
    public final String specialLabel;
    public RecyclerView operaTagView;
    public SimpleBrvahAdapter typeAdapter;

    /**
     * One-based page number: page N skips (N - 1) * pageSize rows, so page 3 with size 10 skips
     * 20. The value 1 also marks a fresh list in fetchArtist and its callback.
     */
    public int pageIndex;

    public final ArrayList filterTags;
    /**
     * roleFilter and specialFilter start empty, and fetchArtist adds no clause for either while it
     * is blank.
     */
    public String roleFilter;
    public String specialFilter;

    /**
     * Full artist list, taken from the Paper cache or from the fetchAllArtists$1 query; it stays
     * null until one of them supplies it.
     */
    public ArrayList allArtists;
    public RecyclerView artistRv;
    public ArtistAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public static final int UNSET_VALUE;

    static {
        UNSET_VALUE = 0;
    }

    public ArtistListActivity() {
        this.specialLabel = "\u2b50";
        this.feedItems = new ArrayList();
        this.pageIndex = 1;
        this.pageSize = 10;
        this.filterTags = new ArrayList();
        ArrayList items = new ArrayList();
        items.add(new SpecialItem("\u6885\u82b1\u5956", com.telnovan.huangmei.R.drawable.ic_ppa));
        items.add(new SpecialItem("\u6d41\u6d3e\u5b97\u5e08", com.telnovan.huangmei.R.drawable.p_master));
        items.add(new SpecialItem("\u56db\u5927\u540d\u65e6", com.telnovan.huangmei.R.drawable.the4));
        items.add(new SpecialItem("\u56db\u5c0f\u540d\u65e6", com.telnovan.huangmei.R.drawable.the4s));
        items.add(new SpecialItem("\u9647\u539f\u4e09\u4fca\u6770", com.telnovan.huangmei.R.drawable.the3));
        this.specialItems = items;
        this.genres = new ArrayList();
        this.roleFilter = "";
        this.specialFilter = "";
    }

    /**
     * Deselects every tag and genre, restores the default genre, role and special tag titles,
     * clears both filter strings and goes back to page 1. It sends no request itself, so the list
     * changes only once fetchArtist runs afterwards.
     */
    public final void resetFilters() {
        ArrayList tags = this.filterTags;
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            ((FilterTag) tags.get(i)).setSelected(false);
        }

        // Each typed tag is found by its type string; a genre or special tag that was never added
        // because its feature flag was off is skipped by the null check.
        FilterTag genreTag = null;
        for (int i = 0; i < tags.size(); i++) {
            FilterTag tag = (FilterTag) tags.get(i);
            if (Intrinsics.areEqual(tag.getType(), "genre")) {
                genreTag = tag;
                break;
            }
        }
        if (genreTag != null) {
            genreTag.setTitle(getString(R.string.genre));
        }

        FilterTag roleTag = null;
        for (int i = 0; i < tags.size(); i++) {
            FilterTag tag = (FilterTag) tags.get(i);
            if (Intrinsics.areEqual(tag.getType(), "role")) {
                roleTag = tag;
                break;
            }
        }
        if (roleTag != null) {
            roleTag.setTitle(getString(R.string.role));
        }

        FilterTag specialTag = null;
        for (int i = 0; i < tags.size(); i++) {
            FilterTag tag = (FilterTag) tags.get(i);
            if (Intrinsics.areEqual(tag.getType(), "special")) {
                specialTag = tag;
                break;
            }
        }
        if (specialTag != null) {
            specialTag.setTitle(this.specialLabel);
        }

        ArrayList genreList = this.genres;
        int genreCount = genreList.size();
        for (int i = 0; i < genreCount; i++) {
            ((Genre) genreList.get(i)).setSelected(false);
        }

        this.roleFilter = "";
        this.specialFilter = "";
        this.pageIndex = 1;
        ArtistAdapter artistAdapter = getAdapter();
        // hasMore goes back to true because fetchArtist$5 leaves it false after a short or failed
        // page, which would otherwise block load-more under the new filters.
        artistAdapter.loading = false;
        artistAdapter.hasMore = true;
    }

    /**
     * Builds and sends one page query. The result arrives later in fetchArtist$5, which reads
     * pageIndex at that time, not the value used here.
     */
    public final void fetchArtist() {
        if (this.pageIndex == 1) {
            RecyclerView rv = this.artistRv;
            if (rv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv_artist");
                throw null;
            }
            rv.h0(0);
        }

        BmobQuery<Artist> query = new BmobQuery<>();
        // Deleted rows are excluded, rows are sorted descending by the order field, and limit and
        // skip select the page.
        query.addWhereEqualTo("isDeleted", Boolean.FALSE);
        query.order("-order");
        query.setLimit(this.pageSize);
        query.setSkip((this.pageIndex - 1) * this.pageSize);

        // Only the first selected genre filters the query, and its name is converted with toRemote
        // first.
        Genre selectedGenre = null;
        ArrayList genreList = this.genres;
        int size = genreList.size();
        for (int i = 0; i < size; i++) {
            Genre genre = (Genre) genreList.get(i);
            if (genre.isSelected()) {
                selectedGenre = genre;
                break;
            }
        }
        if (selectedGenre != null) {
            query.addWhereEqualTo("genre", TextUtils.toRemote(selectedGenre.getName()));
        }

        // For two specific role values, the query matches either of two strings through an OR of
        // contains-clauses; any other role uses one contains-clause on the converted value.
        if (!StringUtils.isBlank(this.roleFilter)) {
            String role = TextUtils.toRemote(this.roleFilter);
            // These roles are also stored under an alternative name
            if (role.equals("\u65e6")) {
                List<BmobQuery<Artist>> orQueries = new ArrayList<>();
                orQueries.add(new BmobQuery<Artist>().addWhereContains("role", "\u65e6"));
                orQueries.add(new BmobQuery<Artist>().addWhereContains("role", "\u9752\u8863"));
                query.or(orQueries);
            } else if (role.equals("\u51c0")) {
                List<BmobQuery<Artist>> orQueries = new ArrayList<>();
                orQueries.add(new BmobQuery<Artist>().addWhereContains("role", "\u51c0"));
                orQueries.add(new BmobQuery<Artist>().addWhereContains("role", "\u82b1\u8138"));
                query.or(orQueries);
            } else {
                query.addWhereContains("role", TextUtils.toRemote(this.roleFilter));
            }
        }

        if (!StringUtils.isBlank(this.specialFilter)) {
            String special = this.specialFilter;
            // Map the display label to the value stored on the server
            if (TextUtils.toRemote(special).equals("\u767d\u7389\u5170\u5956")) {
                special = "\u767d\u7389\u5170";
            }
            // A second specific value is also replaced before matching; toRemote is applied both
            // for the comparisons and to the string finally sent.
            query.addWhereContains("special",
                    TextUtils.toRemote(Intrinsics.areEqual(TextUtils.toRemote(special), "\u6d41\u6d3e\u5b97\u5e08") ? "\u5b97\u5e08" : special));
        }

        // A new callback holding this activity is created for each request.
        query.findObjects(new ArtistListActivity$fetchArtist$5(this));
    }

    /**
     * Returns the artist adapter, failing fast with an exception if it is called before onCreate
     * assigns it; fetchArtist$5 and resetFilters reach the adapter this way.
     */
    public final ArtistAdapter getAdapter() {
        ArtistAdapter artistAdapter = this.adapter;
        if (artistAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return artistAdapter;
    }

    /**
     * Gives the same fail-fast access to the filter tag adapter set in onCreate.
     */
    public final SimpleBrvahAdapter getTypeAdapter() {
        SimpleBrvahAdapter tagAdapter = this.typeAdapter;
        if (tagAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("typeAdapter");
            throw null;
        }
        return tagAdapter;
    }

    /**
     * Order matters here: the artist adapter and the ad loader are created before the first
     * fetchArtist because its callback uses both, and the spinner is turned on just before the
     * request so the callback can turn it off.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.transparentNavigationbar();
        this.setContentView(R.layout.activity_artist_list);
        this.operaTagView = (RecyclerView) this.findViewById(R.id.rv_opera_tags);
        this.topLayout = (LinearLayout) this.findViewById(R.id.ll_top);
        this.artistRv = (RecyclerView) this.findViewById(R.id.rv_artist);
        this.refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.refresh);
        this.getWindow().setStatusBarColor(ContextCompat.getColor(this.mContext, R.color.transparent));
        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.m(true);
        }
        this.setTitle(this.getString(R.string.artist));

        SwipeRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refresh");
            throw null;
        }
        refresh.setColorSchemeColors(ContextCompat.getColor(refresh.getContext(), R.color.logo_green),
                ContextCompat.getColor(refresh.getContext(), R.color.logo_purple),
                ContextCompat.getColor(refresh.getContext(), R.color.logo_blue),
                ContextCompat.getColor(refresh.getContext(), R.color.logo_red),
                ContextCompat.getColor(refresh.getContext(), R.color.logo_yellow));
        refresh.g(250, 450);

        ItemDecorHelper decorHelper = new ItemDecorHelper();
        LinearLayout top = this.topLayout;
        if (top == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ll_top");
            throw null;
        }
        RecyclerView rv = this.artistRv;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_artist");
            throw null;
        }
        ItemDecorHelper.attach(decorHelper, top, rv, null, 12);

        // The adapter is built over feedItems, the same list fetchArtist$5 fills and the ad loader
        // inserts into.
        this.adapter = new ArtistAdapter(this.feedItems);
        // The three integers are handed to FeedAdLoader as its position list together with the
        // feed ad id.
        List adPositions = ArrayUtils.listOf(new Integer[]{4, 12, 19});
        String adId = (String) AppLazies.feedAdId.getValue();
        this.feedAdLoader = new FeedAdLoader(this, adId, adPositions);

        rv = this.artistRv;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_artist");
            throw null;
        }
        getCtx();
        rv.setLayoutManager(new LinearLayoutManager(getCtx(), RecyclerView.VERTICAL, false));
        rv = this.artistRv;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_artist");
            throw null;
        }
        rv.setAdapter(this.getAdapter());
        if (this.artistRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_artist");
            throw null;
        }
        this.getAdapter().setOnItemClickListener(new ArtistItemClickListener(this));
        this.getAdapter().setOnLoadMoreListener(new LoadMoreListener(6, this));

        // Tags are added in display order: all (selected at start), search, then genre, role and
        // special; genre and special appear only when their feature flags allow.
        ArrayList tags = this.filterTags;
        tags.add(new FilterTag(this.getString(R.string.all), "all", 1, true));
        tags.add(new FilterTag(this.getString(R.string.index), "search", 0, false));
        if (FeatureFlags.isGenreEnabled()) {
            tags.add(new FilterTag(this.getString(R.string.genre), "genre", 2, false));
        }
        // The fixed list contains the tested value, so the role tag is always added.
        if (ArrayUtils.asList(new String[]{"jing", "yu", "qin", "chuan", "kun"}).contains("qin")) {
            tags.add(new FilterTag(this.getString(R.string.role), "role", 3, false));
        }
        if (FeatureFlags.isSpecialEnabled()) {
            tags.add(new FilterTag(this.specialLabel, "special", 4, false));
        }

        this.typeAdapter = new SimpleBrvahAdapter(R.layout.item_simple_tag, tags);
        RecyclerView tagRv = this.operaTagView;
        if (tagRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_opera_tags");
            throw null;
        }
        tagRv.setAdapter(this.getTypeAdapter());
        this.getTypeAdapter().openLoadAnimation(new ScaleInAnimation());
        tagRv = this.operaTagView;
        if (tagRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_opera_tags");
            throw null;
        }
        tagRv.setLayoutManager(new LinearLayoutManager(getCtx(), RecyclerView.HORIZONTAL, false));
        this.getTypeAdapter().setOnItemClickListener(new ActivityClickListener(this, 3));

        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refresh");
            throw null;
        }
        refresh.setOnRefreshListener(new ActivityClickListener(this, 0));
        refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refresh");
            throw null;
        }
        // The spinner is shown before the first request; fetchArtist$5 hides it whether the page
        // arrives or fails.
        refresh.setRefreshing(true);
        this.fetchArtist();

        View roleView = LayoutInflater.from(getCtx()).inflate(R.layout.dlg_role, null);
        KBaseActivity ctx = this.getCtx();
        AlertDialog dialog = new AlertDialog.Builder(ctx).setView(roleView).create();
        this.roleDialog = dialog;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (this.roleDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roleDialog");
            throw null;
        }
        // The platform Dialog's setCanceledOnTouchOutside(true) turns cancelling back on, so after
        // the next call back presses and outside taps both dismiss this dialog; the same pair is
        // used for the special and genre dialogs.
        this.roleDialog.setCancelable(false);
        if (this.roleDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roleDialog");
            throw null;
        }
        this.roleDialog.setCanceledOnTouchOutside(true);
        ViewGroup roleGroup = (LinearLayout) roleView.findViewById(R.id.ll_role);
        int childCount = roleGroup.getChildCount();
        // Each child of the role layout gets its own listener, built with that child's index i.
        for (int i = 0; i < childCount; i++) {
            roleGroup.getChildAt(i).setOnClickListener(new RoleClickListener(this, i, 0));
        }

        View specialView = LayoutInflater.from(getCtx()).inflate(R.layout.dlg_artist_special, null);
        ctx = this.getCtx();
        dialog = new AlertDialog.Builder(ctx).setView(specialView).create();
        this.specialDialog = dialog;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (this.specialDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spDialog");
            throw null;
        }
        this.specialDialog.setCancelable(false);
        if (this.specialDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spDialog");
            throw null;
        }
        this.specialDialog.setCanceledOnTouchOutside(true);
        this.specialRv = (RecyclerView) specialView.findViewById(R.id.rv_artist_special);

        // Names are converted once here with toLocal, before the adapter is built over the same
        // list.
        ArrayList items = this.specialItems;
        int itemCount = items.size();
        for (int i = 0; i < itemCount; i++) {
            SpecialItem item = (SpecialItem) items.get(i);
            item.name = TextUtils.toLocal(item.name);
        }

        this.specialAdapter = new SimpleBrvahAdapter(R.layout.item_artist_special, items);
        RecyclerView spRv = this.specialRv;
        if (spRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sRv");
            throw null;
        }
        getCtx();
        spRv.setLayoutManager(new LinearLayoutManager(getCtx(), RecyclerView.VERTICAL, false));
        spRv = this.specialRv;
        if (spRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sRv");
            throw null;
        }
        SimpleBrvahAdapter spAdapter = this.specialAdapter;
        if (spAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sAdapter");
            throw null;
        }
        spRv.setAdapter(spAdapter);
        spAdapter = this.specialAdapter;
        if (spAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sAdapter");
            throw null;
        }
        spAdapter.setOnItemClickListener(new ActivityClickListener(this, 1));

        // With genres enabled, the server query is sent first and the cache saved under the
        // "genres" key is read right after. The cache, or defaults when it is missing or empty,
        // fills genres until fetchGenres$1 replaces the contents with a non-empty result.
        if (FeatureFlags.isGenreEnabled()) {
            new BmobQuery<Genre>().addWhereEqualTo("isDeleted", Boolean.FALSE).order("-order")
                    .findObjects(new ArtistListActivity$fetchGenres$1(this));
            ArrayList cachedGenres = (ArrayList) Paper.book().read("genres");
            if (cachedGenres != null && !cachedGenres.isEmpty()) {
                this.genres = cachedGenres;
            } else {
                int providerState = GenreProvider.state;
                this.genres = DefaultValues.defaultGenres(getCtx());
            }

            View genreView = LayoutInflater.from(getCtx()).inflate(R.layout.dlg_genre, null);
            ctx = this.getCtx();
            dialog = new AlertDialog.Builder(ctx).setView(genreView).create();
            this.genreDialog = dialog;
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
            // Width is the screen width less 100 density units and height is 1.5 times that width.
            // For example, with a screen width of 1080 and density 3.0, the width is 1080 - 300 =
            // 780 and the height is 1170.
            attributes.width = (int) (TextUtils.screenWidth(this) - TextUtils.density(this) * 100.0F);
            attributes.height = (int) (attributes.width * 1.5);
            if (this.genreDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("genreDialog");
                throw null;
            }
            this.genreDialog.getWindow().setAttributes(attributes);
            if (this.genreDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("genreDialog");
                throw null;
            }
            this.genreDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            if (this.genreDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("genreDialog");
                throw null;
            }
            this.genreDialog.setCancelable(false);
            if (this.genreDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("genreDialog");
                throw null;
            }
            this.genreDialog.setCanceledOnTouchOutside(true);
            ((ImageView) genreView.findViewById(R.id.iv_cancel)).setOnClickListener(new CancelClickListener(1, this));
            RecyclerView gRv = this.genreRv = (RecyclerView) genreView.findViewById(R.id.rv_genre);
            Object unused = GridLayoutManager.P;
            getCtx();
            // Genres are shown in a three-column grid over the genres list.
            gRv.setLayoutManager(new GridLayoutManager(3));
            SimpleBrvahAdapter gAdapter = new SimpleBrvahAdapter(R.layout.item_opera_genre, this.genres);
            this.genreAdapter = gAdapter;
            gAdapter.context = this;
            gRv = this.genreRv;
            if (gRv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gRv");
                throw null;
            }
            gRv.setAdapter(gAdapter);
            gAdapter = this.genreAdapter;
            if (gAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gAdapter");
                throw null;
            }
            gAdapter.setOnItemClickListener(new ActivityClickListener(this, 2));
        }

        // A missing cache, or one that fails to read, becomes an empty list, so any read failure
        // just triggers a fresh fetch.
        ArrayList cachedArtists;
        try {
            cachedArtists = (ArrayList) Paper.book().read("data_artist");
            if (cachedArtists == null) {
                cachedArtists = new ArrayList();
            }
        } catch (Exception e) {
            cachedArtists = new ArrayList();
        }
        // Only an empty cache triggers the query for up to 300 artists sorted by pinyin.
        // fetchAllArtists$1 then sets allArtists and writes the cache, and the early return leaves
        // allArtists unset here. Once the cache has entries, onCreate does not query again.
        if (cachedArtists.isEmpty()) {
            new BmobQuery<Artist>().order("pinyin").setLimit(300).findObjects(new ArtistListActivity$fetchAllArtists$1(this));
            return;
        }
        this.allArtists = cachedArtists;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when the stored flag is true; the method returns true either
        // way.
        if (SpUtils.getBoolean("should_show_artist_flower")) {
            this.getMenuInflater().inflate(R.menu.menu_artists, menu);
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ads held in feedItems are released only when the loader exists, that is, when onCreate
        // got far enough to create it.
        if (this.feedAdLoader != null) {
            FeedAdLoader.releaseAds(this.feedItems);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action_flower item opens ArtistRatingActivity, and every other item goes to the
        // superclass.
        if (item.getItemId() == R.id.action_flower) {
            Context ctx = this.getCtx();
            ctx.startActivity(new Intent(ctx, ArtistRatingActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
