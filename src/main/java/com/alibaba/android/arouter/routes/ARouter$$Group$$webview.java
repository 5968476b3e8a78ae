/*
 * Registers the four activities of route group webview into ARouter's route map, loaded through
 * the webview entry of ARouter$$Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.webview.HistoryWebViewActivity;
import com.dradalor.yuexingbao.ui.webview.PrevalenWebViewActivity;
import com.dradalor.yuexingbao.ui.webview.ReportWebViewActivity;
import com.dradalor.yuexingbao.ui.webview.WebViewActivity;
import java.util.Map;

/**
 * Routes of group "webview", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$webview implements IRouteGroup {
  /**
   * Three keys match their class names and one does not, so callers must use the keys exactly as
   * written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/webview/HistoryWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryWebViewActivity.class, "/webview/historywebviewactivity", "webview", null, -1, -2147483648));
    // This key says PrevalenceWebViewActivity while the class is PrevalenWebViewActivity;
    // navigation must use the key, and the class name alone finds nothing.
    atlas.put("/webview/PrevalenceWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, PrevalenWebViewActivity.class, "/webview/prevalencewebviewactivity", "webview", null, -1, -2147483648));
    atlas.put("/webview/ReportWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ReportWebViewActivity.class, "/webview/reportwebviewactivity", "webview", null, -1, -2147483648));
    atlas.put("/webview/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/webview/webviewactivity", "webview", null, -1, -2147483648));
  }
}
