/*
 * Renders each help group as a single BaseQuickAdapter row and sets only the group's name on the
 * title view.
 */
package com.dradalor.yuexingbao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.QuestionsBean;

import java.util.List;

public class QuestionsAdapter extends BaseQuickAdapter<QuestionsBean.DataDTO, BaseViewHolder> {


    public QuestionsAdapter(int layoutResId, List<QuestionsBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionsBean.DataDTO questionsBean) {

        baseViewHolder.setText(R.id.tv_help, questionsBean.getName());
    }
}
