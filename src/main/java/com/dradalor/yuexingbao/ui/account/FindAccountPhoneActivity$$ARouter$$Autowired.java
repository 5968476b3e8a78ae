/*
 * Copies the "phone" and "card_key" string extras from the launching intent into
 * FindAccountPhoneActivity's fields. A field keeps its current value when the intent has no extras
 * or lacks that key.
 */
package com.dradalor.yuexingbao.ui.account;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindAccountPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means this injector works only on FindAccountPhoneActivity; any other target throws
    // ClassCastException.
    FindAccountPhoneActivity substitute = (FindAccountPhoneActivity)target;
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.card_key = substitute.getIntent().getExtras() == null ? substitute.card_key : substitute.getIntent().getExtras().getString("card_key", substitute.card_key);
  }
}
