/*
 * Registers the four activities of route group logout into the map ARouter passes in, once the
 * logout entry of ARouter$$Root$$app leads it here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.logout.LogoutAccountActivity;
import com.dradalor.yuexingbao.ui.logout.LogoutCheckAuthActivity;
import com.dradalor.yuexingbao.ui.logout.LogoutStatusActivity;
import com.dradalor.yuexingbao.ui.logout.LogoutWarnActivity;
import java.util.Map;

/**
 * Routes of group "logout", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$logout implements IRouteGroup {
  /**
   * Keys are /logout/ followed by the class's simple name, and every RouteMeta repeats logout as
   * its group, matching the first segment of its path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/logout/LogoutAccountActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutAccountActivity.class, "/logout/logoutaccountactivity", "logout", null, -1, -2147483648));
    atlas.put("/logout/LogoutCheckAuthActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutCheckAuthActivity.class, "/logout/logoutcheckauthactivity", "logout", null, -1, -2147483648));
    atlas.put("/logout/LogoutStatusActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutStatusActivity.class, "/logout/logoutstatusactivity", "logout", null, -1, -2147483648));
    atlas.put("/logout/LogoutWarnActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutWarnActivity.class, "/logout/logoutwarnactivity", "logout", null, -1, -2147483648));
  }
}
