/*
 * Registers the "search" group's two routes: the search screen with no extras, and the result
 * screen, SearchResActivity, which declares a "keyword" extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.search.SearchActivity;
import com.telnovan.huangmei.ui.search.SearchResActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/search/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/search/search", "search", null, -1, Integer.MIN_VALUE));
    // The key keeps its capital R, while the stored path is lower case; "keyword" is recorded with
    // type code 8, as in the focus and xmly routes.
    atlas.put("/search/searchResult", RouteMeta.build(RouteType.ACTIVITY, SearchResActivity.class, "/search/searchresult", "search", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
  }
}
