/*
 * Binds the tip screen's two buttons into SafeChangePhoneTipActivity's fields and sends clicks on
 * both to its onClick(View), which branches on the view id. Both views must be present in the root
 * view. The stored references let unbind remove the listeners after clearing the fields, and
 * unbind may run only once.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class SafeChangePhoneTipActivity_ViewBinding implements Unbinder {
  private SafeChangePhoneTipActivity target;

  private View safeSureViewRef;
  private View safeCancelViewRef;

  public SafeChangePhoneTipActivity_ViewBinding(SafeChangePhoneTipActivity target) {
    // Lookups start at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SafeChangePhoneTipActivity_ViewBinding(final SafeChangePhoneTipActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.safe_sure, "field 'safeSure' and method 'onClick'");
    target.safeSure = Utils.castView(view, R.id.safe_sure, "field 'safeSure'", Button.class);
    safeSureViewRef = view;
    // The listener is debounced, and the view is passed through so onClick can tell confirm from
    // cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel button is wired the same way and goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.safe_cancel, "field 'safeCancel' and method 'onClick'");
    target.safeCancel = Utils.castView(view, R.id.safe_cancel, "field 'safeCancel'", Button.class);
    safeCancelViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeChangePhoneTipActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safeSure = null;
    target.safeCancel = null;

    safeSureViewRef.setOnClickListener(null);
    safeSureViewRef = null;
    safeCancelViewRef.setOnClickListener(null);
    safeCancelViewRef = null;
  }
}
