/*
 * Registers four activities of route group auth into the map ARouter hands in when a path of this
 * group is first requested; ARouter$$Root$$app maps the name auth to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.auth.AuthQrcodeActivity;
import com.dradalor.yuexingbao.ui.auth.ChangeNameSmsActivity;
import com.dradalor.yuexingbao.ui.auth.ChangeRealNameActivity;
import com.dradalor.yuexingbao.ui.auth.ChangeRealNameSuccessActivity;
import java.util.Map;

/**
 * Routes of group "auth", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$auth implements IRouteGroup {
  /**
   * Keys keep the declared case, such as /auth/AuthQrcodeActivity, while the stored RouteMeta path
   * is lowercased.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // null lists no injected parameters; -1 and -2147483648 (Integer.MIN_VALUE) are the @Route
    // defaults for priority and extras.
    atlas.put("/auth/AuthQrcodeActivity", RouteMeta.build(RouteType.ACTIVITY, AuthQrcodeActivity.class, "/auth/authqrcodeactivity", "auth", null, -1, -2147483648));
    atlas.put("/auth/ChangeNameSmsActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeNameSmsActivity.class, "/auth/changenamesmsactivity", "auth", null, -1, -2147483648));
    atlas.put("/auth/ChangeRealNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeRealNameActivity.class, "/auth/changerealnameactivity", "auth", null, -1, -2147483648));
    atlas.put("/auth/ChangeRealNameSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeRealNameSuccessActivity.class, "/auth/changerealnamesuccessactivity", "auth", null, -1, -2147483648));
  }
}
