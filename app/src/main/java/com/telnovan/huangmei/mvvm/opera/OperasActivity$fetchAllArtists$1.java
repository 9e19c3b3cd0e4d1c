/*
 * Bmob find callback for the artist query that OperasActivity starts when its artist cache is
 * empty. It stores the result in the activity's allArtists and writes allArtists to the Paper key
 * data_artist.
 */
package com.telnovan.huangmei.mvvm.opera;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.mvvm.artist.Artist;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;

public final class OperasActivity$fetchAllArtists$1 extends FindListener<Artist> {

    public OperasActivity$fetchAllArtists$1(OperasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Artist> list, BmobException e) {
        // A failed query returns early, so allArtists and the stored cache stay as they were.
        if (e != null) return;
        // With a null list and no error, the cache is still rewritten from whatever allArtists
        // already holds.
        if (list != null) {
            activity.allArtists = (ArrayList) list;
        }
        ArrayList artists = activity.allArtists;
        if (artists == null) {
            Checks.uninitialized("allArtists");
        }
        Paper.book().write("data_artist", artists);
    }

    final OperasActivity activity;
}
