/*
 * Looks up the register screen's views under a given root view and stores them in the activity's
 * fields. Clicks on four of them are routed to the activity's single onClick(View) through
 * debounced listeners: the code image, the countdown view, the agree icon and the register button.
 * Every lookup is required, so the constructor must run after the activity's layout is set, or it
 * fails on the first missing id. unbind() reverses the work by clearing the fields and detaching
 * the four listeners, and it may run only once.
 */
package com.dradalor.yuexingbao.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings have already been cleared.
   */
  private RegisterActivity target;

  /**
   * Kept apart from target.ivCode so that unbind can still reach the view and remove its listener
   * after the activity's fields are nulled.
   */
  private View clickIvCode;

  private View clickCountView;

  private View clickIvAgree;

  private View clickBtnRegister;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    target.tvAccountPassword = Utils.findRequiredViewAsType(source, R.id.tv_account_password, "field 'tvAccountPassword'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", ETextWithDelete.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ETextWithDelete.class);
    target.editAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_again_password, "field 'editAgainPassword'", ETextWithDelete.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", ETextWithDelete.class);
    // Looks the view up once, then both casts it into the field and gives it a listener; the
    // description text names both so a missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    clickIvCode = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap on the code
    // image does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so the activity's onClick can tell the four sources apart
        // by their ids.
        target.onClick(p0);
      }
    });
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", ETextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.countView, "field 'countDownView' and method 'onClick'");
    target.countDownView = Utils.castView(view, R.id.countView, "field 'countDownView'", CountDownView.class);
    clickCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smsCodeLine = Utils.findRequiredView(source, R.id.sms_code_line, "field 'smsCodeLine'");
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    clickIvAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    // The btn_register id is stored in the field btnLogin; the description strings use the field
    // name.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_register, "field 'btnLogin'", Button.class);
    clickBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call fails at the check above.
    this.target = null;

    target.tvWelcome = null;
    target.tvAccountPassword = null;
    target.editPhone = null;
    target.editPassword = null;
    target.editAgainPassword = null;
    target.editCode = null;
    target.ivCode = null;
    target.editSmsCode = null;
    target.countDownView = null;
    target.smsCodeLine = null;
    target.ivAgree = null;
    target.tvLink = null;
    target.btnLogin = null;

    // Removing listeners drops the anonymous listeners' references to the activity, so the views
    // no longer keep it alive.
    clickIvCode.setOnClickListener(null);
    clickIvCode = null;
    clickCountView.setOnClickListener(null);
    clickCountView = null;
    clickIvAgree.setOnClickListener(null);
    clickIvAgree = null;
    clickBtnRegister.setOnClickListener(null);
    clickBtnRegister = null;
  }
}
