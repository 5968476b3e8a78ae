/*
 * Attaches BindPhoneActivity's annotated fields to views found by id and routes clicks on the
 * captcha image, the countdown view and the bind button to the activity's single onClick. The
 * one-argument constructor searches the window's decor view, so the layout must already be set
 * when binding happens. unbind clears the fields and listeners and may run only once.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Clickable views are kept here only so that unbind can detach their listeners.
   */
  private View ivBindCodeView;
  private View countViewView;
  private View btnBindView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, naming
    // both the field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_bind_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_bind_code, "field 'ivCode'", ImageView.class);
    ivBindCodeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not send two captcha requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eTBind = Utils.findRequiredViewAsType(source, R.id.edit_bind_phone, "field 'eTBind'", ETextWithDelete.class);
    target.eTBindCode = Utils.findRequiredViewAsType(source, R.id.edit_bind_code, "field 'eTBindCode'", ETextWithDelete.class);
    target.eTSms = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'eTSms'", ETextWithDelete.class);
    // The countdown view is both a field and a click target; its clicks reach onClick, which
    // decides whether to request an SMS code.
    view = Utils.findRequiredView(source, R.id.countView, "field 'countDownView' and method 'onClick'");
    target.countDownView = Utils.castView(view, R.id.countView, "field 'countDownView'", CountDownView.class);
    countViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_bind, "field 'btnSure'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.eTBind = null;
    target.eTBindCode = null;
    target.eTSms = null;
    target.countDownView = null;
    target.btnSure = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    ivBindCodeView.setOnClickListener(null);
    ivBindCodeView = null;
    countViewView.setOnClickListener(null);
    countViewView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
