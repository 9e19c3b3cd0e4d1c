/*
 * Adds the "opera" group's single route to the atlas, targeting OperasActivity with no declared
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.opera.OperasActivity;

import java.util.Map;

public class ARouter$$Group$$opera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/opera/operaCollections" keeps its capital C, while the stored path is all lower
    // case.
    atlas.put("/opera/operaCollections", RouteMeta.build(RouteType.ACTIVITY, OperasActivity.class, "/opera/operacollections", "opera", null, -1, Integer.MIN_VALUE));
  }
}
