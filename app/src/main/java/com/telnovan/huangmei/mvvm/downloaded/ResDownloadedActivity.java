/*
 * Screen that runs the base activity setup and then inflates the activity_res_downloaded layout;
 * no other behaviour is defined here.
 */
package com.telnovan.huangmei.mvvm.downloaded;

import android.os.Bundle;

import com.couplower.qin.R;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

public final class ResDownloadedActivity extends KBaseActivity {
    private ArrayList<Object> videos = new ArrayList<>();
    private ArrayList<Object> shown = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate must run before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_downloaded);
    }
}
