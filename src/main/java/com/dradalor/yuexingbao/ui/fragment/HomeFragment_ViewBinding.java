/*
 * Looks up the home screen's views in the inflated layout, stores them in the fragment's fields,
 * and wires six containers so that taps reach the fragment's single onClick handler. The
 * constructor does all the binding, so it must finish before the fragment reads any of these
 * fields. unbind reverses the work so the fragment and the views can be released separately. The
 * *Clickable fields keep a second reference to each tappable view because unbind nulls the
 * fragment's fields before it detaches the listeners.
 */
package com.dradalor.yuexingbao.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalor.yuexingbao.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener from this view after target.llLocation has already
   * been cleared.
   */
  private View llLocationClickable;
  private View relScanClickable;
  private View llTodayClickable;
  private View llYiqingClickable;
  private View llHotClickable;
  private View llBottomBannerClickable;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each findRequired lookup throws IllegalStateException, quoting the field description, if the
    // id is absent from source or the view is not of the requested class. A layout change that
    // drops or retypes one of these ids therefore fails here, not later in the fragment.
    target.bannerTop = Utils.findRequiredViewAsType(source, R.id.banner_top, "field 'bannerTop'", Banner.class);
    View view;
    // The same view serves as a field and as a click source, so it is fetched once as a plain
    // View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationClickable = view;
    // Debounced so that a burst of taps does not call onClick repeatedly. Every tappable view here
    // forwards the clicked View to the same method, so onClick must tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_scan, "field 'relScan' and method 'onClick'");
    target.relScan = Utils.castView(view, R.id.rel_scan, "field 'relScan'", RelativeLayout.class);
    relScanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today, "field 'llToday' and method 'onClick'");
    target.llToday = Utils.castView(view, R.id.ll_today, "field 'llToday'", LinearLayout.class);
    llTodayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yiqing, "field 'llYiqing' and method 'onClick'");
    target.llYiqing = Utils.castView(view, R.id.ll_yiqing, "field 'llYiqing'", LinearLayout.class);
    llYiqingClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onClick'");
    target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    llHotClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_bottom_banner, "field 'llBottomBanner' and method 'onClick'");
    target.llBottomBanner = Utils.castView(view, R.id.ll_home_bottom_banner, "field 'llBottomBanner'", LinearLayout.class);
    llBottomBannerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are plain fields with no click handling, so no extra reference is
    // kept for them.
    target.frlContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'frlContainer'", FrameLayout.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivTianqi = Utils.findRequiredViewAsType(source, R.id.iv_tianqi, "field 'ivTianqi'", ImageView.class);
    target.ivHomeAdTag = Utils.findRequiredViewAsType(source, R.id.iv_home_ad_tag, "field 'ivHomeAdTag'", ImageView.class);
    target.tvHomeCity = Utils.findRequiredViewAsType(source, R.id.tv_home_city, "field 'tvHomeCity'", TextView.class);
    target.tvHomeGanTan = Utils.findRequiredViewAsType(source, R.id.tv_home_gantan, "field 'tvHomeGanTan'", TextView.class);
    target.tvHomeTianqi = Utils.findRequiredViewAsType(source, R.id.tv_home_tianqi, "field 'tvHomeTianqi'", TextView.class);
    target.tvHomeToday = Utils.findRequiredViewAsType(source, R.id.tv_home_today, "field 'tvHomeToday'", TextView.class);
    // The field tvHomeHistory is bound to the id tv_home_history_first, and a rename of either
    // must keep this pairing.
    target.tvHomeHistory = Utils.findRequiredViewAsType(source, R.id.tv_home_history_first, "field 'tvHomeHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerTop = null;
    target.llLocation = null;
    target.relScan = null;
    target.llToday = null;
    target.llYiqing = null;
    target.llHot = null;
    target.llBottomBanner = null;
    target.frlContainer = null;
    target.ivBottom = null;
    target.ivTianqi = null;
    target.ivHomeAdTag = null;
    target.tvHomeCity = null;
    target.tvHomeGanTan = null;
    target.tvHomeTianqi = null;
    target.tvHomeToday = null;
    target.tvHomeHistory = null;

    // Detaching the listeners drops the anonymous classes' hold on the fragment, so the view tree
    // no longer keeps the fragment reachable. A tap arriving after unbind no longer reaches
    // onClick.
    llLocationClickable.setOnClickListener(null);
    llLocationClickable = null;
    relScanClickable.setOnClickListener(null);
    relScanClickable = null;
    llTodayClickable.setOnClickListener(null);
    llTodayClickable = null;
    llYiqingClickable.setOnClickListener(null);
    llYiqingClickable = null;
    llHotClickable.setOnClickListener(null);
    llHotClickable = null;
    llBottomBannerClickable.setOnClickListener(null);
    llBottomBannerClickable = null;
  }
}
