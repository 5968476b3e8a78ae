/*
 * Binds ChangeRealNameSuccessActivity's change-auth button to its btnChangeAuth field and its
 * no-argument onClick, and removes the listener and references in unbind.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class ChangeRealNameSuccessActivity_ViewBinding implements Unbinder {
  private ChangeRealNameSuccessActivity target;

  private View viewBtnChangeAuth;

  public ChangeRealNameSuccessActivity_ViewBinding(ChangeRealNameSuccessActivity target) {
    // Uses the activity window's decor view as the root for looking up the button.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRealNameSuccessActivity_ViewBinding(final ChangeRealNameSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks btn_change_auth, and castView throws if that
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_change_auth, "field 'btnChangeAuth' and method 'onClick'");
    target.btnChangeAuth = Utils.castView(view, R.id.btn_change_auth, "field 'btnChangeAuth'", Button.class);
    viewBtnChangeAuth = view;
    // The debouncing listener lets only the first of several rapid taps through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRealNameSuccessActivity target = this.target;
    // The target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChangeAuth = null;

    viewBtnChangeAuth.setOnClickListener(null);
    viewBtnChangeAuth = null;
  }
}
