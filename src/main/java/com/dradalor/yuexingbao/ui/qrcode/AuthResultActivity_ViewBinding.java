/*
 * Binds an AuthResultActivity to its layout. The bound views are the result icon, two tip views,
 * the open button, the ad container, the auth banner and the ad tag. Taps on the open button call
 * the activity's no-argument onClick. unbind clears all seven fields and the button listener, and
 * throws if it is called a second time.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class AuthResultActivity_ViewBinding implements Unbinder {
  private AuthResultActivity target;

  /**
   * Only the open button keeps a raw reference, because it is the only view given a listener here.
   */
  private View btnOpenNetRef;

  public AuthResultActivity_ViewBinding(AuthResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthResultActivity_ViewBinding(final AuthResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvOpenTip = Utils.findRequiredViewAsType(source, R.id.tv_open_tip, "field 'tvOpenTip'", TextView.class);
    // tvSmallTip is looked up as a Button, so the view with this id must be a Button or a subclass
    // of it, or binding throws.
    target.tvSmallTip = Utils.findRequiredViewAsType(source, R.id.tv_small_tip, "field 'tvSmallTip'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_open_net, "field 'btnOpenNet' and method 'onClick'");
    target.btnOpenNet = Utils.castView(view, R.id.btn_open_net, "field 'btnOpenNet'", Button.class);
    btnOpenNetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the activity's handler takes no argument.
        target.onClick();
      }
    });
    target.ad_frl = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'ad_frl'", FrameLayout.class);
    target.llAuth = Utils.findRequiredViewAsType(source, R.id.ll_auth_banner, "field 'llAuth'", LinearLayout.class);
    target.ivQrcodeAdTag = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_ad_tag, "field 'ivQrcodeAdTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuthResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpen = null;
    target.tvOpenTip = null;
    target.tvSmallTip = null;
    target.btnOpenNet = null;
    target.ad_frl = null;
    target.llAuth = null;
    target.ivQrcodeAdTag = null;

    // The listener is removed through the saved reference, because the btnOpenNet field on the
    // activity was already nulled above.
    btnOpenNetRef.setOnClickListener(null);
    btnOpenNetRef = null;
  }
}
