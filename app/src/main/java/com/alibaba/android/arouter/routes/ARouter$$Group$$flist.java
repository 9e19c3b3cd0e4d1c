/*
 * Registers the "flist" group's single route, "/flist/cqyfy", in the atlas, targeting
 * FocusSpecialYfyActivity with no declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.focus.FocusSpecialYfyActivity;

import java.util.Map;

public class ARouter$$Group$$flist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Priority -1 and extra Integer.MIN_VALUE are the same values every route in these groups
    // uses.
    atlas.put("/flist/cqyfy", RouteMeta.build(RouteType.ACTIVITY, FocusSpecialYfyActivity.class, "/flist/cqyfy", "flist", null, -1, Integer.MIN_VALUE));
  }
}
