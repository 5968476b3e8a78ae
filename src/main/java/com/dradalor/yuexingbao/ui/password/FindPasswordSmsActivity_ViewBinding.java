/*
 * Wires a FindPasswordSmsActivity to its layout. The constructor finds the SMS code field, the
 * countdown view and the next button under a root view and stores them in the activity's fields.
 * Taps on the countdown view and the next button are routed to the activity's onClick(View).
 * unbind reverses this and may run only once for each binding.
 */
package com.dradalor.yuexingbao.ui.password;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class FindPasswordSmsActivity_ViewBinding implements Unbinder {
  private FindPasswordSmsActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the click listener after
   * those fields are cleared.
   */
  private View countViewRef;
  private View btnNextRef;

  public FindPasswordSmsActivity_ViewBinding(FindPasswordSmsActivity target) {
    // Searches from the window's decor view, so the content view must already be set; each
    // required lookup throws if the id is missing or the view has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordSmsActivity_ViewBinding(final FindPasswordSmsActivity target, View source) {
    this.target = target;

    View view;
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", ETextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.countView, "field 'countView' and method 'onClick'");
    target.countView = Utils.castView(view, R.id.countView, "field 'countView'", CountDownView.class);
    countViewRef = view;
    // The debouncing listener drops a tap that arrives while a previous tap is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordSmsActivity target = this.target;
    // The first call sets target to null, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSmsCode = null;
    target.countView = null;
    target.btnNext = null;

    countViewRef.setOnClickListener(null);
    countViewRef = null;
    btnNextRef.setOnClickListener(null);
    btnNextRef = null;
  }
}
