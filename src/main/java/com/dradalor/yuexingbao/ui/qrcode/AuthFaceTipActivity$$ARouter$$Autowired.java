/*
 * Fills AuthFaceTipActivity's faceType, urlHost and qrcodeContent from the launching intent's
 * extras. A field keeps its current value when there are no extras or its key is absent.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthFaceTipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthFaceTipActivity substitute = (AuthFaceTipActivity)target;
    // The keys match the withString names used by the senders; HwScanActivity, for example, passes
    // faceType as "1" or "2".
    substitute.faceType = substitute.getIntent().getExtras() == null ? substitute.faceType : substitute.getIntent().getExtras().getString("faceType", substitute.faceType);
    substitute.urlHost = substitute.getIntent().getExtras() == null ? substitute.urlHost : substitute.getIntent().getExtras().getString("urlHost", substitute.urlHost);
    substitute.qrcodeContent = substitute.getIntent().getExtras() == null ? substitute.qrcodeContent : substitute.getIntent().getExtras().getString("qrcodeContent", substitute.qrcodeContent);
  }
}
