/*
 * Binds each news entry to a row that shows its add time in tv_new_time and its content in
 * tv_news_info, leaving list handling to BaseQuickAdapter.
 */
package com.dradalor.yuexingbao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean.DataDTO, BaseViewHolder> {


    /**
     * The layout passed in must contain both of these text views.
     */
    public NewsAdapter(int layoutResId, List<NewsBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsBean.DataDTO newsBean) {
        baseViewHolder.setText(R.id.tv_new_time, newsBean.getAdd_time());
        baseViewHolder.setText(R.id.tv_news_info, newsBean.getContent());
    }
}
