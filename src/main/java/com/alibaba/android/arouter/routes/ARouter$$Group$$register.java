/*
 * Registers the one activity of route group register, whose class sits in the login package yet
 * routes under /register.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.login.RegisterActivity;
import java.util.Map;

/**
 * Routes of group "register", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$register implements IRouteGroup {
  /**
   * Only one put runs, so the group holds a single route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/register/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/register/registeractivity", "register", null, -1, -2147483648));
  }
}
