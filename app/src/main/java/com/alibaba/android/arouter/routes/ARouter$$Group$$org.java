/*
 * Registers two "org" group routes in the atlas: a detail screen, OrganizationActivity, taking a
 * "name" extra, and a list screen, OrgsActivity, taking none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.organization.OrganizationActivity;
import com.telnovan.huangmei.ui.organization.OrgsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$org implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/org/detail", RouteMeta.build(RouteType.ACTIVITY, OrganizationActivity.class, "/org/detail", "org", new HashMap<String, Integer>() {{put("name", 8); }}, -1, Integer.MIN_VALUE));
    // The key "/org/orgList" is mixed case, while the stored path "/org/orglist" is lower case;
    // the detail route's key and path match.
    atlas.put("/org/orgList", RouteMeta.build(RouteType.ACTIVITY, OrgsActivity.class, "/org/orglist", "org", null, -1, Integer.MIN_VALUE));
  }
}
