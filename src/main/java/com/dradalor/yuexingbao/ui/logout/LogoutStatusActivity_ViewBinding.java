/*
 * Binds the status screen's success icon, two text views and one button into the activity's
 * fields. It routes debounced taps on the button to the activity's no-argument onClick(). unbind()
 * may run once; it clears the fields and removes the button listener.
 */
package com.dradalor.yuexingbao.ui.logout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class LogoutStatusActivity_ViewBinding implements Unbinder {
  private LogoutStatusActivity target;

  private View clickBtnChangeAuth;

  public LogoutStatusActivity_ViewBinding(LogoutStatusActivity target) {
    // Defaults the root to the window's decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutStatusActivity_ViewBinding(final LogoutStatusActivity target, View source) {
    this.target = target;

    View view;
    target.ivSuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_success_icon, "field 'ivSuccessIcon'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvChangeAuth = Utils.findRequiredViewAsType(source, R.id.tv_change_auth, "field 'tvChangeAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_auth, "field 'btnChangeAuth' and method 'onClick'");
    target.btnChangeAuth = Utils.castView(view, R.id.btn_change_auth, "field 'btnChangeAuth'", Button.class);
    clickBtnChangeAuth = view;
    // Repeat taps in quick succession are suppressed, so the handler is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no view, because this button is its only source.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutStatusActivity target = this.target;
    // A second call throws rather than touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSuccessIcon = null;
    target.tvSuccess = null;
    target.tvChangeAuth = null;
    target.btnChangeAuth = null;

    // Detaching the listener releases its reference to the activity.
    clickBtnChangeAuth.setOnClickListener(null);
    clickBtnChangeAuth = null;
  }
}
