/*
 * Binds AuthFaceTipActivity's face-auth button from a root view and sends its debounced clicks to
 * the activity's onClick(); unbind() undoes both and throws if called twice.
 */
package com.dradalor.yuexingbao.ui.qrcode;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class AuthFaceTipActivity_ViewBinding implements Unbinder {
  private AuthFaceTipActivity target;

  private View viewBtnFaceAuth;

  public AuthFaceTipActivity_ViewBinding(AuthFaceTipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthFaceTipActivity_ViewBinding(final AuthFaceTipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_face_auth, "field 'btnFaceAuth' and method 'onClick'");
    target.btnFaceAuth = Utils.castView(view, R.id.btn_face_auth, "field 'btnFaceAuth'", Button.class);
    viewBtnFaceAuth = view;
    // DebouncingOnClickListener drops further clicks until it re-enables on the main thread, so a
    // quick double tap reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuthFaceTipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFaceAuth = null;

    // The listener is removed from the view itself, because the view can outlive this binding.
    viewBtnFaceAuth.setOnClickListener(null);
    viewBtnFaceAuth = null;
  }
}
