/*
 * Registers the three activities of route group face into ARouter's route map; ARouter$$Root$$app
 * points the name face at this class so ARouter can load it on demand.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dradalor.yuexingbao.ui.face.FindPhoneFaceActivity;
import com.dradalor.yuexingbao.ui.face.LogoutFaceActivity;
import com.dradalor.yuexingbao.ui.face.QrcodeFaceActivity;
import java.util.Map;

/**
 * Routes of group "face", in the form arouter-compiler writes them.
 */
public class ARouter$$Group$$face implements IRouteGroup {
  /**
   * A caller must use the key exactly, such as /face/QrcodeFaceActivity; the lowercase path inside
   * RouteMeta is not the key of this map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/face/FindPhoneFaceActivity", RouteMeta.build(RouteType.ACTIVITY, FindPhoneFaceActivity.class, "/face/findphonefaceactivity", "face", null, -1, -2147483648));
    atlas.put("/face/LogoutFaceActivity", RouteMeta.build(RouteType.ACTIVITY, LogoutFaceActivity.class, "/face/logoutfaceactivity", "face", null, -1, -2147483648));
    atlas.put("/face/QrcodeFaceActivity", RouteMeta.build(RouteType.ACTIVITY, QrcodeFaceActivity.class, "/face/qrcodefaceactivity", "face", null, -1, -2147483648));
  }
}
