/*
 * Wires RealNameAuthFailActivity to its layout. Four views are looked up by id into the activity's
 * fields. The reset button and the help text both forward debounced clicks to the same
 * onClick(View), which must tell them apart by the view it receives. unbind nulls the fields,
 * removes both listeners and works only once.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class RealNameAuthFailActivity_ViewBinding implements Unbinder {
  private RealNameAuthFailActivity target;

  private View viewBtnAuthReset;
  private View viewTvAuthHelp;

  public RealNameAuthFailActivity_ViewBinding(RealNameAuthFailActivity target) {
    // The decor view is the root, so this constructor only works after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameAuthFailActivity_ViewBinding(final RealNameAuthFailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The tvAuthTip field is filled from the view with id tv_auth_info, so layout edits must keep
    // that id.
    target.tvAuthTip = Utils.findRequiredViewAsType(source, R.id.tv_auth_info, "field 'tvAuthTip'", TextView.class);
    // findRequiredView keeps the untyped view for the listener while castView gives the field its
    // Button type. A view of another class under this id throws.
    view = Utils.findRequiredView(source, R.id.btn_auth_reset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btn_auth_reset, "field 'btnReset'", Button.class);
    viewBtnAuthReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because this handler and the help-text one below call the
        // same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_help, "field 'tvAuthHelp' and method 'onClick'");
    target.tvAuthHelp = Utils.castView(view, R.id.tv_auth_help, "field 'tvAuthHelp'", TextView.class);
    viewTvAuthHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameAuthFailActivity target = this.target;
    // A repeated unbind throws here, since target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btnReset = null;
    target.tvAuthTip = null;
    target.tvAuthHelp = null;

    // Listeners are cleared through the kept view references, because the activity's fields were
    // already nulled above.
    viewBtnAuthReset.setOnClickListener(null);
    viewBtnAuthReset = null;
    viewTvAuthHelp.setOnClickListener(null);
    viewTvAuthHelp = null;
  }
}
