/*
 * Handles one page of artist results from fetchArtist. It stops the refresh spinner and updates
 * the adapter's paging flags. On a successful first page it drops the old ads and items, then
 * converts and appends the new artists and lets the ad loader place ads among them. It reads
 * pageIndex and pageSize, the values fetchArtist used to build the query, and writes into
 * feedItems, the list the artist adapter was built over.
 */
package com.telnovan.huangmei.mvvm.artist;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import unnamed.FeedAdLoader;
import unnamed.ArtistAdapter;
import unnamed.Intrinsics;
import unnamed.TextUtils;

public final class ArtistListActivity$fetchArtist$5 extends FindListener<Artist> {
    public ArtistListActivity$fetchArtist$5(ArtistListActivity activity) {
        super();
        this.artistActivity = activity;
    }

    @Override
    public void done(List<Artist> list, BmobException e) {
        SwipeRefreshLayout refresh = this.artistActivity.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException("refresh");
            throw null;
        }
        refresh.setRefreshing(false);

        int size = 0;
        if (list != null) {
            size = list.size();
        }

        // Only a full page keeps hasMore true. With pageSize 10, a page of 10 just clears loading,
        // while 7 items, an empty page or a failed request (null list, size 0) also set hasMore to
        // false, which stops load-more until resetFilters sets it back.
        if (size >= this.artistActivity.pageSize && size != 0) {
            this.artistActivity.getAdapter().loading = false;
        } else {
            ArtistAdapter adapter = this.artistActivity.getAdapter();
            adapter.loading = false;
            adapter.hasMore = false;
        }

        // A successful page-1 result releases the old ads and empties the feed.
        // A failed request keeps the feed that is already shown.
        if (this.artistActivity.pageIndex == 1 && e == null) {
            if (this.artistActivity.feedAdLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdLoader");
                throw null;
            }
            FeedAdLoader.releaseAds(this.artistActivity.feedItems);
            this.artistActivity.feedItems.clear();
        }

        if (list != null && list.size() > 0 && e == null) {
            for (Artist artist : list) {
                // Text fields are converted with toLocal before these items join feedItems, so the
                // adapter receives converted strings.
                artist.setName(TextUtils.toLocal(artist.getName()));
                artist.genre = TextUtils.toLocal(artist.genre);
                artist.desc = TextUtils.toLocal(artist.desc);
                artist.orgName = TextUtils.toLocal(artist.orgName);
            }

            this.artistActivity.feedItems.addAll(list);
            FeedAdLoader loader = this.artistActivity.feedAdLoader;
            if (loader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdLoader");
                throw null;
            }
            // Ads are inserted after the new artists are appended; the loader gets both the whole
            // feed and just this page.
            FeedAdLoader.insertAds(loader, this.artistActivity.feedItems, this.artistActivity.getAdapter(), list);
        }

        // Runs on every outcome, including failure, so the paging flags set above reach the list.
        this.artistActivity.getAdapter().notifyDataSetChanged();
    }

    final ArtistListActivity artistActivity;
}
