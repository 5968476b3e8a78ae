/*
 * Attaches FindAccountPhoneActivity's fields to views by id and sends clicks on the continue and
 * bind-phone buttons to onClick(View), which tells them apart by id. The one-argument constructor
 * searches the window's decor view. unbind nulls the fields and detaches the listeners, and throws
 * if called a second time.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class FindAccountPhoneActivity_ViewBinding implements Unbinder {
  private FindAccountPhoneActivity target;

  /**
   * Kept only so unbind can remove these buttons' listeners.
   */
  private View btnContinueUsedView;
  private View btnBindPhoneView;

  public FindAccountPhoneActivity_ViewBinding(FindAccountPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindAccountPhoneActivity_ViewBinding(final FindAccountPhoneActivity target, View source) {
    this.target = target;

    View view;
    // tvPhone gets no listener, so unbind only has to null it.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_continue_used, "field 'btnContinueUsed' and method 'onClick'");
    target.btnContinueUsed = Utils.castView(view, R.id.btn_continue_used, "field 'btnContinueUsed'", Button.class);
    btnContinueUsedView = view;
    // Clicks that follow too closely on the last one are dropped, so one tap cannot open login
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_phone, "field 'btnBindPhone' and method 'onClick'");
    target.btnBindPhone = Utils.castView(view, R.id.btn_bind_phone, "field 'btnBindPhone'", Button.class);
    btnBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindAccountPhoneActivity target = this.target;
    // target is nulled on the first call, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.btnContinueUsed = null;
    target.btnBindPhone = null;

    btnContinueUsedView.setOnClickListener(null);
    btnContinueUsedView = null;
    btnBindPhoneView.setOnClickListener(null);
    btnBindPhoneView = null;
  }
}
