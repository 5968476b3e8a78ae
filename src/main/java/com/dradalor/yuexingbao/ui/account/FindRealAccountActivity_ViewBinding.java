/*
 * Binds the name field, the ID field and the next button of FindRealAccountActivity by id, and
 * forwards button clicks to the activity's no-argument onClick. unbind undoes this once, clearing
 * the fields and the button's listener.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class FindRealAccountActivity_ViewBinding implements Unbinder {
  private FindRealAccountActivity target;

  private View btnNextView;

  public FindRealAccountActivity_ViewBinding(FindRealAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindRealAccountActivity_ViewBinding(final FindRealAccountActivity target, View source) {
    this.target = target;

    View view;
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", ETextWithDelete.class);
    target.editRealId = Utils.findRequiredViewAsType(source, R.id.edit_real_id, "field 'editRealId'", ETextWithDelete.class);
    // The button is stored in btnAppeal but looked up by btn_next. A layout without that id makes
    // the constructor throw.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnAppeal' and method 'onClick'");
    target.btnAppeal = Utils.castView(view, R.id.btn_next, "field 'btnAppeal'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindRealAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRealName = null;
    target.editRealId = null;
    target.btnAppeal = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
