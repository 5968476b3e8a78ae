/*
 * Copies the "card_key" and "source" extras into FindPhoneFaceActivity's fields when inject is
 * called on that activity.
 */
package com.dradalor.yuexingbao.ui.face;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills FindPhoneFaceActivity's @Autowired fields from its extras, in the form arouter-compiler writes.
 */
public class FindPhoneFaceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPhoneFaceActivity substitute = (FindPhoneFaceActivity)target;
    // With no extras bundle, or no key of that name, each field keeps its current value, because
    // that value is the default passed to getString.
    substitute.card_key = substitute.getIntent().getExtras() == null ? substitute.card_key : substitute.getIntent().getExtras().getString("card_key", substitute.card_key);
    // "source" is read the same way. A missing key leaves the field as it was, so the activity
    // takes the phone route unless "source" equals "password".
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
  }
}
