package com.telnovan.huangmei.framework;

import unnamed.BaseGlideModule;

/**
 * Adds no behaviour of its own; everything comes from BaseGlideModule.
 */
public final class HmmGlideModule extends BaseGlideModule {
}
