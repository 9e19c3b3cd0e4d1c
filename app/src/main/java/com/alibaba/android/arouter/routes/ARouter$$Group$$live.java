/*
 * Adds the "live" group's single route, "/live/play", to the atlas, targeting LivePlayActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.mvvm.live.LivePlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One extra, "id", is declared with type code 8, the same code as the id extra of
    // "/show/show".
    atlas.put("/live/play", RouteMeta.build(RouteType.ACTIVITY, LivePlayActivity.class, "/live/play", "live", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
