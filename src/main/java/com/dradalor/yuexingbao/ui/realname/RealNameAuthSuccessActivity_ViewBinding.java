/*
 * Binds RealNameAuthSuccessActivity's next button and back image and sends debounced clicks from
 * both to its onClick(View), which tells them apart by the view passed in. unbind clears the two
 * fields and both listeners, and throws if repeated.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class RealNameAuthSuccessActivity_ViewBinding implements Unbinder {
  private RealNameAuthSuccessActivity target;

  private View viewBtnNext;
  private View viewIvBack;

  public RealNameAuthSuccessActivity_ViewBinding(RealNameAuthSuccessActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthSuccessActivity_ViewBinding(final RealNameAuthSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required: a missing id, or a view that is not a Button here, throws while the
    // activity is being bound.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the same method as the back image below, so the clicked view is the only way
        // to know which one fired.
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
    RealNameAuthSuccessActivity target = this.target;
    // Only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnNext = null;

    // Uses the retained view references, since the activity's fields were nulled just before.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
