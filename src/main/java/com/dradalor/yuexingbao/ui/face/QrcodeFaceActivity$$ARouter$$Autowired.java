/*
 * Copies the faceType, urlHost and qrcodeContent intent extras into the matching fields of a
 * QrcodeFaceActivity passed to inject.
 */
package com.dradalor.yuexingbao.ui.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrcodeFaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QrcodeFaceActivity substitute = (QrcodeFaceActivity)target;
    // If the intent has no extras bundle, or the key is absent, the field keeps its current value.
    substitute.faceType = substitute.getIntent().getExtras() == null ? substitute.faceType : substitute.getIntent().getExtras().getString("faceType", substitute.faceType);
    substitute.urlHost = substitute.getIntent().getExtras() == null ? substitute.urlHost : substitute.getIntent().getExtras().getString("urlHost", substitute.urlHost);
    substitute.qrcodeContent = substitute.getIntent().getExtras() == null ? substitute.qrcodeContent : substitute.getIntent().getExtras().getString("qrcodeContent", substitute.qrcodeContent);
  }
}
