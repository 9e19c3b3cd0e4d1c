/*
 * Lists saved favourites from the Paper store. onResume loads fav_fav_info, converts any News
 * items still stored under fav_news into WebInfo, appends them and saves the result. It then
 * empties fav_news, so the conversion runs once. The list shows a DataAdapter over the merged
 * list, or the no-data view when the list is empty, and item taps go to FavItemClickListener.
 */
package com.telnovan.huangmei.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.couplower.qin.R;
import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.entity.WebInfo;

import io.paperdb.Paper;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.DataAdapter;
import unnamed.FavItemClickListener;

public class FavNewsActivity extends AppContext {
    public Toolbar toolbar;
    /**
     * Legacy entries read from fav_news; the key is emptied after migration.
     */
    public ArrayList favNews;
    /**
     * Current favourites, reloaded on every resume.
     */
    public ArrayList favInfos;
    public ListView listView;
    public LinearLayout noDataView;

    /**
     * Only binds views, the toolbar and the item listener. Data loads in onResume, so the list is
     * rebuilt each time the screen comes back to the front.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_fav_news);
        this.toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.listView = (ListView) this.findViewById(R.id.lv_fav_news);
        this.noDataView = (LinearLayout) this.findViewById(R.id.ll_no_data);
        this.setSupportActionBar(this.toolbar);
        this.setTitle("我的收藏");
        this.getSupportActionBar().m(true);
        this.listView.setOnItemClickListener(new FavItemClickListener(1, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paper returns the supplied empty list when a key has never been written, so both lists
        // are non-null below.
        this.favInfos = Paper.book().read("fav_fav_info", new ArrayList());
        // Migrate entries still stored under the old news key into the favourites list
        if ((this.favNews = Paper.book().read("fav_news", new ArrayList())).size() > 0) {
            ArrayList infos = this.favInfos;
            ArrayList newsList = this.favNews;

            ArrayList converted = new ArrayList();

            // Items that are not News are dropped. Each News maps field by field, with datetime
            // going to dateTime and img_url to image.
            for (Object item : newsList) {
                if (item instanceof News) {
                    News news = (News) item;
                    WebInfo info = new WebInfo();
                    info.title = news.title;
                    info.id = news.id;
                    info.dateTime = news.datetime;
                    info.abstractX = news.abstractX;
                    info.image = news.img_url;
                    info.url = news.url;
                    converted.add(info);
                }
            }

            // The merged list is saved before fav_news is cleared, so an interruption between the
            // two writes leaves entries under both keys rather than under neither.
            infos.addAll(converted);
            Paper.book().write("fav_fav_info", this.favInfos);
            Paper.book().write("fav_news", new ArrayList<>());
        }

        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the list and the
        // empty view is shown.
        if (this.favInfos.size() > 0) {
            DataAdapter adapter = new DataAdapter(mContext, this.favInfos);
            this.listView.setAdapter(adapter);
            this.listView.setVisibility(0);
            this.noDataView.setVisibility(8);
            return;
        }
        this.listView.setVisibility(8);
        this.noDataView.setVisibility(0);
    }

    /**
     * Static accessor that hands the activity's mContext to code holding only the activity
     * reference.
     */
    public static AppContext contextOf(FavNewsActivity activity) {
        return activity.mContext;
    }
}
