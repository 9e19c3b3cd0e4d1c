/*
 * Shows search results for a keyword passed in the intent, as a tabbed pager with one result
 * fragment per content source. onCreate settles the keyword first. A keyword of fewer than four
 * characters triggers a Bmob lookup for a matching Artist that is not marked deleted; a match
 * opens that artist's page and closes this screen, and no match falls back to setupTabs. Longer
 * keywords go straight to setupTabs, which fills the tabs and fragments lists in matching order
 * and binds them to the ViewPager. onDestroy cancels any pending lookup, detaches the pager and
 * empties both lists.
 */
package com.telnovan.huangmei.mvvm.search;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.BmobDisposable;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.couplower.qin.R;
import com.google.android.material.tabs.TabLayout;
import com.telnovan.huangmei.mvvm.artist.Artist;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Channel;
import unnamed.Kits;
import unnamed.ResFragmentFactory;
import unnamed.ResPagerAdapter;
import unnamed.Router;
import unnamed.SearchHistory;
import unnamed.SearchMarker;
import unnamed.SpUtils;
import unnamed.StringUtils;
import unnamed.TabItem;
import unnamed.g1;
import unnamed.nl;

public final class SearchResActivity extends BaseActivity {
    public static final int INITIAL_PAGE = 0;
    /**
     * Tab titles, index-aligned with the fragments list below; setupTabs is the only method that
     * appends to either list.
     */
    public final ArrayList<TabItem> tabs = new ArrayList<>();
    public final ArrayList<ResFragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    /**
     * Starts empty and is replaced in onCreate only when the intent carries a keyword extra.
     */
    public String keyword = "";
    /** The short-keyword artist lookup, disposed with the screen so its answer finds no dead one. */
    private BmobDisposable artistLookup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Object searchMarker;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_res);

        getWindow().setStatusBarColor(nl.a(mContext, R.color.transparent));
        transparentStatusBarFullScreen(true);

        setSupportActionBar(findViewById(R.id.toolbar));
        g1 actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.m(true);
        }
        setupToolbarPadding(findViewById(R.id.appbar));

        String str = getIntent().getStringExtra("keyword");
        if (str != null) {
            // A string that normalize leaves unchanged is kept as is; otherwise the converted form
            // becomes both keyword and str, so the length test below measures the converted text.
            if (StringUtils.normalize(str).equals(str)) {
                keyword = str;
            } else {
                str = StringUtils.convert(str);
                keyword = str;
            }

            // Short keywords may be an artist name: open the artist page if one matches
            if (str.length() < 4) {
                // Loading stays visible until the Bmob callback runs, and that callback hides it
                // first on every outcome. Example: a three-character keyword reaches this branch,
                // while a four-character one takes the else branch and gets tabs at once.
                showLoading();
                // The query matches name against convert(keyword), asks for at most one row and
                // skips rows whose isDeleted is true; only whether a row came back matters, not
                // its contents.
                searchMarker = new BmobQuery<Artist>()
                        .addWhereEqualTo("name", StringUtils.convert(keyword))
                        .setLimit(1)
                        .addWhereNotEqualTo("isDeleted", true)
                        .findObjects(new FindListener<Artist>() {
                            @Override
                            public void done(List<Artist> list, BmobException e) {
                                hideLoading();
                                // A match needs a non-null, non-empty list and no error. An error
                                // or an empty result builds the ordinary result tabs instead,
                                // which happens after onCreate has already returned.
                                if (list != null && !list.isEmpty() && e == null) {
                                    // The artist page is opened with the keyword, not with the
                                    // Artist object the query returned.
                                    Router.openArtist(
                                            getCtx(),
                                            null,
                                            keyword,
                                            null,
                                            18
                                    );
                                    // Closing here means setupTabs never runs for this screen, and
                                    // going back from the artist page does not return to it.
                                    finish();
                                } else {
                                    setupTabs();
                                }
                            }
                        });
                artistLookup = (BmobDisposable) searchMarker;
            } else {
                setupTabs();
                // Any non-null marker only keeps the finish check below from firing.
                searchMarker = SearchMarker.NONE;
            }
        } else {
            // No keyword extra: a null marker flags the screen for closing.
            searchMarker = null;
        }

        if (searchMarker == null) {
            finish();
        }

        // Title and search history use the settled keyword. In the short-keyword branch they run
        // before the artist lookup has answered, so the history entry is recorded even when the
        // screen then jumps to an artist.
        setTitle("搜索结果：" + keyword + " ");
        SearchHistory.record(
                getCtx(),
                keyword
        );
        afterCreate();
    }

    @Override
    public final void onDestroy() {
        if (artistLookup != null) {
            artistLookup.dispose();
        }
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            // The adapter is detached before the lists it was built from are cleared.
            viewPager.setAdapter(null);
        }
        fragments.clear();
        tabs.clear();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Dereferences item, so a null argument fails here with a NullPointerException.
        item.getClass();
        // Only the toolbar's home button is handled here, and it acts like back; every other item
        // goes to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            onBackPressed();
            return true;
        }
    }

    /**
     * Each optional tab (video, audio, news) is guarded by the same condition as its fragment
     * below, which keeps the two lists index-aligned. Changing one guard without the other shifts
     * every later title onto the wrong page. The method appends rather than replaces, so a second
     * call would duplicate every tab.
     */
    public final void setupTabs() {
        TabItem tabItem;
        // The video tab needs an unrestricted context and a positive should_show_videos value;
        // zero or a negative value leaves it out.
        if (!AppUtils.isRestricted(getCtx())
                && SpUtils.getInt("should_show_videos") > 0) {
            tabItem = new TabItem(null, 3);
            String string = getString(R.string.video);
            string.getClass();
            tabItem.title = string;
            tabs.add(tabItem);
        }
        tabItem = new TabItem(null, 3);
        String string = getString(R.string.opera);
        string.getClass();
        tabItem.title = string;
        tabs.add(tabItem);

        tabItem = new TabItem(null, 3);
        string = getString(R.string.image);
        string.getClass();
        tabItem.title = string;
        tabs.add(tabItem);

        tabItem = new TabItem(null, 3);
        string = getString(R.string.accompaniment);
        string.getClass();
        tabItem.title = string;
        tabs.add(tabItem);

        // The audio tab appears whenever the stored xmly_search_switch differs from the empty
        // string.
        if (!Kits.areEqual(
                SpUtils.getString("xmly_search_switch"),
                ""
        )) {
            tabItem = new TabItem(null, 3);
            string = getString(R.string.audio);
            string.getClass();
            tabItem.title = string;
            tabs.add(tabItem);
        }

        if (AppUtils.isChannel(this, Channel.GOOGLE) && SpUtils.getBoolean("should_search_news")) {
            tabItem = new TabItem(null, 3);
            string = getString(R.string.news);
            string.getClass();
            tabItem.title = string;
            tabs.add(tabItem);
        }

        // Unlike the other tabs, this one gets its title through the constructor, with a different
        // second argument.
        tabs.add(new TabItem(Objects.requireNonNull(getString(R.string.show)), 2));

        tabItem = new TabItem(null, 3);
        string = getString(R.string.encyclopedia);
        string.getClass();
        tabItem.title = string;
        tabs.add(tabItem);

        // Same guard as the video tab above, read again from preferences, so the video fragment
        // lines up with that tab at index 0.
        if (!AppUtils.isRestricted(getCtx())
                && SpUtils.getInt("should_show_videos") > 0) {
            fragments.add(ResFragmentFactory.newInstance(
                    ResFragment.Companion,
                    keyword,
                    "video",
                    null,
                    12
            ));
        }

        ArrayList<ResFragment> fragments2 = this.fragments;
        ResFragmentFactory companion = ResFragment.Companion;
        // The fragment order is opera, pic and acc, then the optional xmly and news, then show and
        // nlg, the same order as the tabs above.
        fragments2.add(ResFragmentFactory.newInstance(companion, keyword, "opera", null, 12));
        fragments2.add(ResFragmentFactory.newInstance(companion, keyword, "pic", null, 12));
        fragments2.add(ResFragmentFactory.newInstance(companion, keyword, "acc", null, 12));

        if (!Kits.areEqual(
                SpUtils.getString("xmly_search_switch"),
                ""
        )) {
            fragments2.add(ResFragmentFactory.newInstance(companion, keyword, "xmly", null, 12));
        }
        if (AppUtils.isChannel(this, Channel.GOOGLE) && SpUtils.getBoolean("should_search_news")) {
            fragments2.add(ResFragmentFactory.newInstance(companion, keyword, "news", null, 12));
        }
        fragments2.add(ResFragmentFactory.newInstance(companion, keyword, "show", null, 12));
        fragments2.add(ResFragmentFactory.newInstance(companion, keyword, "nlg", null, 12));

        View findViewById = findViewById(R.id.view_pager);
        findViewById.getClass();
        viewPager = (ViewPager) findViewById;
        ResPagerAdapter adapter = new ResPagerAdapter(
                this,
                Objects.requireNonNull(getSupportFragmentManager()),
                5
        );
        ViewPager view = viewPager;
        if (view != null) {
            view.setAdapter(adapter);
            ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
            ViewPager view2 = viewPager;
            if (view2 != null) {
                // Five fragments are always added and up to three are optional, so the size is 5
                // to 8 and min(size - 1, 1) is 1, which keeps one page alive on each side of the
                // current one. Example: 7 fragments gives min(6, 1) = 1.
                view2.setOffscreenPageLimit(Math.min(fragments2.size() - 1, 1));
            } else {
                // If throwUninitialized returns, the throw null after it still ends the branch
                // with a NullPointerException; the same pairing is used throughout both files.
                Kits.throwUninitialized("view_pager");
                throw null;
            }
        } else {
            Kits.throwUninitialized("view_pager");
            throw null;
        }
    }
}
