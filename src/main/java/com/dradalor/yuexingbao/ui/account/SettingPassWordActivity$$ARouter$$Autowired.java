/*
 * Fills SettingPassWordActivity's phone and code fields from the launching intent's extras when
 * ARouter injects into the activity.
 */
package com.dradalor.yuexingbao.ui.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingPassWordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingPassWordActivity substitute = (SettingPassWordActivity)target;
    // When the intent has no extras bundle, or no entry for a key, the field keeps its current
    // value, so a null field stays null instead of failing.
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.code = substitute.getIntent().getExtras() == null ? substitute.code : substitute.getIntent().getExtras().getString("code", substitute.code);
  }
}
