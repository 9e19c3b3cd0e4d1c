package com.telnovan.huangmei.framework;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no behaviour of its own; everything comes from AppGlideModule.
 */
public final class HmmGlideModule extends AppGlideModule {
}
