/*
 * Binds each news-report item to one row of a BaseQuickAdapter list. The library inflates the
 * layout passed to the constructor and calls convert for each row it shows, and convert fills the
 * row's image, title, source and display time from the item.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.NewsReportBean;
import com.telrivia.baselibrary.utils.GlideUtils;

import java.util.List;

public class NewsReportAdapter extends BaseQuickAdapter<NewsReportBean.DataDTO, BaseViewHolder> {


    public NewsReportAdapter(int layoutResId, List<NewsReportBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsReportBean.DataDTO dataDTO) {

        ImageView view = baseViewHolder.getView(R.id.iv_new_report);
        // Passes the item's image address, a placeholder mipmap and a corner value of 10 to
        // GlideUtils, which loads the image into the row's image view.
        GlideUtils.loadRoundedCorners(getContext(), dataDTO.getImg(), R.mipmap.zhanweitu,
                10, view);

        baseViewHolder.setText(R.id.tv_news_report_title, dataDTO.getTitle());


        baseViewHolder.setText(R.id.tv_new_report_form, dataDTO.getFrom());
        baseViewHolder.setText(R.id.tv_new_report_time, dataDTO.getShow_time());
    }
}
