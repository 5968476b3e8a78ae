/*
 * Copies the launching intent's "phone" extra into FindPasswordSmsActivity.phone when ARouter
 * injects the activity.
 */
package com.dradalor.yuexingbao.ui.password;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills FindPasswordSmsActivity's @Autowired fields from its extras, in the form arouter-compiler writes.
 */
public class FindPasswordSmsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPasswordSmsActivity substitute = (FindPasswordSmsActivity)target;
    // getExtras() is checked for null first so getString never runs on a missing bundle; that case
    // and a missing "phone" key both leave the field at its current value.
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
  }
}
