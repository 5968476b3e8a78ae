/*
 * Connects PrivacyAgreementActivity's annotated fields to the views found under a layout root, and
 * routes clicks on not_btn and agree_btn to its onViewClicked. The constructor looks up each view
 * by id, and a missing view or one of the wrong type makes it fail at once. unbind reverses the
 * work: it nulls every field and detaches the two click listeners, which is why those two button
 * views are also kept here. A binding can be cleared only once; a second unbind throws.
 */
package com.dradalor.yuexingbao.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.utils.X5WebView;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, and that null is how unbind
   * detects a second call.
   */
  private PrivacyAgreementActivity target;

  /**
   * Holds the not_btn view so unbind can remove its listener later.
   */
  private View view2131296636;

  /**
   * Holds the agree_btn view so unbind can remove its listener later.
   */
  private View view2131296292;

  @UiThread
  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class. The
    // quoted text names the field in that error message.
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.tvAgreeTitle = Utils.findRequiredViewAsType(source, R.id.tv_agree_title, "field 'tvAgreeTitle'", TextView.class);
    target.ivStorage = Utils.findRequiredViewAsType(source, R.id.iv_storage, "field 'ivStorage'", ImageView.class);
    target.tvStorageTitle = Utils.findRequiredViewAsType(source, R.id.tv_storage_title, "field 'tvStorageTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_photo_title, "field 'tvPhotoTitle'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    // The button is first fetched as a plain View because the same object is needed for both the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.not_btn, "field 'notBtn' and method 'onViewClicked'");
    target.notBtn = Utils.castView(view, R.id.not_btn, "field 'notBtn'", Button.class);
    view2131296636 = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_btn, "field 'agreeBtn' and method 'onViewClicked'");
    target.agreeBtn = Utils.castView(view, R.id.agree_btn, "field 'agreeBtn'", Button.class);
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.x5Webview = Utils.findRequiredViewAsType(source, R.id.full_web_webview, "field 'x5Webview'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAgree = null;
    target.tvAgreeTitle = null;
    target.ivStorage = null;
    target.tvStorageTitle = null;
    target.ivPhoto = null;
    target.tvPhotoTitle = null;
    target.ivLocation = null;
    target.tvLocationTitle = null;
    target.llPermission = null;
    target.notBtn = null;
    target.agreeBtn = null;
    target.llBottom = null;
    target.x5Webview = null;

    // Clearing the listeners stops the buttons from keeping references into the released activity.
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
