/*
 * Shows the user's feedback history as a paged list with pull-to-refresh and load-more. Both
 * gestures set the page counter and call requestFeedList, which sends the saved token and the page
 * number as text to the presenter. The answer arrives in showFeedList: page 1 replaces the rows
 * and later pages are appended. The adapter wraps feedHistoryBeanList directly, so changes to that
 * list show after notifyDataSetChanged.
 */
package com.dradalor.yuexingbao.ui.other;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.FeedHisoryPresenter;
import com.dradalor.yuexingbao.ui.adapter.FeedHistoryAdapter;
import com.dradalor.yuexingbao.view.IFeedHistoryView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.FeedHistoryBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedHistoryActivity extends BaseActivity<FeedHisoryPresenter> implements IFeedHistoryView {

    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    FeedHistoryAdapter feedHistoryAdapter;
    /**
     * Page of the latest request, counted from 1. Load-more raises it before sending, and showFail
     * lowers it again after a later page fails.
     */
    int page = 1;
    /**
     * Shared with the adapter, which reads this same list.
     */
    List<FeedHistoryBean.DataDTO> feedHistoryBeanList = new ArrayList<>();
    @Override
    protected FeedHisoryPresenter createPresenter() {
        return new FeedHisoryPresenter(this);
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("反馈历史").setLineVisible(false).setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        // Each gesture's indicator is closed right after the request is sent, not when the answer
        // arrives.
        swiperefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After page 2 has loaded, for example, load-more asks for page 3.
                page ++;
                requestFeedList();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts again at page 1, so showFeedList clears the old rows.
                page=1;
                requestFeedList();
                refreshLayout.finishRefresh();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initData() {
        requestFeedList();
        // The adapter is set right after the request is sent. showFeedList notifies it, so it has
        // to exist before an answer is delivered.
        feedHistoryAdapter = new FeedHistoryAdapter(R.layout.item_feed_history,feedHistoryBeanList);
        rvHistory.setAdapter(feedHistoryAdapter);
    }

    void requestFeedList(){
        String token = MmkvUtils.getString("user_token");
        // The page is sent as text, so page 2 becomes "2".
        presenter.requestFeedHistory(token,""+page);
    }

    @Override
    public void showFeedList(BaseBean<FeedHistoryBean> feedHistoryBean) {
        // An empty first page shows the no-data view. An empty later page instead tells the
        // refresh layout there is nothing more to load.
        if (page==1){
            //第一次加载
            feedHistoryBeanList.clear();
            if (feedHistoryBean.data.getData()!=null&&feedHistoryBean.data.getData().size()>0){
                //有数据
                feedHistoryBeanList.addAll(feedHistoryBean.data.getData());
                showNoDataView(false);
            }else {
                //没有数据
                showNoDataView(true);
            }
        }else {
            if (feedHistoryBean.data.getData()!=null&&feedHistoryBean.data.getData().size()>0) {
                feedHistoryBeanList.addAll(feedHistoryBean.data.getData());
            }else {
                //没有更多
                swiperefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Called on every answer, so the adapter sees whether rows were replaced or appended.
        feedHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            page--;
        }
        ToastUtils.show(baseBean.message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_history;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }
}
