/*
 * Connects the views of the FindNewPhoneActivity layout to the activity's fields and sends clicks
 * on three of them to its onClick(View). The constructor finds each view by id under the given
 * root and fails if a view is absent or has the wrong type. It also keeps the three clickable
 * views, so unbind can later detach their listeners. unbind can run once after the constructor: it
 * nulls the activity's fields and the listeners, and a second call throws.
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

public class FindNewPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private FindNewPhoneActivity target;

  /**
   * ivCodeView, countViewView and btnNextView keep the clickable views so unbind can still remove
   * their listeners after the activity's own fields are cleared.
   */
  private View ivCodeView;

  private View countViewView;

  private View btnNextView;

  public FindNewPhoneActivity_ViewBinding(FindNewPhoneActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindNewPhoneActivity_ViewBinding(final FindNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.editNewPhone = Utils.findRequiredViewAsType(source, R.id.edit_new_phone, "field 'editNewPhone'", ETextWithDelete.class);
    target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", ETextWithDelete.class);
    target.editNewAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_again_password, "field 'editNewAgainPassword'", ETextWithDelete.class);
    target.editNewCode = Utils.findRequiredViewAsType(source, R.id.edit_new_code, "field 'editNewCode'", ETextWithDelete.class);
    // findRequiredView throws if the id is missing. The message names both the field and the click
    // method, so either use is reported.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // Each of the three listeners passes the clicked view on, so the activity's onClick(View) must
    // tell them apart by id. DebouncingOnClickListener ignores further clicks until the current
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editNewSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_new_sms_code, "field 'editNewSmsCode'", ETextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.countView, "field 'countView' and method 'onClick'");
    target.countView = Utils.castView(view, R.id.countView, "field 'countView'", CountDownView.class);
    countViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindNewPhoneActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNewPhone = null;
    target.editNewPassword = null;
    target.editNewAgainPassword = null;
    target.editNewCode = null;
    target.ivCode = null;
    target.editNewSmsCode = null;
    target.countView = null;
    target.btnNext = null;

    // Listeners are detached before the references are dropped, because the anonymous listeners
    // capture the activity and would otherwise stay attached to the views.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    countViewView.setOnClickListener(null);
    countViewView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
