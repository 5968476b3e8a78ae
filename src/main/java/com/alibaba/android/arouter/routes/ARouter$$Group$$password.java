/*
 * Registers the five activities of route group password into the route map ARouter hands over when
 * a /password path is first resolved through the password entry of ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.password.FindPasswordActivity;
import com.dradalor.yuexingbao.ui.password.FindPasswordRealNameActivity;
import com.dradalor.yuexingbao.ui.password.FindPasswordSettingActivity;
import com.dradalor.yuexingbao.ui.password.FindPasswordSmsActivity;
import com.dradalor.yuexingbao.ui.password.FindPasswordSuccessActivity;
import java.util.Map;

/**
 * Routes of group "password", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$password implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The lowercased path /password/findpasswordactivity is stored inside the RouteMeta, but
    // lookups go by the mixed-case key.
    atlas.put("/password/FindPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, FindPasswordActivity.class, "/password/findpasswordactivity", "password", null, -1, -2147483648));
    atlas.put("/password/FindPasswordRealNameActivity", RouteMeta.build(RouteType.ACTIVITY, FindPasswordRealNameActivity.class, "/password/findpasswordrealnameactivity", "password", null, -1, -2147483648));
    atlas.put("/password/FindPasswordSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FindPasswordSettingActivity.class, "/password/findpasswordsettingactivity", "password", null, -1, -2147483648));
    atlas.put("/password/FindPasswordSmsActivity", RouteMeta.build(RouteType.ACTIVITY, FindPasswordSmsActivity.class, "/password/findpasswordsmsactivity", "password", null, -1, -2147483648));
    atlas.put("/password/FindPasswordSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, FindPasswordSuccessActivity.class, "/password/findpasswordsuccessactivity", "password", null, -1, -2147483648));
  }
}
