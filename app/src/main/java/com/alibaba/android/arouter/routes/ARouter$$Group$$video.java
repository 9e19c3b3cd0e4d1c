/*
 * Registers two "video" group routes in the atlas: a list screen with no extras, and a topic list
 * screen, VideoListSingleActivity, that declares two extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.telnovan.huangmei.ui.video.VideoListActivity;
import com.telnovan.huangmei.ui.video.VideoListSingleActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video/list", RouteMeta.build(RouteType.ACTIVITY, VideoListActivity.class, "/video/list", "video", null, -1, Integer.MIN_VALUE));
    // "vType" is recorded with type code 3 and "title" with type code 8; the key
    // "/video/videoListTopic" is mixed case, while the stored path is lower case.
    atlas.put("/video/videoListTopic", RouteMeta.build(RouteType.ACTIVITY, VideoListSingleActivity.class, "/video/videolisttopic", "video", new HashMap<String, Integer>() {{put("vType", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
  }
}
