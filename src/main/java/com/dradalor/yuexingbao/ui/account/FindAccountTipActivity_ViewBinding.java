/*
 * Binds FindAccountTipActivity's back-to-login button to its btnBackLogin field and its
 * no-argument onClick, and clears both in unbind.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class FindAccountTipActivity_ViewBinding implements Unbinder {
  private FindAccountTipActivity target;

  private View viewBtnBackLogin;

  public FindAccountTipActivity_ViewBinding(FindAccountTipActivity target) {
    // Uses the activity window's decor view as the root for looking up the button.
    this(target, target.getWindow().getDecorView());
  }

  public FindAccountTipActivity_ViewBinding(final FindAccountTipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks btn_back_login, and castView throws if that view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_back_login, "field 'btnBackLogin' and method 'onClick'");
    target.btnBackLogin = Utils.castView(view, R.id.btn_back_login, "field 'btnBackLogin'", Button.class);
    viewBtnBackLogin = view;
    // The debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindAccountTipActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackLogin = null;

    viewBtnBackLogin.setOnClickListener(null);
    viewBtnBackLogin = null;
  }
}
