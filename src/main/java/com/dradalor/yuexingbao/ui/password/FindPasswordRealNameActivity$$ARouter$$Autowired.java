package com.dradalor.yuexingbao.ui.password;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills FindPasswordRealNameActivity's @Autowired fields from its extras, in the form arouter-compiler writes.
 */
public class FindPasswordRealNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPasswordRealNameActivity substitute = (FindPasswordRealNameActivity)target;
    substitute.pho_key = substitute.getIntent().getExtras() == null ? substitute.pho_key : substitute.getIntent().getExtras().getString("pho_key", substitute.pho_key);
  }
}
