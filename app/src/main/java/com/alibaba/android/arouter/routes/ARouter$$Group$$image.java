/*
 * Registers one activity route, /image/tinder opening ImageSliderActivity, into the atlas when the
 * router first loads the image group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.image.ImageSliderActivity;

import java.util.Map;

/**
 * The root index maps key "image" to this class; that key must match the path's first segment.
 */
public class ARouter$$Group$$image implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null params map means this route declares no argument types.
    atlas.put("/image/tinder", RouteMeta.build(RouteType.ACTIVITY, ImageSliderActivity.class, "/image/tinder", "image", null, -1, Integer.MIN_VALUE));
  }
}
