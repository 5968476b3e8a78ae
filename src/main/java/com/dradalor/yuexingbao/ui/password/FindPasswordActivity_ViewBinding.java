/*
 * Binds FindPasswordActivity's two input fields, captcha image and next button from a view tree,
 * and routes clicks on the image and the button to the activity's onClick. Each lookup throws if
 * its view is missing or has the wrong type. unbind clears all four fields and both listeners, and
 * it throws if run a second time.
 */
package com.dradalor.yuexingbao.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.ETextWithDelete;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * Captcha image, held so that unbind can remove its listener.
   */
  private View view7f0801ab;

  /**
   * Next button, held so that unbind can remove its listener.
   */
  private View view7f0800a3;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPasswordPhone = Utils.findRequiredViewAsType(source, R.id.edit_password_phone, "field 'editPasswordPhone'", ETextWithDelete.class);
    target.editPasswordCode = Utils.findRequiredViewAsType(source, R.id.edit_password_code, "field 'editPasswordCode'", ETextWithDelete.class);
    // The image is both a bound field and a click target, so it is found once and the same view
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onClick'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view7f0801ab = view;
    // Debounced so that quick repeated taps do not each reach onClick, which would otherwise fetch
    // several captchas in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0800a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPasswordPhone = null;
    target.editPasswordCode = null;
    target.ivCode = null;
    target.btnNext = null;

    view7f0801ab.setOnClickListener(null);
    view7f0801ab = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
  }
}
