/*
 * Adds the single "af" group route, "/af/home", to the caller's atlas as an activity route to
 * ArtFestivalActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.mvvm.af.ArtFestivalActivity;

import java.util.Map;

public class ARouter$$Group$$af implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, hence the null paramsType.
    atlas.put("/af/home", RouteMeta.build(RouteType.ACTIVITY, ArtFestivalActivity.class, "/af/home", "af", null, -1, Integer.MIN_VALUE));
  }
}
