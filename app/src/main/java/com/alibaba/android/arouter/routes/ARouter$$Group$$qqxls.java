/*
 * Adds the one "qqxls" group route, "/qqxls/list", to the atlas, pointing at FocusSpecialActivity,
 * an activity from the focus package registered under this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.focus.FocusSpecialActivity;

import java.util.Map;

public class ARouter$$Group$$qqxls implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so paramsType is null.
    atlas.put("/qqxls/list", RouteMeta.build(RouteType.ACTIVITY, FocusSpecialActivity.class, "/qqxls/list", "qqxls", null, -1, Integer.MIN_VALUE));
  }
}
