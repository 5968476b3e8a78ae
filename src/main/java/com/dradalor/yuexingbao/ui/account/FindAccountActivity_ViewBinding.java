/*
 * Binds FindAccountActivity's appeal button to its btnAppeal field and click handler, and undoes
 * the binding in unbind.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class FindAccountActivity_ViewBinding implements Unbinder {
  private FindAccountActivity target;

  private View viewBtnAppeal;

  public FindAccountActivity_ViewBinding(FindAccountActivity target) {
    // Uses the window's decor view as the root for looking up the button.
    this(target, target.getWindow().getDecorView());
  }

  public FindAccountActivity_ViewBinding(final FindAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks btn_appeal, and castView throws if that view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_appeal, "field 'btnAppeal' and method 'onClick'");
    target.btnAppeal = Utils.castView(view, R.id.btn_appeal, "field 'btnAppeal'", Button.class);
    viewBtnAppeal = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onClick runs once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindAccountActivity target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAppeal = null;

    viewBtnAppeal.setOnClickListener(null);
    viewBtnAppeal = null;
  }
}
