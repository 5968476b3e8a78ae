/*
 * Binds SafeChangePhoneActivity's views from a root view into the activity's fields. Clicks on the
 * code image, the countdown view and the next button all go to the activity's single
 * onClick(View). The constructor looks up each view by id and fails at once if one is missing. It
 * keeps the three clickable views so unbind can detach their listeners later. unbind may run only
 * once after binding; a second call throws.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class SafeChangePhoneActivity_ViewBinding implements Unbinder {
  private SafeChangePhoneActivity target;

  /**
   * Views that were given click listeners are kept here only so unbind can clear those listeners;
   * the target's fields are nulled separately.
   */
  private View ivCodeViewRef;
  private View countViewRef;
  private View btnNextViewRef;

  public SafeChangePhoneActivity_ViewBinding(SafeChangePhoneActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SafeChangePhoneActivity_ViewBinding(final SafeChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // string only names the field in that error.
    target.safeNewPhone = Utils.findRequiredViewAsType(source, R.id.safe_new_phone, "field 'safeNewPhone'", ETextWithDelete.class);
    target.safeNewCode = Utils.findRequiredViewAsType(source, R.id.safe_new_code, "field 'safeNewCode'", ETextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeViewRef = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps reach onClick once; the clicked view is passed on so onClick can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.safeSmsCode = Utils.findRequiredViewAsType(source, R.id.safe_sms_code, "field 'safeSmsCode'", ETextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.countView, "field 'countView' and method 'onClick'");
    target.countView = Utils.castView(view, R.id.countView, "field 'countView'", CountDownView.class);
    countViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeChangePhoneActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.safeNewPhone = null;
    target.safeNewCode = null;
    target.ivCode = null;
    target.safeSmsCode = null;
    target.countView = null;
    target.btnNext = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    ivCodeViewRef.setOnClickListener(null);
    ivCodeViewRef = null;
    countViewRef.setOnClickListener(null);
    countViewRef = null;
    btnNextViewRef.setOnClickListener(null);
    btnNextViewRef = null;
  }
}
