/*
 * Registers the three activities of route group qrcode into ARouter's route map, reached through
 * the qrcode entry of ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.qrcode.AuthFaceTipActivity;
import com.dradalor.yuexingbao.ui.qrcode.AuthResultActivity;
import com.dradalor.yuexingbao.ui.qrcode.HwScanActivity;
import java.util.Map;

/**
 * Routes of group "qrcode", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$qrcode implements IRouteGroup {
  /**
   * The key /qrcode/HwScanActivity and the other keys keep the class names' case; each RouteMeta
   * path holds the lowercase form, for example /qrcode/hwscanactivity.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/qrcode/AuthFaceTipActivity", RouteMeta.build(RouteType.ACTIVITY, AuthFaceTipActivity.class, "/qrcode/authfacetipactivity", "qrcode", null, -1, -2147483648));
    atlas.put("/qrcode/AuthResultActivity", RouteMeta.build(RouteType.ACTIVITY, AuthResultActivity.class, "/qrcode/authresultactivity", "qrcode", null, -1, -2147483648));
    atlas.put("/qrcode/HwScanActivity", RouteMeta.build(RouteType.ACTIVITY, HwScanActivity.class, "/qrcode/hwscanactivity", "qrcode", null, -1, -2147483648));
  }
}
