package com.dradalor.yuexingbao.ui.password;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class FindPasswordRealNameActivity_ViewBinding implements Unbinder {
  private FindPasswordRealNameActivity target;

  private View viewBtnNext;

  public FindPasswordRealNameActivity_ViewBinding(FindPasswordRealNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordRealNameActivity_ViewBinding(final FindPasswordRealNameActivity target, View source) {
    this.target = target;

    View view;
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", ETextWithDelete.class);
    target.editRealId = Utils.findRequiredViewAsType(source, R.id.edit_real_id, "field 'editRealId'", ETextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordRealNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.editRealName = null;
    target.editRealId = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
