/*
 * inject sets statusCode from the intent's extras when a bundle exists. Otherwise the field keeps
 * its current value, which is null on a fresh activity.
 */
package com.dradalor.yuexingbao.ui.logout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills LogoutStatusActivity's @Autowired fields from its extras, in the form arouter-compiler writes.
 */
public class LogoutStatusActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogoutStatusActivity substitute = (LogoutStatusActivity)target;
    // If the extra was stored as an int rather than a String, getString hits a type mismatch and
    // returns the default. statusCode then stays null, and the page shows the failure screen.
    substitute.statusCode = substitute.getIntent().getExtras() == null ? substitute.statusCode : substitute.getIntent().getExtras().getString("statusCode", substitute.statusCode);
  }
}
