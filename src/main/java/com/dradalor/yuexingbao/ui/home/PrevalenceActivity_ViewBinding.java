/*
 * Looks up the views of PrevalenceActivity's layout by id, casts each one to its declared type and
 * stores it in the activity's fields. It then wires four buttons to the activity's onClick(View)
 * through debouncing listeners. All four buttons share that one handler, so the activity tells
 * them apart by the view it receives. unbind clears every field the constructor set and detaches
 * the four listeners. It must follow construction and can run only once.
 */
package com.dradalor.yuexingbao.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dradalor.yuexingbao.R;

public class PrevalenceActivity_ViewBinding implements Unbinder {
  private PrevalenceActivity target;

  /**
   * Each button's view is held here so unbind can remove its listener after the activity's fields
   * are nulled.
   */
  private View viewBtnData;
  private View viewBtnFangyi;
  private View viewBtnForeign;
  private View viewBtnInternal;

  public PrevalenceActivity_ViewBinding(PrevalenceActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PrevalenceActivity_ViewBinding(final PrevalenceActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id, or a view of a different class, makes Utils throw
    // IllegalStateException naming the quoted field. The layout therefore has to contain all of
    // these ids with matching widget types.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_yq_back, "field 'ivBack'", ImageView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    // Two sets of nine TextViews, plain and Two-prefixed, each pair Yesterday, Number and Lei with
    // Sure, Die and Zhi. Each field maps to its own id, so renaming an id in the layout needs the
    // matching line changed here.
    target.tvYesterdaySure = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_sure, "field 'tvYesterdaySure'", TextView.class);
    target.tvNumberSure = Utils.findRequiredViewAsType(source, R.id.tv_number_sure, "field 'tvNumberSure'", TextView.class);
    target.tvLeiSure = Utils.findRequiredViewAsType(source, R.id.tv_lei_sure, "field 'tvLeiSure'", TextView.class);
    target.tvYesterdayDie = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_die, "field 'tvYesterdayDie'", TextView.class);
    target.tvNumberDie = Utils.findRequiredViewAsType(source, R.id.tv_number_die, "field 'tvNumberDie'", TextView.class);
    target.tvLeiDie = Utils.findRequiredViewAsType(source, R.id.tv_lei_die, "field 'tvLeiDie'", TextView.class);
    target.tvYesterdayZhi = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_zhi, "field 'tvYesterdayZhi'", TextView.class);
    target.tvNumberZhi = Utils.findRequiredViewAsType(source, R.id.tv_number_zhi, "field 'tvNumberZhi'", TextView.class);
    target.tvLeiZhi = Utils.findRequiredViewAsType(source, R.id.tv_lei_zhi, "field 'tvLeiZhi'", TextView.class);
    target.tvTwoNumberSure = Utils.findRequiredViewAsType(source, R.id.tv_two_number_sure, "field 'tvTwoNumberSure'", TextView.class);
    target.tvTwoLeiSure = Utils.findRequiredViewAsType(source, R.id.tv_two_lei_sure, "field 'tvTwoLeiSure'", TextView.class);
    target.tvTwoYesterdaySure = Utils.findRequiredViewAsType(source, R.id.tv_two_yesterday_sure, "field 'tvTwoYesterdaySure'", TextView.class);
    target.tvTwoNumberDie = Utils.findRequiredViewAsType(source, R.id.tv_two_number_die, "field 'tvTwoNumberDie'", TextView.class);
    target.tvTwoLeiDie = Utils.findRequiredViewAsType(source, R.id.tv_two_lei_die, "field 'tvTwoLeiDie'", TextView.class);
    target.tvTwoYesterdayDie = Utils.findRequiredViewAsType(source, R.id.tv_two_yesterday_die, "field 'tvTwoYesterdayDie'", TextView.class);
    target.tvTwoNumberZhi = Utils.findRequiredViewAsType(source, R.id.tv_two_number_zhi, "field 'tvTwoNumberZhi'", TextView.class);
    target.tvTwoLeiZhi = Utils.findRequiredViewAsType(source, R.id.tv_two_lei_zhi, "field 'tvTwoLeiZhi'", TextView.class);
    target.tvTwoYesterdayZhi = Utils.findRequiredViewAsType(source, R.id.tv_two_yesterday_zhi, "field 'tvTwoYesterdayZhi'", TextView.class);
    target.tvDataSource = Utils.findRequiredViewAsType(source, R.id.tv_data_source, "field 'tvDataSource'", TextView.class);
    target.llFangyi = Utils.findRequiredViewAsType(source, R.id.ll_fangyi, "field 'llFangyi'", LinearLayout.class);
    target.llLei = Utils.findRequiredViewAsType(source, R.id.ll_lei, "field 'llLei'", LinearLayout.class);
    target.llYesterday = Utils.findRequiredViewAsType(source, R.id.ll_yesterday, "field 'llYesterday'", LinearLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.llTwoLei = Utils.findRequiredViewAsType(source, R.id.ll_two_lei, "field 'llTwoLei'", LinearLayout.class);
    target.llTwoNumber = Utils.findRequiredViewAsType(source, R.id.ll_two_number, "field 'llTwoNumber'", LinearLayout.class);
    target.llTwoYesterday = Utils.findRequiredViewAsType(source, R.id.ll_two_yesterday, "field 'llTwoYesterday'", LinearLayout.class);
    // Field names and ids differ here and on several neighbours: scrollView is scrollView_yq,
    // ad_frl is yq_container, llYq is ll_yq_bottom_banner and ivBack is iv_yq_back. Search the
    // layout by the id, not the field name.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_yq, "field 'scrollView'", ScrollView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
    target.tvMapTitile = Utils.findRequiredViewAsType(source, R.id.tv_map_titile, "field 'tvMapTitile'", TextView.class);
    target.ivYqAdTag = Utils.findRequiredViewAsType(source, R.id.iv_yq_ad_tag, "field 'ivYqAdTag'", ImageView.class);
    target.ad_frl = Utils.findRequiredViewAsType(source, R.id.yq_container, "field 'ad_frl'", FrameLayout.class);
    // Bound as a plain View, so any widget class placed under map_line passes the cast.
    target.mapLine = Utils.findRequiredViewAsType(source, R.id.map_line, "field 'mapLine'", View.class);
    target.llYq = Utils.findRequiredViewAsType(source, R.id.ll_yq_bottom_banner, "field 'llYq'", LinearLayout.class);
    // The lookup is split into findRequiredView and castView so the untyped view can also take the
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_data, "field 'btnData' and method 'onClick'");
    target.btnData = Utils.castView(view, R.id.btn_data, "field 'btnData'", Button.class);
    viewBtnData = view;
    // p0 is the clicked button, passed on so onClick(View) can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining three buttons repeat this pattern, each with its own listener object and
    // holder field, and all call the same onClick.
    view = Utils.findRequiredView(source, R.id.btn_fangyi, "field 'btnFangYi' and method 'onClick'");
    target.btnFangYi = Utils.castView(view, R.id.btn_fangyi, "field 'btnFangYi'", Button.class);
    viewBtnFangyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_foreign, "field 'btnForeign' and method 'onClick'");
    target.btnForeign = Utils.castView(view, R.id.btn_foreign, "field 'btnForeign'", Button.class);
    viewBtnForeign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_internal, "field 'btnInternal' and method 'onClick'");
    target.btnInternal = Utils.castView(view, R.id.btn_internal, "field 'btnInternal'", Button.class);
    viewBtnInternal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrevalenceActivity target = this.target;
    // A second call finds target already null and throws, instead of failing on the nulled holder
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments run in a different order from the constructor's. Order does not matter,
    // but every bound field must appear here, or the activity keeps a reference to that view.
    target.ivBack = null;
    target.btnData = null;
    target.btnFangYi = null;
    target.btnInternal = null;
    target.btnForeign = null;
    target.llNumber = null;
    target.tvYesterdaySure = null;
    target.tvNumberSure = null;
    target.tvLeiSure = null;
    target.tvYesterdayDie = null;
    target.tvNumberDie = null;
    target.tvLeiDie = null;
    target.tvYesterdayZhi = null;
    target.tvNumberZhi = null;
    target.tvLeiZhi = null;
    target.tvTwoNumberSure = null;
    target.tvTwoLeiSure = null;
    target.tvTwoYesterdaySure = null;
    target.tvTwoNumberDie = null;
    target.tvTwoLeiDie = null;
    target.tvTwoYesterdayDie = null;
    target.tvTwoNumberZhi = null;
    target.tvTwoLeiZhi = null;
    target.tvTwoYesterdayZhi = null;
    target.tvDataSource = null;
    target.llFangyi = null;
    target.llLei = null;
    target.llYesterday = null;
    target.llBtn = null;
    target.llTwoLei = null;
    target.llTwoNumber = null;
    target.llTwoYesterday = null;
    target.scrollView = null;
    target.ivMap = null;
    target.tvMapTitile = null;
    target.ivYqAdTag = null;
    target.ad_frl = null;
    target.mapLine = null;
    target.llYq = null;

    // Listeners are removed through the held views rather than the activity's button fields, which
    // were nulled just above.
    viewBtnData.setOnClickListener(null);
    viewBtnData = null;
    viewBtnFangyi.setOnClickListener(null);
    viewBtnFangyi = null;
    viewBtnForeign.setOnClickListener(null);
    viewBtnForeign = null;
    viewBtnInternal.setOnClickListener(null);
    viewBtnInternal = null;
  }
}
