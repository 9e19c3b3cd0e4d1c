/*
 * Adds the "focus" group's one route to the atlas, pointing "/focus/list" at FocusListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.focus.FocusListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$focus implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Two extras are declared, "style" with type code 3 and "keyword" with type code 8, so the two
    // are recorded with different types.
    atlas.put("/focus/list", RouteMeta.build(RouteType.ACTIVITY, FocusListActivity.class, "/focus/list", "focus", new HashMap<String, Integer>() {{put("style", 3); put("keyword", 8); }}, -1, Integer.MIN_VALUE));
  }
}
