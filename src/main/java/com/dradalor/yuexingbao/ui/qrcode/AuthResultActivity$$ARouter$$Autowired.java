/*
 * Copies the launching intent's statusCode, statusType and errorMsg string extras into
 * AuthResultActivity's same-named fields when ARouter injects it.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills AuthResultActivity's @Autowired fields from its extras, in the form arouter-compiler writes.
 */
public class AuthResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthResultActivity substitute = (AuthResultActivity)target;
    // Each line re-reads getExtras() and guards it against null; a missing bundle or key leaves
    // that field at its prior value, so an intent holding only statusCode sets statusCode and
    // leaves the other two unchanged.
    substitute.statusCode = substitute.getIntent().getExtras() == null ? substitute.statusCode : substitute.getIntent().getExtras().getString("statusCode", substitute.statusCode);
    substitute.statusType = substitute.getIntent().getExtras() == null ? substitute.statusType : substitute.getIntent().getExtras().getString("statusType", substitute.statusType);
    substitute.errorMsg = substitute.getIntent().getExtras() == null ? substitute.errorMsg : substitute.getIntent().getExtras().getString("errorMsg", substitute.errorMsg);
  }
}
