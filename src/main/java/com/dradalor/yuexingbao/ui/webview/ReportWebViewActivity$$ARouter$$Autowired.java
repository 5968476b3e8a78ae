/*
 * Fills a ReportWebViewActivity's id, category_id and url fields from string extras with the same
 * names on its launch intent. Each field keeps its prior value when the extras bundle is null or
 * lacks that key, because the current value is passed as the default.
 */
package com.dradalor.yuexingbao.ui.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportWebViewActivity substitute = (ReportWebViewActivity)target;
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    // category_id is the string the activity later shows as its title bar text.
    substitute.category_id = substitute.getIntent().getExtras() == null ? substitute.category_id : substitute.getIntent().getExtras().getString("category_id", substitute.category_id);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
  }
}
