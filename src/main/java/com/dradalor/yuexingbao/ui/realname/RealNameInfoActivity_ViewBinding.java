/*
 * Connects RealNameInfoActivity to its layout. The name and ID inputs are bound as ETextWithDelete
 * fields without listeners. The next button and the back image feed debounced clicks into one
 * onClick(View). unbind, allowed once, nulls all four fields and then detaches both listeners.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class RealNameInfoActivity_ViewBinding implements Unbinder {
  private RealNameInfoActivity target;

  private View viewBtnNext;
  private View viewIvBack;

  public RealNameInfoActivity_ViewBinding(RealNameInfoActivity target) {
    // Looks views up from the window's decor view, which holds them only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameInfoActivity_ViewBinding(final RealNameInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each input must be an ETextWithDelete in the layout; another class under these ids throws
    // while binding.
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'editRealName'", ETextWithDelete.class);
    target.editRealId = Utils.findRequiredViewAsType(source, R.id.edit_real_id, "field 'editRealId'", ETextWithDelete.class);
    // The description string names the field and the method, so a missing view reports both in its
    // exception.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves the back image below, so onClick must branch on the view it
        // receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameInfoActivity target = this.target;
    // Guards against a second unbind: target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnNext = null;
    target.editRealName = null;
    target.editRealId = null;

    // Listeners are removed so the views no longer hold the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
