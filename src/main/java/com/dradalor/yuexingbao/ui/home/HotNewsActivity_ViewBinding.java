/*
 * Connects HotNewsActivity's banner, tab layout and pager fields to the views with ids banner_hot,
 * tabLayout and vp_2, and nulls all three on unbind. findRequiredViewAsType looks each view up
 * under source and casts it to the given class. The quoted field name is used in its error message
 * if the lookup fails.
 */
package com.dradalor.yuexingbao.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.widget.LazyViewPager;
import com.youth.banner.Banner;

public class HotNewsActivity_ViewBinding implements Unbinder {
  private HotNewsActivity target;

  @UiThread
  public HotNewsActivity_ViewBinding(HotNewsActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotNewsActivity_ViewBinding(HotNewsActivity target, View source) {
    this.target = target;

    target.bannerHot = Utils.findRequiredViewAsType(source, R.id.banner_hot, "field 'bannerHot'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'viewPager'", LazyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNewsActivity target = this.target;
    // Nulling target right after this check makes unbind single-use, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHot = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
