/*
 * Adds the "taobao" group's single route, "/taobao/taobao", to the atlas, targeting TaobaoActivity
 * as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.mvvm.shopping.taobao.TaobaoActivity;

import java.util.Map;

public class ARouter$$Group$$taobao implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No extras are declared, so paramsType is null; key and stored path match.
    atlas.put("/taobao/taobao", RouteMeta.build(RouteType.ACTIVITY, TaobaoActivity.class, "/taobao/taobao", "taobao", null, -1, Integer.MIN_VALUE));
  }
}
