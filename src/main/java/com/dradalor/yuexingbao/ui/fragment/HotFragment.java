/*
 * Shows a paged, pull-to-refresh list of news items for one category and opens a detail web page
 * when an item is tapped. Each time the fragment becomes visible, or a sticky event changes the
 * category, page resets to 1. requestHotList then asks the presenter for that page and for the
 * banner flag, and the presenter answers through showNewsReport and showHotTopBanner. Pages
 * accumulate in newsList, which the lazily created adapter reads directly, so the list object is
 * mutated in place and never replaced.
 */
package com.dradalor.yuexingbao.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.dradalor.yuexingbao.presenter.NewsReportPresenter;
import com.dradalor.yuexingbao.ui.adapter.HotNewsAdapter;
import com.dradalor.yuexingbao.ui.adapter.NewsReportAdapter;
import com.dradalor.yuexingbao.view.INewsReportView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseFragment;
import com.telrivia.baselibrary.bean.BottomBannerBean;
import com.telrivia.baselibrary.bean.NewsReportBean;
import com.telrivia.baselibrary.evenbus.EvenBus;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.log.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotFragment extends BaseFragment<NewsReportPresenter> implements INewsReportView {
    @BindView(R.id.sfl_hot)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_hot_news)
    RecyclerView rvHot;


    /**
     * One-based page number sent to the presenter. showNewsReport relies on it to decide between
     * replacing the list and appending to it.
     */
    int page = 1;
    NewsReportAdapter newsReportAdapter;
    HotNewsAdapter hotNewsAdapter;
    List<NewsReportBean.DataDTO> newsList=new ArrayList<>();

    /**
     * Category sent with every list request. Only the event handler changes it.
     */
    String category_id="1";
  @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_news;
    }


    @Override
    protected NewsReportPresenter createPresenter() {
        return new NewsReportPresenter(this);
    }

  /**
   * Sticky, so an event posted before this fragment registers in initView is still delivered, on
   * the main thread, once registration happens.
   */
  @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
  public void refresHotFragment(EvenBus evenBus){
    KLog.e(evenBus.getType()+"====="+evenBus.getResult());
    // Only events of this type change the category, and the list is then reloaded from page 1
    // through onVisible.
    if (evenBus.getType().equals("evenbus_hot_news")){
        category_id=evenBus.getResult();
        onVisible();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
    public void initView() {
        super.initView();
        //注册EventBus
        EventBus.getDefault().register(this);

        ///ad
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the request makes the next showNewsReport append: after page
                // 1, a pull-up sends page 2. The indicator is closed right after the request is
                // sent, not when the response arrives.
                page++;
                requestHotList();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                page=1;
                requestHotList();
                refreshLayout.finishRefresh();
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        rvHot.setLayoutManager(manager);

    }

    @Override
    public void showFail(BaseBean baseBean) {

    }
  //ad

  private TTAdNative mTTAdNative;
  private TTNativeExpressAd mTTAd;
  /**
   * Remembers a banner status of 1 that arrives before the adapter exists, so the adapter can be
   * created with ads already enabled.
   */
  private boolean showAd=false;


  @Override
    protected void onVisible() {
        super.onVisible();
        page=1;
         requestHotList();


    }

    private void requestHotList() {
        // Page and category are sent as strings. Both calls go out on every load, refresh or
        // visibility change.
        presenter.requestNewReport(page+"",category_id);
        presenter.requestHotNewsBanner("10026", MmkvUtils.getString("user_token"));
    }

    @Override
    public void showNewsReport(BaseBean<NewsReportBean> newsReportBean) {

     // On page 1 the old items are cleared first, so a refresh with 10 new items shows exactly 10.
     // On later pages items are appended, and an empty or null page marks the footer as having no
     // more data; page 3 returning nothing leaves the 20 items from pages 1 and 2.
     if (page==1){
         newsList.clear();
         if (newsReportBean.data.getData()!=null&&newsReportBean.data.getData().size()>0){
             newsList.addAll(newsReportBean.data.getData());
         }else {
             refreshLayout.finishLoadMoreWithNoMoreData();
         }
     }else {
         if (newsReportBean.data.getData()!=null&&newsReportBean.data.getData().size()>0){
             newsList.addAll(newsReportBean.data.getData());
         }else {
             refreshLayout.finishLoadMoreWithNoMoreData();
         }

     }

      // The adapter is built on the first response and keeps the same newsList reference, so later
      // responses only need the notifyDataSetChanged below.
      if (hotNewsAdapter==null){


        hotNewsAdapter=new HotNewsAdapter(getContext(),newsList,mTTAdNative,mTTAd,showAd);
        rvHot.setAdapter(hotNewsAdapter);
        hotNewsAdapter.setOnItemClickListener(new HotNewsAdapter.OnItemClickListener(){

          @Override
          public void onItemClick(View v, int position) {
            //webview
            ARouter.getInstance().build("/webview/ReportWebViewActivity")
              .withString("category_id",newsList.get(position).getTitle())
              .withString("id",newsList.get(position).getId()+"")

              .navigation();
          }
        });
      }
      hotNewsAdapter.notifyDataSetChanged();


    }

  @Override
  public void showHotTopBanner(BaseBean<BottomBannerBean> baseBean) {
      // Any other status leaves showAd unchanged. A status of 1 is pushed to an existing adapter;
      // otherwise it is picked up when the adapter is created.
      if (baseBean.data.getStatus()==1){
          showAd=true;
          if (hotNewsAdapter != null) {
              hotNewsAdapter.setShowAd(true);
          }
      }
  }
}
