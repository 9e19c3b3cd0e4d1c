/*
 * Registers the three activity routes of the "artist" group into the atlas passed to loadInto,
 * each keyed by its full path with "artist" as the group string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.artist.ArtistActivity;
import com.telnovan.huangmei.ui.artist.ArtistListActivity;
import com.telnovan.huangmei.ui.artist.ArtistRatingActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$artist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In this file only this route declares an extra: the double-brace HashMap is an anonymous
    // subclass that puts "name" with type code 8, recorded as that parameter's type.
    atlas.put("/artist/artist", RouteMeta.build(RouteType.ACTIVITY, ArtistActivity.class, "/artist/artist", "artist", new HashMap<String, Integer>() {{put("name", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/artist/list", RouteMeta.build(RouteType.ACTIVITY, ArtistListActivity.class, "/artist/list", "artist", null, -1, Integer.MIN_VALUE));
    atlas.put("/artist/rating", RouteMeta.build(RouteType.ACTIVITY, ArtistRatingActivity.class, "/artist/rating", "artist", null, -1, Integer.MIN_VALUE));
  }
}
