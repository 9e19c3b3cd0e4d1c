package com.telnovan.huangmei.framework

import android.widget.ImageView

/** Loads the picture at [url] into this view, with the app's placeholder while loading and on failure. */
fun ImageView.loadImage(url: String?): Unit = loadImage(this, url)
