/*
 * Copies the "id" and "title" string extras from a HistoryWebViewActivity's launch intent into its
 * fields. The activity then uses these values for its title bar and detail URL.
 */
package com.dradalor.yuexingbao.ui.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HistoryWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HistoryWebViewActivity substitute = (HistoryWebViewActivity)target;
    // A null extras bundle leaves the field as it was. A missing key does too, because getString
    // falls back to the field's own value as the default.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
  }
}
