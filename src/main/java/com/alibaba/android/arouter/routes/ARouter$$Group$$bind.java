/*
 * Registers the two activities of route group bind into the map ARouter passes in once a bind path
 * is first used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.account.BindPhoneActivity;
import com.dradalor.yuexingbao.ui.account.SettingPassWordActivity;
import java.util.Map;

/**
 * Routes of group "bind", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$bind implements IRouteGroup {
  /**
   * Every entry repeats the group name bind, which must equal the key under which
   * ARouter$$Root$$app lists this class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bind/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/bind/bindphoneactivity", "bind", null, -1, -2147483648));
    atlas.put("/bind/SettingPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, SettingPassWordActivity.class, "/bind/settingpasswordactivity", "bind", null, -1, -2147483648));
  }
}
