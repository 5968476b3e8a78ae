/*
 * Binds HwScanActivity's rim and backImg views by id from a root view and routes debounced taps on
 * the back image to the activity's no-argument onClick. unbind reverses this and may be called
 * only once.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class HwScanActivity_ViewBinding implements Unbinder {
  private HwScanActivity target;

  private View viewBackImg;

  public HwScanActivity_ViewBinding(HwScanActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HwScanActivity_ViewBinding(final HwScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field if no view with that id is in the tree.
    target.rim = Utils.findRequiredViewAsType(source, R.id.rim, "field 'rim'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HwScanActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.rim = null;

    // Detaching the listener drops the view's last link to the activity.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
