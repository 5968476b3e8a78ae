/*
 * Connects AuthQrcodeActivity's annotated fields to views found by id under a root view, and
 * forwards clicks on the back, ID-code and change-name views to the activity's onClick. The
 * constructor looks up every required view, and ButterKnife's Utils fails if an id is missing or
 * the view has the wrong type. The three clickable views are kept so unbind can detach their
 * listeners. unbind may run once; a second call throws.
 */
package com.dradalor.yuexingbao.ui.auth;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;

public class AuthQrcodeActivity_ViewBinding implements Unbinder {
  private AuthQrcodeActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View ivBackClickView;

  private View btnIdClickView;

  private View btnChangeNameClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * before binding.
   */
  public AuthQrcodeActivity_ViewBinding(AuthQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthQrcodeActivity_ViewBinding(final AuthQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for ButterKnife's error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener filters out clicks that repeat in quick succession and then hands
    // the click to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.ivAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_icon, "field 'ivAuthIcon'", ImageView.class);
    target.tvAuthName = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'tvAuthName'", TextView.class);
    target.tvExperienceAuth = Utils.findRequiredViewAsType(source, R.id.tv_experience_auth, "field 'tvExperienceAuth'", Button.class);
    target.tvXu = Utils.findRequiredViewAsType(source, R.id.tv_xu, "field 'tvXu'", TextView.class);
    target.tvAuthIdInfo = Utils.findRequiredViewAsType(source, R.id.tv_auth_id_info, "field 'tvAuthIdInfo'", TextView.class);
    target.tvAuthId = Utils.findRequiredViewAsType(source, R.id.tv_auth_id, "field 'tvAuthId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_id, "field 'btnId' and method 'onClick'");
    target.btnId = Utils.castView(view, R.id.btn_id, "field 'btnId'", Button.class);
    btnIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvQrcodeTip = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_tip, "field 'tvQrcodeTip'", TextView.class);
    target.relReal = Utils.findRequiredViewAsType(source, R.id.rel_real, "field 'relReal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_auth_name, "field 'btnChangeName' and method 'onClick'");
    target.btnChangeName = Utils.castView(view, R.id.btn_auth_name, "field 'btnChangeName'", Button.class);
    btnChangeNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthQrcodeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relTop = null;
    target.ivAuthIcon = null;
    target.tvAuthName = null;
    target.tvExperienceAuth = null;
    target.tvXu = null;
    target.tvAuthIdInfo = null;
    target.tvAuthId = null;
    target.btnId = null;
    target.ivQrcode = null;
    target.tvQrcodeTip = null;
    target.relReal = null;
    target.btnChangeName = null;

    // Removing the listeners means the views no longer reach the activity through its onClick
    // after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btnIdClickView.setOnClickListener(null);
    btnIdClickView = null;
    btnChangeNameClickView.setOnClickListener(null);
    btnChangeNameClickView = null;
  }
}
