/*
 * Registers the single web route, /web/web opening WebActivity, and declares four typed arguments
 * for it in the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  /**
   * The last two build arguments, priority -1 and extra Integer.MIN_VALUE, are the route
   * annotation's defaults, so this route sets no priority or extra flags.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "reload" is a boolean (TypeKind ordinal 0), while "title", "type" and "url" are Strings
    // (ordinal 8).
    atlas.put("/web/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/web", "web", new HashMap<String, Integer>() {{put("reload", 0); put("title", 8); put("type", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
