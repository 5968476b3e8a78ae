/*
 * Registers the six activities of route group safe into the route map ARouter supplies;
 * ARouter$$Root$$app names this class under safe, so the group strings below must stay safe for
 * the two to agree.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.safesetting.SafeAdPrivacyActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeChangePhoneActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeChangePhoneSuccessActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeChangePhoneTipActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafePhoneActivity;
import com.dradalor.yuexingbao.ui.safesetting.SafeSettingActivity;
import java.util.Map;

/**
 * Routes of group "safe", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$safe implements IRouteGroup {
  /**
   * Routes are keyed by the group prefix and the class name even though the classes live in
   * package safesetting, so the prefix follows the group, not the package.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/safe/SafeAdPrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, SafeAdPrivacyActivity.class, "/safe/safeadprivacyactivity", "safe", null, -1, -2147483648));
    atlas.put("/safe/SafeChangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, SafeChangePhoneActivity.class, "/safe/safechangephoneactivity", "safe", null, -1, -2147483648));
    atlas.put("/safe/SafeChangePhoneSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, SafeChangePhoneSuccessActivity.class, "/safe/safechangephonesuccessactivity", "safe", null, -1, -2147483648));
    atlas.put("/safe/SafeChangePhoneTipActivity", RouteMeta.build(RouteType.ACTIVITY, SafeChangePhoneTipActivity.class, "/safe/safechangephonetipactivity", "safe", null, -1, -2147483648));
    atlas.put("/safe/SafePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, SafePhoneActivity.class, "/safe/safephoneactivity", "safe", null, -1, -2147483648));
    // Each RouteMeta carries the same values: null parameter types, priority -1 and extras
    // -2147483648.
    atlas.put("/safe/SafeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SafeSettingActivity.class, "/safe/safesettingactivity", "safe", null, -1, -2147483648));
  }
}
