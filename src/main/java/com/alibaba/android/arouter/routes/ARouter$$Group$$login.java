/*
 * Registers the two activities of route group login into the route map that ARouter fills lazily,
 * one group at a time.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.login.LoginActivity;
import com.dradalor.yuexingbao.ui.login.PrivacyAgreeActivity;
import java.util.Map;

/**
 * Routes of group "login", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  /**
   * Entries give null for parameter types, so no field types are declared for injecting values
   * into these activities.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/PrivacyAgreeActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyAgreeActivity.class, "/login/privacyagreeactivity", "login", null, -1, -2147483648));
  }
}
