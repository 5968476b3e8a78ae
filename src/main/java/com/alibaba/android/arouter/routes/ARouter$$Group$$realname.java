/*
 * Registers the five activities of route group realname into ARouter's route map; ARouter loads
 * this class when it first resolves a path whose group is realname, as listed in
 * ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.realname.RealNameAuthFailActivity;
import com.dradalor.yuexingbao.ui.realname.RealNameAuthSuccessActivity;
import com.dradalor.yuexingbao.ui.realname.RealNameAuthenticationActivity;
import com.dradalor.yuexingbao.ui.realname.RealNameInfoActivity;
import com.dradalor.yuexingbao.ui.realname.RealNameUpLoadPictureActivity;
import java.util.Map;

/**
 * Routes of group "realname", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$realname implements IRouteGroup {
  /**
   * Puts happen in key order and each writes a distinct key, so the map ends up with five realname
   * entries added to whatever the caller already held.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/realname/RealNameAuthFailActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthFailActivity.class, "/realname/realnameauthfailactivity", "realname", null, -1, -2147483648));
    atlas.put("/realname/RealNameAuthSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthSuccessActivity.class, "/realname/realnameauthsuccessactivity", "realname", null, -1, -2147483648));
    atlas.put("/realname/RealNameAuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameAuthenticationActivity.class, "/realname/realnameauthenticationactivity", "realname", null, -1, -2147483648));
    atlas.put("/realname/RealNameInfoActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameInfoActivity.class, "/realname/realnameinfoactivity", "realname", null, -1, -2147483648));
    // The key keeps UpLoad with a capital L, which the RouteMeta path flattens to
    // realnameuploadpictureactivity.
    atlas.put("/realname/RealNameUpLoadPictureActivity", RouteMeta.build(RouteType.ACTIVITY, RealNameUpLoadPictureActivity.class, "/realname/realnameuploadpictureactivity", "realname", null, -1, -2147483648));
  }
}
