/*
 * Looks up the camera SurfaceView and submit button in LogoutFaceActivity's views, stores them in
 * its fields and sends button clicks to its no-argument onClick; unbind reverses all of it. A
 * second unbind throws, because target is null by then.
 */
package com.dradalor.yuexingbao.ui.face;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class LogoutFaceActivity_ViewBinding implements Unbinder {
  private LogoutFaceActivity target;

  private View viewSubmitFace;

  public LogoutFaceActivity_ViewBinding(LogoutFaceActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutFaceActivity_ViewBinding(final LogoutFaceActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.submit_face, "field 'submitFace' and method 'onClick'");
    target.submitFace = Utils.castView(view, R.id.submit_face, "field 'submitFace'", Button.class);
    viewSubmitFace = view;
    // Ignores repeat taps until the main thread has handled the first, so a quick double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.submitFace = null;

    viewSubmitFace.setOnClickListener(null);
    viewSubmitFace = null;
  }
}
