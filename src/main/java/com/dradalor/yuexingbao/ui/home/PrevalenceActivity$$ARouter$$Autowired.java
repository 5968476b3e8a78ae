/*
 * inject casts the object to PrevalenceActivity and copies the province string extra into its
 * field, but only when the intent has an extras bundle.
 */
package com.dradalor.yuexingbao.ui.home;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills PrevalenceActivity's province from its route extra, in the form arouter-compiler writes.
 */
public class PrevalenceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrevalenceActivity substitute = (PrevalenceActivity)target;
    // With extras but no province key, getString returns the passed default, which is the field's
    // current value, so the field is left unchanged.
    substitute.province = substitute.getIntent().getExtras() == null ? substitute.province : substitute.getIntent().getExtras().getString("province", substitute.province);
  }
}
