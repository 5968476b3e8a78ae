/*
 * Binds RealNameUpLoadPictureActivity's five views. ivPhoto and ivBlue are display-only, while the
 * back image, the photo frame and the next button each forward debounced clicks to one
 * onClick(View), which must branch on the view it is given. The three clickable views are also
 * kept here so that unbind can remove their listeners after nulling the activity's fields. A
 * second unbind throws.
 */
package com.dradalor.yuexingbao.ui.realname;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class RealNameUpLoadPictureActivity_ViewBinding implements Unbinder {
  private RealNameUpLoadPictureActivity target;

  private View viewIvBack;
  private View viewFrlPhoto;
  private View viewBtnNext;

  public RealNameUpLoadPictureActivity_ViewBinding(RealNameUpLoadPictureActivity target) {
    // The window's decor view is the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameUpLoadPictureActivity_ViewBinding(final RealNameUpLoadPictureActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views: they get no listener and are not kept for unbind.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivBlue = Utils.findRequiredViewAsType(source, R.id.iv_blue, "field 'ivBlue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The photo's tap target is the frame, bound as a FrameLayout; ivPhoto inside it gets no
    // listener here.
    view = Utils.findRequiredView(source, R.id.frl_photo, "field 'frlPhoto' and method 'onClick'");
    target.frlPhoto = Utils.castView(view, R.id.frl_photo, "field 'frlPhoto'", FrameLayout.class);
    viewFrlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the frame itself, which is how onClick tells this tap from the back and next taps.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameUpLoadPictureActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.frlPhoto = null;
    target.btnNext = null;
    target.ivPhoto = null;
    target.ivBlue = null;

    // Each kept view loses its listener before its reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewFrlPhoto.setOnClickListener(null);
    viewFrlPhoto = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
