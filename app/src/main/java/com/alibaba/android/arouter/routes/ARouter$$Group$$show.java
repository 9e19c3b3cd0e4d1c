/*
 * Puts the two "show" group routes into the atlas: "/show/show" to ShowActivity with an "id"
 * extra, and "/show/showList" to ShowForecastActivity with none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.show.ShowActivity;
import com.telnovan.huangmei.ui.show.ShowForecastActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$show implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap records one extra, "id", with type code 8.
    atlas.put("/show/show", RouteMeta.build(RouteType.ACTIVITY, ShowActivity.class, "/show/show", "show", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // The key is mixed case, while the stored path "/show/showlist" is lower case; no extras are
    // declared, so paramsType is null.
    atlas.put("/show/showList", RouteMeta.build(RouteType.ACTIVITY, ShowForecastActivity.class, "/show/showlist", "show", null, -1, Integer.MIN_VALUE));
  }
}
