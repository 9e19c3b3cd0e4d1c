/*
 * Receives the server's genre list. When the list is non-empty and error-free, it replaces the
 * contents of the activity's genres, refreshes the genre grid and posts a follow-up task on the UI
 * thread. saveGenres writes the current genres under the "genres" key that onCreate reads as its
 * genre cache.
 */
package com.telnovan.huangmei.mvvm.artist;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.genre.Genre;

import io.paperdb.Paper;

import java.util.List;

import unnamed.GenreRefreshTask;
import unnamed.Intrinsics;

public final class ArtistListActivity$fetchGenres$1 extends FindListener<Genre> {
    public ArtistListActivity$fetchGenres$1(ArtistListActivity activity) {
        super();
        this.artistActivity = activity;
    }

    private static final void writeGenres(ArtistListActivity activity) {
        Paper.book().write("genres", activity.genres);
    }

    public static void saveGenres(ArtistListActivity activity) {
        writeGenres(activity);
    }

    @Override
    public void done(List<Genre> list, BmobException e) {
        // Empty or failed results leave the cached or default genres untouched.
        if (list != null && !list.isEmpty() && e == null) {
            // clear and addAll keep the same list object in the field rather than assigning a new
            // list.
            this.artistActivity.genres.clear();
            this.artistActivity.genres.addAll(list);
            SimpleBrvahAdapter genreAdapter = this.artistActivity.genreAdapter;
            if (genreAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gAdapter");
                throw null;
            }
            genreAdapter.notifyDataSetChanged();
            this.artistActivity.runOnUiThread(new GenreRefreshTask(5, this.artistActivity));
        }
    }

    final ArtistListActivity artistActivity;
}
