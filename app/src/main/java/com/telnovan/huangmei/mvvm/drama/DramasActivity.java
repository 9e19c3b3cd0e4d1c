/*
 * Drama list screen: a RecyclerView with swipe-to-refresh, a toolbar with a search action, and
 * paged loading. Each view is built on first use by a SynchronizedLazyValue, whose
 * DramasViewInitializer takes an index that selects the view. onCreate wires the toolbar,
 * DramaLoader, adapter and listeners, shows the refresh spinner and requests the first page.
 * loadPage is the only entry point for loading. The loading flag drops any request made while a
 * load is still running, and onDestroy releases the shared items list.
 */
package com.telnovan.huangmei.mvvm.drama;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.qin.R;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToolbarScrollHelper;
import unnamed.AppContext;
import unnamed.IndexedListener;
import unnamed.PageState;
import unnamed.SupportActionBar;
import unnamed.IndexedCallback;
import unnamed.DramaLoader;
import unnamed.ColorCompat;
import unnamed.DramaAdapter;
import unnamed.SynchronizedLazyValue;
import unnamed.AndroidUtils;
import unnamed.DramasViewInitializer;
import unnamed.DramasListener;
import unnamed.AppConstants;
import unnamed.LoadDramasTask;
import unnamed.CommonUtils;
import unnamed.CollectionUtils;

public final class DramasActivity extends AppContext {
    /**
     * Set to 0 in the static block and used for the initial request in onCreate.
     */
    public static final int firstPage;
    /**
     * Each view is created on the first getValue call, so the layout must already be inflated at
     * that point; onCreate calls setContentView first for this reason.
     */
    public final SynchronizedLazyValue recyclerViewLazy;
    public final SynchronizedLazyValue toolbarLazy;
    public final SynchronizedLazyValue refreshLayoutLazy;
    public final SynchronizedLazyValue emptyViewLazy;
    
    public DramaLoader dramaLoader;
    /**
     * The same list instance is handed to DramaAdapter and to DramaLoader.release, so the adapter
     * and the cleanup step both see the loaded items.
     */
    public final ArrayList items;
    public final int pageSize;
    public int currentPage;
    /**
     * Set to true by loadPage and never cleared in this class, so another part of the code must
     * reset it; otherwise every later loadPage call is ignored.
     */
    public boolean loading;
    public final PageState pageState = new PageState();
    
    public DramaAdapter adapter;

    static {
        firstPage = 0;
    }

    public DramasActivity() {
        this.recyclerViewLazy = new SynchronizedLazyValue(new DramasViewInitializer(this, 0), null, 2, null);
        this.toolbarLazy = new SynchronizedLazyValue(new DramasViewInitializer(this, 1), null, 2, null);
        this.refreshLayoutLazy = new SynchronizedLazyValue(new DramasViewInitializer(this, 2), null, 2, null);
        new SynchronizedLazyValue(new DramasViewInitializer(this, 3), null, 2, null);
        new SynchronizedLazyValue(new DramasViewInitializer(this, 4), null, 2, null);
        new SynchronizedLazyValue(new DramasViewInitializer(this, 5), null, 2, null);
        this.emptyViewLazy = new SynchronizedLazyValue(new DramasViewInitializer(this, 6), null, 2, null);
        this.items = new ArrayList<>();
        this.pageSize = 20;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dramas);
        // The status bar is made transparent and full screen, then setupToolbarPadding is applied
        // to the toolbar.
        getWindow().setStatusBarColor(ColorCompat.getColor(this.mContext, R.color.transparent));
        transparentStatusBarFullScreen(true);
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it; the null check covers the case where no action bar is present.
        setSupportActionBar((Toolbar) this.toolbarLazy.getValue());
        SupportActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("剧目大全");
        setupToolbarPadding((Toolbar) this.toolbarLazy.getValue());

        ToolbarScrollHelper helper = new ToolbarScrollHelper();
        Toolbar value = (Toolbar) this.toolbarLazy.getValue();
        // getClass() serves only as a null check here: it throws NullPointerException if the lazy
        // value produced null.
        value.getClass();
        RecyclerView rv = (RecyclerView) this.recyclerViewLazy.getValue();
        rv.getClass();
        ToolbarScrollHelper.attach(helper, value, rv, null, 12);
        List typeIds = CollectionUtils.listOf(new Integer[]{4, 12, 19});
        String source = (String) AppConstants.dramaSource.getValue();

        // The loader is created before the adapter; onDestroy uses a non-null loader as its sign
        // that setup got this far.
        this.dramaLoader = new DramaLoader(this, source, typeIds);
        this.adapter = new DramaAdapter(items);
        ((RecyclerView) this.recyclerViewLazy.getValue()).setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The adapter was assigned just above, so this guard cannot fail here; the throw after
        // throwUninitialized makes sure the branch never falls through.
        DramaAdapter currentAdapter = adapter;
        if (currentAdapter == null) {
            CommonUtils.throwUninitialized("adapter");
            throw null;
        } else {
            rv.setAdapter(currentAdapter);
        }
        ((RecyclerView) this.recyclerViewLazy.getValue()).setHasFixedSize(true);
        DramaAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            CommonUtils.throwUninitialized("adapter");
            throw null;
        } else {
            // Item clicks and load-more events are sent to this activity through index-selected
            // callback objects.
            adapter2.setOnItemClickListener(new IndexedCallback(23, this));
        }
        DramaAdapter adapter3 = this.adapter;
        if (adapter3 == null) {
            CommonUtils.throwUninitialized("adapter");
            throw null;
        } else {
            adapter3.setOnLoadMoreListener(new IndexedListener(21, this));
        }
        XSwipeRefreshLayout refreshLayout = (XSwipeRefreshLayout) this.refreshLayoutLazy.getValue();
        refreshLayout.getClass();
        // The refresh spinner cycles through these five logo colours.
        int[] colors = {ColorCompat.getColor(refreshLayout.getContext(), R.color.logo_green), ColorCompat.getColor(refreshLayout.getContext(), R.color.logo_purple), ColorCompat.getColor(refreshLayout.getContext(), R.color.logo_blue), ColorCompat.getColor(refreshLayout.getContext(), R.color.logo_red), ColorCompat.getColor(refreshLayout.getContext(), R.color.logo_yellow)};
        refreshLayout.setColorSchemeColors(colors);
        refreshLayout.g(250, 450);
        ((XSwipeRefreshLayout) this.refreshLayoutLazy.getValue()).setOnRefreshListener(new DramasListener(this));
        ((RelativeLayout) this.emptyViewLazy.getValue()).setVisibility(8);
        ((XSwipeRefreshLayout) this.refreshLayoutLazy.getValue()).setRefreshing(true);
        loadPage(firstPage);
        ((Toolbar) this.toolbarLazy.getValue()).setOnMenuItemClickListener(new DramasListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        getMenuInflater().inflate(R.menu.menu_drama_list, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // DramaLoader.release is static and acts on items; it runs only if onCreate got as far as
        // creating the loader.
        if (dramaLoader != null) {
            DramaLoader.release(items);
        }
    }

    /**
     * Static handler that receives the activity explicitly. Only action_search does anything: it
     * opens SearchActivity with an empty "keyword" extra, and any other item is ignored.
     */
    public static final void onSearchMenuItemClicked(DramasActivity activity, MenuItem menu) {
        if (menu.getItemId() == R.id.action_search) {
            Context activityContext  = activity.mContext;
            activityContext.getClass();
            Context launchContext = activityContext;
            Intent intent = new Intent(launchContext, SearchActivity.class);
            intent.putExtra("keyword", "");
            launchContext.startActivity(intent);
        }
    }

    /**
     * Refresh and load-more both go through here. If loading is already true the call returns at
     * once, so two page requests never overlap. Otherwise a LoadDramasTask for the requested page
     * is launched in this activity's lifecycle scope.
     */
    public final void loadPage(int page) {
        if (loading) {
            return;
        }
        loading = true;
        CommonUtils.launch(AndroidUtils.lifecycleScope(this), null, new LoadDramasTask(this, page, null), 3);
    }
}
