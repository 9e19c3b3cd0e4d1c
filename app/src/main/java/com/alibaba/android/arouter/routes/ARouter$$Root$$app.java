package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each group name to its group class, so a group's routes load only when a path in it is
 * first used.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Groups named in the first commit but not built: acc and board have no group file; live and
    // xmly route to screens that exist nowhere.
    // Each key must equal the group's first path segment and the group string in its RouteMeta; a
    // repeated key replaces the earlier class.
    routes.put("ad", ARouter$$Group$$ad.class);
    routes.put("af", ARouter$$Group$$af.class);
    routes.put("artist", ARouter$$Group$$artist.class);
    routes.put("facemerge", ARouter$$Group$$facemerge.class);
    routes.put("facepattern", ARouter$$Group$$facepattern.class);
    routes.put("flist", ARouter$$Group$$flist.class);
    routes.put("focus", ARouter$$Group$$focus.class);
    routes.put("genre", ARouter$$Group$$genre.class);
    routes.put("image", ARouter$$Group$$image.class);
    routes.put("nlg", ARouter$$Group$$nlg.class);
    routes.put("opera", ARouter$$Group$$opera.class);
    routes.put("org", ARouter$$Group$$org.class);
    routes.put("qqxls", ARouter$$Group$$qqxls.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("show", ARouter$$Group$$show.class);
    routes.put("taobao", ARouter$$Group$$taobao.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
