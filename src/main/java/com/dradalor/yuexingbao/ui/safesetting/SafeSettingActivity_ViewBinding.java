/*
 * Looks up SafeSettingActivity's four SettingView rows by id and stores them in the activity's
 * fields. Unlike the other bindings, it attaches no click listeners, because the activity wires
 * the rows itself in initView. unbind clears those fields once and throws if called again.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.SettingView;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    // The search root is the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SafeSettingActivity_ViewBinding(SafeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a SettingView.
    target.safePhone = Utils.findRequiredViewAsType(source, R.id.safe_phone, "field 'safePhone'", SettingView.class);
    target.safePassword = Utils.findRequiredViewAsType(source, R.id.safe_password, "field 'safePassword'", SettingView.class);
    target.safePrivacy = Utils.findRequiredViewAsType(source, R.id.safe_privacy, "field 'safePrivacy'", SettingView.class);
    target.safeLogout = Utils.findRequiredViewAsType(source, R.id.safe_logout, "field 'safeLogout'", SettingView.class);
  }

  @Override
  public void unbind() {
    SafeSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safePhone = null;
    target.safePassword = null;
    target.safePrivacy = null;
    target.safeLogout = null;
  }
}
