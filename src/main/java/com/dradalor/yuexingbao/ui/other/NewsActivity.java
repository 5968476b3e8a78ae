/*
 * Shows a paged list of notices in a RecyclerView with pull-to-refresh and load-more. Each request
 * sends the stored token and the current page to NewsPresenter, and the reply arrives in
 * showNewsList or showFail. The shared page field decides whether a reply replaces the list (page
 * 1) or is appended to it, so page must be set before requestNewList runs. newsList is the
 * adapter's backing list; it is changed in place and then the adapter is told to redraw.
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
import com.dradalor.yuexingbao.presenter.NewsPresenter;
import com.dradalor.yuexingbao.ui.adapter.NewsAdapter;
import com.dradalor.yuexingbao.view.INewsView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.NewsBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity<NewsPresenter> implements INewsView {
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.swiperefreshlayout)
    SmartRefreshLayout swiperefreshlayout;
    /**
     * 1-based number of the page being requested. Refresh resets it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    int page =1;
    NewsAdapter newsAdapter;
    /**
     * Stays the same instance for the adapter's whole lifetime; it is only cleared and appended
     * to, never reassigned, so the adapter keeps seeing its contents.
     */
    List<NewsBean.DataDTO> newsList = new ArrayList<>();
    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("服务通知").setLineVisible(false).setLeft(R.mipmap.left_icon);  getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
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
        swiperefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    // Incremented before the request so that it asks for the next page; for
                    // example, after page 2 is shown this sends "3".
                    page++;
                    requestNewList();
                    refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showNewsList clear the list instead of appending to it.
                page = 1;
                requestNewList();
                refreshLayout.finishRefresh();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvNews.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
            requestNewList();
            // The adapter wraps newsList itself, so later clear and addAll calls on that list
            // appear after notifyDataSetChanged.
            newsAdapter = new NewsAdapter(R.layout.item_news_notice,newsList);
            rvNews.setAdapter(newsAdapter);
    }
    void requestNewList(){
        // Reads the value stored under user_token; the page number is sent as its decimal text.
        String  token = MmkvUtils.getString("user_token");
        presenter.requestNewsList(token,page+"");
    }

    @Override
    public void showNewsList(BaseBean<NewsBean> newsBean) {
        // Page 1 replaces the contents: a null or empty data list shows the empty-state view, and
        // otherwise that view is hidden.
        if (page==1){
            newsList.clear();
            if (newsBean.data.getData()!=null&&newsBean.data.getData().size()>0){
                newsList.addAll(newsBean.data.getData());
                showNoDataView(false);
            }else{
                showNoDataView(true);
            }
        }else {
            // Later pages only append. A null or empty page switches load-more to its no-more-data
            // state; for example, if page 4 returns nothing, the list keeps pages 1 to 3.
            if (newsBean.data.getData()!=null&&newsBean.data.getData().size()>0){
                newsList.addAll(newsBean.data.getData());
            }else{
                swiperefreshlayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs on every branch, including empty results, so a cleared list is redrawn as empty.
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        // A failed load-more asks for the same page next time.
        if (page > 1) {
            // The page > 1 guard keeps page at 1 when the first page fails; for example, a failed
            // page 3 sets page back to 2.
            page--;
        }
        ToastUtils.show(baseBean.message);
    }
}
