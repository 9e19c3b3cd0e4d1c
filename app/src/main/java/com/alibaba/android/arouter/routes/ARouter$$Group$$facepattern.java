/*
 * Adds the one "facepattern" group route to the atlas, sending "/facepattern/list" to
 * FacePatternListActivity as an activity route with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.fp.FacePatternListActivity;

import java.util.Map;

public class ARouter$$Group$$facepattern implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are identical here, both lower case.
    atlas.put("/facepattern/list", RouteMeta.build(RouteType.ACTIVITY, FacePatternListActivity.class, "/facepattern/list", "facepattern", null, -1, Integer.MIN_VALUE));
  }
}
