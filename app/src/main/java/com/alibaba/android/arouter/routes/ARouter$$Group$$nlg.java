/*
 * Registers the one "nlg" group route, sending "/nlg/list" to NlgListActivity in the atlas handed
 * to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.nlg.NlgListActivity;

import java.util.Map;

public class ARouter$$Group$$nlg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so paramsType is null.
    atlas.put("/nlg/list", RouteMeta.build(RouteType.ACTIVITY, NlgListActivity.class, "/nlg/list", "nlg", null, -1, Integer.MIN_VALUE));
  }
}
