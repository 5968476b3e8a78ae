/*
 * Binds FindPasswordSuccessActivity's icon, its two text views and its back-to-login button from a
 * root view, and sends debounced clicks on that button to the activity's onClick(). unbind()
 * clears every bound field and the listener, and it works once per binding.
 */
package com.dradalor.yuexingbao.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class FindPasswordSuccessActivity_ViewBinding implements Unbinder {
  private FindPasswordSuccessActivity target;

  private View viewBtnBackLogin;

  public FindPasswordSuccessActivity_ViewBinding(FindPasswordSuccessActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordSuccessActivity_ViewBinding(final FindPasswordSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.ivSuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_success_icon, "field 'ivSuccessIcon'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvChangeAuth = Utils.findRequiredViewAsType(source, R.id.tv_change_auth, "field 'tvChangeAuth'", TextView.class);
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // method so a failure points at either binding.
    view = Utils.findRequiredView(source, R.id.btn_back_login, "field 'btnBackLogin' and method 'onClick'");
    target.btnBackLogin = Utils.castView(view, R.id.btn_back_login, "field 'btnBackLogin'", Button.class);
    viewBtnBackLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind() hits the throw above.
    this.target = null;

    target.ivSuccessIcon = null;
    target.tvSuccess = null;
    target.tvChangeAuth = null;
    target.btnBackLogin = null;

    viewBtnBackLogin.setOnClickListener(null);
    viewBtnBackLogin = null;
  }
}
