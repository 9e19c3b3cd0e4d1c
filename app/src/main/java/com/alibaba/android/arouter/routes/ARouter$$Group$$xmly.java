/*
 * Adds the "xmly" group's single route, "/xmly/albumList", to the atlas, pointing at
 * XMLYAlbumListActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.mvvm.xmly.XMLYAlbumListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$xmly implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One extra, "keyword", is recorded with type code 8; the key keeps its capital L, while the
    // stored path is lower case.
    atlas.put("/xmly/albumList", RouteMeta.build(RouteType.ACTIVITY, XMLYAlbumListActivity.class, "/xmly/albumlist", "xmly", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
  }
}
