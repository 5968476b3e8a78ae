/*
 * Binds ChangeRealNameActivity's change-name button to its btnChangeName field and its no-argument
 * onClick, and releases both in unbind.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class ChangeRealNameActivity_ViewBinding implements Unbinder {
  private ChangeRealNameActivity target;

  private View viewBtnChangeName;

  public ChangeRealNameActivity_ViewBinding(ChangeRealNameActivity target) {
    // Uses the activity window's decor view as the root for looking up the button.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeRealNameActivity_ViewBinding(final ChangeRealNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks btn_change_name, and castView throws if that
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_change_name, "field 'btnChangeName' and method 'onClick'");
    target.btnChangeName = Utils.castView(view, R.id.btn_change_name, "field 'btnChangeName'", Button.class);
    viewBtnChangeName = view;
    // The debouncing listener ignores taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRealNameActivity target = this.target;
    // Because the target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChangeName = null;

    viewBtnChangeName.setOnClickListener(null);
    viewBtnChangeName = null;
  }
}
