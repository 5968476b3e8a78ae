/*
 * Copies the "user" and "privacy" string extras into WebViewActivity's fields, which decide that
 * screen's title and page. A null bundle or a missing key leaves a field unchanged.
 */
package com.dradalor.yuexingbao.ui.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.user = substitute.getIntent().getExtras() == null ? substitute.user : substitute.getIntent().getExtras().getString("user", substitute.user);
    substitute.privacy = substitute.getIntent().getExtras() == null ? substitute.privacy : substitute.getIntent().getExtras().getString("privacy", substitute.privacy);
  }
}
