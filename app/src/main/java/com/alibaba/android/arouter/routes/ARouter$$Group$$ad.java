/*
 * Fills the atlas with the one route of the "ad" group, whose group string matches the path's
 * first segment and whose target is MntActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.mvvm.shopping.MntActivity;

import java.util.Map;

public class ARouter$$Group$$ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The paramsType is null because this screen declares no injected extras.
    atlas.put("/ad/adList", RouteMeta.build(RouteType.ACTIVITY, MntActivity.class, "/ad/adlist", "ad", null, -1, Integer.MIN_VALUE));
  }
}
