/*
 * Binds the sefePrivacy field of SafeAdPrivacyActivity to the R.id.sefe_privacy view, looked up
 * from the window's decor view unless another root is given, and nulls it again in unbind. A
 * second unbind throws IllegalStateException because target is cleared on the first.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.SettingView;

public class SafeAdPrivacyActivity_ViewBinding implements Unbinder {
  private SafeAdPrivacyActivity target;

  public SafeAdPrivacyActivity_ViewBinding(SafeAdPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeAdPrivacyActivity_ViewBinding(SafeAdPrivacyActivity target, View source) {
    this.target = target;

    target.sefePrivacy = Utils.findRequiredViewAsType(source, R.id.sefe_privacy, "field 'sefePrivacy'", SettingView.class);
  }

  @Override
  public void unbind() {
    SafeAdPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sefePrivacy = null;
  }
}
