/*
 * Finds the phone field, the two password fields and the confirm button of SettingPassWordActivity
 * by id and assigns them to its fields; unbind clears them once. No listeners are set here,
 * because the activity attaches its own click listener to the button in initData.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class SettingPassWordActivity_ViewBinding implements Unbinder {
  private SettingPassWordActivity target;

  public SettingPassWordActivity_ViewBinding(SettingPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPassWordActivity_ViewBinding(SettingPassWordActivity target, View source) {
    this.target = target;

    target.eTPhone = Utils.findRequiredViewAsType(source, R.id.edit_show_phone, "field 'eTPhone'", ETextWithDelete.class);
    target.eTPassWord = Utils.findRequiredViewAsType(source, R.id.edit_setting_password, "field 'eTPassWord'", ETextWithDelete.class);
    target.eTPassWordAgain = Utils.findRequiredViewAsType(source, R.id.edit_setting_agagin_password, "field 'eTPassWordAgain'", ETextWithDelete.class);
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four views.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_bind_sure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    SettingPassWordActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eTPhone = null;
    target.eTPassWord = null;
    target.eTPassWordAgain = null;
    target.btnSure = null;
  }
}
