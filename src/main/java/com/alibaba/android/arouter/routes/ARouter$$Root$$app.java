/*
 * Lists each route group by name with the class that fills it, so ARouter can load a group's
 * routes only once one of its paths is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.String;
import java.util.Map;

/**
 * The app's route groups, in the form arouter-compiler writes them.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Fifteen groups are put in alphabetical order; each name must equal the group string inside its
   * ARouter$$Group$$ class, and a duplicate name would keep only the later class.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("auth", ARouter$$Group$$auth.class);
    routes.put("bind", ARouter$$Group$$bind.class);
    routes.put("face", ARouter$$Group$$face.class);
    routes.put("find", ARouter$$Group$$find.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("logout", ARouter$$Group$$logout.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("other", ARouter$$Group$$other.class);
    routes.put("password", ARouter$$Group$$password.class);
    routes.put("qrcode", ARouter$$Group$$qrcode.class);
    routes.put("realname", ARouter$$Group$$realname.class);
    routes.put("register", ARouter$$Group$$register.class);
    routes.put("safe", ARouter$$Group$$safe.class);
    routes.put("webview", ARouter$$Group$$webview.class);
  }
}
