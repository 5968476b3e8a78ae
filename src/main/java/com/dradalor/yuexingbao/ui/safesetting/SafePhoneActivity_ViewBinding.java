/*
 * Binds SafePhoneActivity's phone text view and change button. Only the button gets a listener,
 * and its debounced clicks go to the no-argument onClick. unbind may run once; it clears both
 * fields before detaching the listener.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class SafePhoneActivity_ViewBinding implements Unbinder {
  private SafePhoneActivity target;

  private View viewBtnSafeChange;

  public SafePhoneActivity_ViewBinding(SafePhoneActivity target) {
    // The lookups use the decor view, so they need the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public SafePhoneActivity_ViewBinding(final SafePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Display only: it gets no listener, so this view is not kept for unbind.
    target.tvSafePhone = Utils.findRequiredViewAsType(source, R.id.tv_safe_phone, "field 'tvSafePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_safe_change, "field 'btnSafeChange' and method 'onClick'");
    target.btnSafeChange = Utils.castView(view, R.id.btn_safe_change, "field 'btnSafeChange'", Button.class);
    viewBtnSafeChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed on, since the button is the only click source.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SafePhoneActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSafePhone = null;
    target.btnSafeChange = null;

    viewBtnSafeChange.setOnClickListener(null);
    viewBtnSafeChange = null;
  }
}
