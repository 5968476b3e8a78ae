/*
 * Fills each feedback history row with its type name, update time, content and add time, and shows
 * a fixed no-reply text when the entry has no reply.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.FeedHistoryBean;

import java.util.List;

public class FeedHistoryAdapter extends BaseQuickAdapter<FeedHistoryBean.DataDTO, BaseViewHolder> {


    public FeedHistoryAdapter(int layoutResId, List<FeedHistoryBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedHistoryBean.DataDTO feedhistoryBean) {
        baseViewHolder.setText(R.id.tv_type_name, feedhistoryBean.getType_name());
        baseViewHolder.setText(R.id.tv_update_time, feedhistoryBean.getUpdate_time());
        baseViewHolder.setText(R.id.tv_history_detail, feedhistoryBean.getContent());
        baseViewHolder.setText(R.id.tv_redply_time, feedhistoryBean.getAdd_time());

        // TextUtils.isEmpty is true for both null and empty text, so either case shows the 暂无回复
        // fallback instead of a blank reply field.
        if(TextUtils.isEmpty(feedhistoryBean.getReply())){
            baseViewHolder.setText(R.id.tv_reply_detail, "暂无回复");
        }else {
            baseViewHolder.setText(R.id.tv_reply_detail, feedhistoryBean.getReply());
        }
    }
}
