/*
 * Registers the two "genre" group routes: a detail screen, GenreActivity, that declares a "name"
 * extra, and a list screen, GenreListActivity, that declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.genre.GenreActivity;
import com.telnovan.huangmei.ui.genre.GenreListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$genre implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "name" carries type code 8, the same code used for the name extras of the artist and org
    // detail routes.
    atlas.put("/genre/detail", RouteMeta.build(RouteType.ACTIVITY, GenreActivity.class, "/genre/detail", "genre", new HashMap<String, Integer>() {{put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/genre/list", RouteMeta.build(RouteType.ACTIVITY, GenreListActivity.class, "/genre/list", "genre", null, -1, Integer.MIN_VALUE));
  }
}
