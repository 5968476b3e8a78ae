/*
 * Looks up the profile screen's views in the inflated layout, assigns them to MeFragment's fields,
 * and routes taps on five of them to the fragment's single onClick method. The lookups and casts
 * run in the constructor, so every field is set before the fragment uses it. A missing id or a
 * view of the wrong class fails binding at once with IllegalStateException. unbind clears all
 * fields and then detaches listeners through the separate *Clickable references, which are needed
 * because the fragment's fields are nulled first.
 */
package com.dradalor.yuexingbao.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.view.SettingView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a null here means the bindings were already cleared.
   */
  private MeFragment target;

  /**
   * Second references to the five tappable views, needed only by unbind.
   */
  private View tvNotLoginClickable;
  private View tvLoginTipClickable;
  private View tvExperienceNowClickable;
  private View btnLoginClickable;
  private View tvExperienceAuthClickable;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.meHead = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'meHead'", ImageView.class);
    View view;
    // Fetched once as a View, then cast for the field and reused for the listener, since this view
    // is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_not_login, "field 'tvNotLogin' and method 'onClick'");
    target.tvNotLogin = Utils.castView(view, R.id.tv_not_login, "field 'tvNotLogin'", TextView.class);
    tvNotLoginClickable = view;
    // Debounced so quick repeat taps do not each call onClick. All five listeners pass the tapped
    // view to the same method, so onClick must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_tip, "field 'tvLoginTip' and method 'onClick'");
    target.tvLoginTip = Utils.castView(view, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    tvLoginTipClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.ivRealIcon = Utils.findRequiredViewAsType(source, R.id.iv_real_icon, "field 'ivRealIcon'", ImageView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience_now, "field 'tvExperienceNow' and method 'onClick'");
    // Cast to Button, so the layout must declare a Button or a subclass at this id, or binding
    // fails.
    target.tvExperienceNow = Utils.castView(view, R.id.tv_experience_now, "field 'tvExperienceNow'", Button.class);
    tvExperienceNowClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.relReal = Utils.findRequiredViewAsType(source, R.id.rel_real, "field 'relReal'", RelativeLayout.class);
    // Five settings rows are bound as SettingView, with no click listener attached here.
    target.setNews = Utils.findRequiredViewAsType(source, R.id.set_news, "field 'setNews'", SettingView.class);
    target.setHelp = Utils.findRequiredViewAsType(source, R.id.set_help, "field 'setHelp'", SettingView.class);
    target.setUs = Utils.findRequiredViewAsType(source, R.id.set_us, "field 'setUs'", SettingView.class);
    target.setService = Utils.findRequiredViewAsType(source, R.id.set_service, "field 'setService'", SettingView.class);
    target.setSetting = Utils.findRequiredViewAsType(source, R.id.set_setting, "field 'setSetting'", SettingView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_experience_auth, "field 'tvExperienceAuth' and method 'onClick'");
    // Also cast to Button, so the same layout rule applies.
    target.tvExperienceAuth = Utils.castView(view, R.id.tv_experience_auth, "field 'tvExperienceAuth'", Button.class);
    tvExperienceAuthClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names with underscores are bound exactly as declared in MeFragment, so renaming one
    // there requires renaming it here.
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_me_bottom, "field 'iv_bottom'", ImageView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.ivMeAdTag = Utils.findRequiredViewAsType(source, R.id.iv_me_ad_tag, "field 'ivMeAdTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meHead = null;
    target.tvNotLogin = null;
    target.tvPhone = null;
    target.tvLoginTip = null;
    target.relTop = null;
    target.ivRealIcon = null;
    target.tvReal = null;
    target.tvExperienceNow = null;
    target.relReal = null;
    target.setNews = null;
    target.setHelp = null;
    target.setUs = null;
    target.setService = null;
    target.setSetting = null;
    target.btnLogin = null;
    target.tvExperienceAuth = null;
    target.iv_bottom = null;
    target.mExpressContainer = null;
    target.ll_banner = null;
    target.ivMeAdTag = null;

    // Listeners are removed through the saved references, since the fragment's fields were just
    // set to null. This drops the listeners' hold on the fragment, and taps after unbind no longer
    // reach onClick.
    tvNotLoginClickable.setOnClickListener(null);
    tvNotLoginClickable = null;
    tvLoginTipClickable.setOnClickListener(null);
    tvLoginTipClickable = null;
    tvExperienceNowClickable.setOnClickListener(null);
    tvExperienceNowClickable = null;
    btnLoginClickable.setOnClickListener(null);
    btnLoginClickable = null;
    tvExperienceAuthClickable.setOnClickListener(null);
    tvExperienceAuthClickable = null;
  }
}
