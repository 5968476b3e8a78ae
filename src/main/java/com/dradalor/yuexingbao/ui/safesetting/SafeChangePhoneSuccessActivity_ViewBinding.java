/*
 * Binds SafeChangePhoneSuccessActivity's single button and sends its debounced clicks to the
 * activity's no-argument onClick. unbind clears the field and the listener, and only once.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class SafeChangePhoneSuccessActivity_ViewBinding implements Unbinder {
  private SafeChangePhoneSuccessActivity target;

  private View viewBtnChangeAuth;

  public SafeChangePhoneSuccessActivity_ViewBinding(SafeChangePhoneSuccessActivity target) {
    // Uses the decor view as root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SafeChangePhoneSuccessActivity_ViewBinding(final SafeChangePhoneSuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a non-Button under this id throws, and the message names both the field
    // and onClick.
    view = Utils.findRequiredView(source, R.id.btn_change_auth, "field 'btnChangeAuth' and method 'onClick'");
    target.btnChangeAuth = Utils.castView(view, R.id.btn_change_auth, "field 'btnChangeAuth'", Button.class);
    viewBtnChangeAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is not passed on, because this is the activity's only click target.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SafeChangePhoneSuccessActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChangeAuth = null;

    viewBtnChangeAuth.setOnClickListener(null);
    viewBtnChangeAuth = null;
  }
}
