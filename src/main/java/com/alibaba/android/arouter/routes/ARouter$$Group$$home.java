/*
 * Registers the six activities of route group home into ARouter's route map, loaded the first time
 * any /home path is navigated to through the home entry of ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.home.HistoryTodayActivity;
import com.dradalor.yuexingbao.ui.home.HotNewsActivity;
import com.dradalor.yuexingbao.ui.home.MinorNetctivity;
import com.dradalor.yuexingbao.ui.home.NetBarActivity;
import com.dradalor.yuexingbao.ui.home.PrevalenceActivity;
import com.dradalor.yuexingbao.ui.home.SelectCityActivity;
import java.util.Map;

/**
 * Routes of group "home", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/HistoryTodayActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryTodayActivity.class, "/home/historytodayactivity", "home", null, -1, -2147483648));
    atlas.put("/home/HotNewsActivity", RouteMeta.build(RouteType.ACTIVITY, HotNewsActivity.class, "/home/hotnewsactivity", "home", null, -1, -2147483648));
    // Key and class both read MinorNetctivity, and the stored path is its lowercase
    // minornetctivity; a caller spelling it any other way gets no match.
    atlas.put("/home/MinorNetctivity", RouteMeta.build(RouteType.ACTIVITY, MinorNetctivity.class, "/home/minornetctivity", "home", null, -1, -2147483648));
    atlas.put("/home/NetBarActivity", RouteMeta.build(RouteType.ACTIVITY, NetBarActivity.class, "/home/netbaractivity", "home", null, -1, -2147483648));
    atlas.put("/home/PrevalenceActivity", RouteMeta.build(RouteType.ACTIVITY, PrevalenceActivity.class, "/home/prevalenceactivity", "home", null, -1, -2147483648));
    atlas.put("/home/SelectCityActivity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/home/selectcityactivity", "home", null, -1, -2147483648));
  }
}
