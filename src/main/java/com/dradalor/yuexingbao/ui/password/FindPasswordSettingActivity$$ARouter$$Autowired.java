/*
 * Copies the route extras card_key, source, phone and smsCode from the launching Intent into
 * FindPasswordSettingActivity's fields. When the Intent has no extras, or a key is absent, the
 * field keeps the value it already had.
 */
package com.dradalor.yuexingbao.ui.password;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindPasswordSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindPasswordSettingActivity substitute = (FindPasswordSettingActivity)target;
    // getString with the field as its default leaves the field unchanged when the key is missing;
    // for example, a launch with only phone and smsCode keeps card_key at its prior value, which
    // is null for a fresh activity.
    substitute.card_key = substitute.getIntent().getExtras() == null ? substitute.card_key : substitute.getIntent().getExtras().getString("card_key", substitute.card_key);
    substitute.source = substitute.getIntent().getExtras() == null ? substitute.source : substitute.getIntent().getExtras().getString("source", substitute.source);
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.smsCode = substitute.getIntent().getExtras() == null ? substitute.smsCode : substitute.getIntent().getExtras().getString("smsCode", substitute.smsCode);
  }
}
