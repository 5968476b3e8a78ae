/*
 * Registers the single route /main/MainActivity of group main, loaded when ARouter first resolves
 * a path of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.main.MainActivity;
import java.util.Map;

/**
 * Routes of group "main", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  /**
   * The map receives one entry, keyed with the path's original case.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
  }
}
