/*
 * Shows a vertical list of history-today entries and opens a detail web page for the tapped one.
 * initView sets up the title bar and gives the RecyclerView a LinearLayoutManager, and initData
 * asks HistoryNewsPresenter for the list. The presenter answers through the IHistoryNewsView
 * callbacks, and only showHistoryNews acts on them: it builds a fresh adapter over the returned
 * data each time it is called. The click listener reads from the same historyNewsBean list the
 * adapter was built from, so a tapped position maps to the entry shown in that row.
 */
package com.dradalor.yuexingbao.ui.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.HistoryNewsPresenter;
import com.dradalor.yuexingbao.ui.adapter.HistoryNewsAdapter;
import com.dradalor.yuexingbao.view.IHistoryNewsView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.HistoryNewsBean;
import com.telrivia.baselibrary.utils.AppManager;

public class HistoryTodayActivity extends BaseActivity<HistoryNewsPresenter> implements IHistoryNewsView {
    /**
     * Assigned from the layout by HistoryTodayActivity_ViewBinding, so it is null before binding
     * and again after unbind.
     */
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    /**
     * Replaced on every showHistoryNews call rather than reused, and null until the first
     * successful response.
     */
    HistoryNewsAdapter historyNewsAdapter;

    @Override
    protected HistoryNewsPresenter createPresenter() {
        return new HistoryNewsPresenter(this);
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("历史上的今天")
                .setLineVisible(false)
                .setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow hands closing over to AppManager's finishActivity.
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // A RecyclerView lays out no rows until it has a layout manager, and this one stacks them
        // vertically.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        presenter.requestHistoryList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_news;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    /**
     * This failure callback, and the two detail callbacks below, are empty, so those responses
     * change nothing on screen.
     */
    @Override
    public void showHistoryFail(BaseBean baseBean) {

    }

    @Override
    public void showHistoryNews(HistoryNewsBean historyNewsBean) {
        historyNewsAdapter = new HistoryNewsAdapter(R.layout.item_history_news,historyNewsBean.getData());
        rvHistory.setAdapter(historyNewsAdapter);
        historyNewsAdapter.notifyDataSetChanged();
        historyNewsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Passes the tapped entry's title and its id to the ARouter route; the id becomes a
            // String by concatenation, so id 42 is sent as "42".
            ARouter.getInstance().build("/webview/HistoryWebViewActivity")
                    .withString("title",historyNewsBean.getData().get(position).getTitle())
                    .withString("id",historyNewsBean.getData().get(position).getId()+"")
                    .navigation();
            }
        });
    }

    @Override
    public void showHistoryDetail(BaseBean baseBean) {

    }

    @Override
    public void showHistoryDetailFail(BaseBean baseBean) {

    }
}
