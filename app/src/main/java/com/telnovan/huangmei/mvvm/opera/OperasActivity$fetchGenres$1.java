/*
 * Bmob find callback for the genre query in OperasActivity. A successful, non-empty result
 * replaces the view model's genre list, passing each name through ViewUtils.convert first. It then
 * tells genreAdapter to redraw and posts an ActivityTask to the UI thread. cacheGenres writes the
 * view model's genres to the Paper key genres and is reached only through invokeDoneLambda.
 */
package com.telnovan.huangmei.mvvm.opera;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.genre.Genre;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTask;
import unnamed.Checks;
import unnamed.ViewUtils;

public final class OperasActivity$fetchGenres$1 extends FindListener<Genre> {

    private static final void cacheGenres(OperasActivity activity) {

        Paper.book().write("genres", activity.getViewModel().genres);
    }

    public OperasActivity$fetchGenres$1(OperasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Genre> genres, BmobException e) {
        // An error, a null result or an empty result changes nothing, so the cached or default
        // genres chosen in onCreate stay in place.
        if (genres != null && !genres.isEmpty() && e == null) {
            activity.getViewModel().genres.clear();
            ArrayList ar = activity.getViewModel().genres;
            for (Genre g : genres) {
                g.setName(ViewUtils.convert(g.getName()));
            }
            ar.addAll(genres);
            SimpleBrvahAdapter gAdapter = activity.genreAdapter;
            if (gAdapter == null) Checks.uninitialized("gAdapter");
            gAdapter.notifyDataSetChanged();
            activity.runOnUiThread(new ActivityTask(19, activity));
            return;
        }

    }

    public static void invokeDoneLambda(OperasActivity activity) {
        cacheGenres(activity);
    }

    private final OperasActivity activity;
}
