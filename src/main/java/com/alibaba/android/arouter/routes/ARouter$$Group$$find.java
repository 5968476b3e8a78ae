/*
 * Registers the six activities of route group find, all of type ACTIVITY, into the map ARouter
 * supplies when a path starting with /find is first resolved. Because ARouter$$Root$$app lists
 * this class under find, the group string in these entries and that key must change together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.account.FindAccountActivity;
import com.dradalor.yuexingbao.ui.account.FindAccountPhoneActivity;
import com.dradalor.yuexingbao.ui.account.FindAccountStatusActivity;
import com.dradalor.yuexingbao.ui.account.FindAccountTipActivity;
import com.dradalor.yuexingbao.ui.account.FindNewPhoneActivity;
import com.dradalor.yuexingbao.ui.account.FindRealAccountActivity;
import java.util.Map;

/**
 * Routes of group "find", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$find implements IRouteGroup {
  /**
   * Puts run in alphabetical order of the key; the order has no effect on lookups because each key
   * is distinct, and a repeated key would overwrite the earlier RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/find/FindAccountActivity", RouteMeta.build(RouteType.ACTIVITY, FindAccountActivity.class, "/find/findaccountactivity", "find", null, -1, -2147483648));
    atlas.put("/find/FindAccountPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, FindAccountPhoneActivity.class, "/find/findaccountphoneactivity", "find", null, -1, -2147483648));
    atlas.put("/find/FindAccountStatusActivity", RouteMeta.build(RouteType.ACTIVITY, FindAccountStatusActivity.class, "/find/findaccountstatusactivity", "find", null, -1, -2147483648));
    atlas.put("/find/FindAccountTipActivity", RouteMeta.build(RouteType.ACTIVITY, FindAccountTipActivity.class, "/find/findaccounttipactivity", "find", null, -1, -2147483648));
    atlas.put("/find/FindNewPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, FindNewPhoneActivity.class, "/find/findnewphoneactivity", "find", null, -1, -2147483648));
    atlas.put("/find/FindRealAccountActivity", RouteMeta.build(RouteType.ACTIVITY, FindRealAccountActivity.class, "/find/findrealaccountactivity", "find", null, -1, -2147483648));
  }
}
