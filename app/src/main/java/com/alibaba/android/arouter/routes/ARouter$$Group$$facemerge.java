/*
 * Puts the two "facemerge" group routes into the atlas: one for FaceAnyActivity taking a "url"
 * extra, one for FaceOffActivity taking none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.faceoff.FaceAnyActivity;
import com.telnovan.huangmei.ui.faceoff.FaceOffActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$facemerge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/facemerge/faceAny" keeps its capital A, while the path stored in the meta is all
    // lower case; "url" is recorded with type code 8.
    atlas.put("/facemerge/faceAny", RouteMeta.build(RouteType.ACTIVITY, FaceAnyActivity.class, "/facemerge/faceany", "facemerge", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/facemerge/facemerge", RouteMeta.build(RouteType.ACTIVITY, FaceOffActivity.class, "/facemerge/facemerge", "facemerge", null, -1, Integer.MIN_VALUE));
  }
}
