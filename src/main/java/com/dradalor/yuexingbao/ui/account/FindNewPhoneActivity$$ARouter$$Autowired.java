/*
 * Copies the "card_key" extra into FindNewPhoneActivity's card_key field when inject is called
 * with that activity.
 */
package com.dradalor.yuexingbao.ui.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills FindNewPhoneActivity's @Autowired fields from its extras, in the form arouter-compiler writes.
 */
public class FindNewPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindNewPhoneActivity substitute = (FindNewPhoneActivity)target;
    // With no extras bundle, or no "card_key" key in it, the field keeps its current value,
    // because getString falls back to that value.
    substitute.card_key = substitute.getIntent().getExtras() == null ? substitute.card_key : substitute.getIntent().getExtras().getString("card_key", substitute.card_key);
  }
}
