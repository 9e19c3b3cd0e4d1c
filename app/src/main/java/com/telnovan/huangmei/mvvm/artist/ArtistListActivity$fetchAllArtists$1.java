/*
 * Caches the full artist list that onCreate requests when no cache exists. On success it stores
 * the result on the activity and writes it with Paper under the "data_artist" key, which onCreate
 * reads back.
 */
package com.telnovan.huangmei.mvvm.artist;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Intrinsics;

public final class ArtistListActivity$fetchAllArtists$1 extends FindListener<Artist> {
    public ArtistListActivity$fetchAllArtists$1(ArtistListActivity activity) {
        super();
        this.artistActivity = activity;
    }

    @Override
    public void done(List<Artist> list, BmobException e) {
        // A failed query writes nothing, so the cache stays empty and the next onCreate fetches
        // again.
        if (e != null) {
            return;
        }
        if (list != null) {
            this.artistActivity.allArtists = (ArrayList) list;
        }

        ArrayList allArtists = this.artistActivity.allArtists;
        if (allArtists == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allArtists");
            throw null;
        }
        Paper.book().write("data_artist", allArtists);
    }

    final ArtistListActivity artistActivity;
}
