/*
 * Binds LogoutAccountActivity's tip TextView and apply-logout button from its layout and sends
 * button clicks to the activity's no-argument onClick through a debouncing listener. unbind nulls
 * both fields and detaches the listener, and it throws if called twice.
 */
package com.dradalor.yuexingbao.ui.logout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  private View viewBtnApplyLogout;

  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvSmallTip = Utils.findRequiredViewAsType(source, R.id.tv_small_tip, "field 'tvSmallTip'", TextView.class);
    // This one lookup serves both the btnLogout field and the click listener. The field name
    // differs from its id, btn_apply_logout.
    view = Utils.findRequiredView(source, R.id.btn_apply_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_apply_logout, "field 'btnLogout'", Button.class);
    viewBtnApplyLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSmallTip = null;
    target.btnLogout = null;

    // Uses the held view rather than target.btnLogout, because that field was nulled just above.
    viewBtnApplyLogout.setOnClickListener(null);
    viewBtnApplyLogout = null;
  }
}
