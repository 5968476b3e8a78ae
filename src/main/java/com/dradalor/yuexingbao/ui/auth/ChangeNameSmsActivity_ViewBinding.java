/*
 * Binds ChangeNameSmsActivity's next button, phone and code fields and countdown view by id under
 * a root view. Clicks on the next button and the countdown view go to the activity's onClick
 * through debouncing listeners. The two clickable views are kept so unbind can detach their
 * listeners; unbind clears the activity's fields and throws if it is called a second time.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.CountDownView;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class ChangeNameSmsActivity_ViewBinding implements Unbinder {
  private ChangeNameSmsActivity target;

  private View btnNextClickView;

  private View countViewClickView;

  public ChangeNameSmsActivity_ViewBinding(ChangeNameSmsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameSmsActivity_ViewBinding(final ChangeNameSmsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editChangePhone = Utils.findRequiredViewAsType(source, R.id.edit_change_phone, "field 'editChangePhone'", ETextWithDelete.class);
    // The countdown view is both a field and a click source, so it is looked up once, cast, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.countView, "field 'countView' and method 'onClick'");
    target.countView = Utils.castView(view, R.id.countView, "field 'countView'", CountDownView.class);
    countViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editChangeCode = Utils.findRequiredViewAsType(source, R.id.edit_change_code, "field 'editChangeCode'", ETextWithDelete.class);
  }

  @Override
  public void unbind() {
    ChangeNameSmsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.editChangePhone = null;
    target.countView = null;
    target.editChangeCode = null;

    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    countViewClickView.setOnClickListener(null);
    countViewClickView = null;
  }
}
