/*
 * Binds each feedback type entry to a row that shows only its name in tv_catename;
 * BaseQuickAdapter supplies the list handling and view recycling.
 */
package com.dradalor.yuexingbao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.FeedBackCommitBean;

import java.util.List;

public class FeedTypeAdapter extends BaseQuickAdapter<FeedBackCommitBean.TypeListDTO, BaseViewHolder> {


    /**
     * The layout passed in must hold a view with id tv_catename.
     */
    public FeedTypeAdapter(int layoutResId, List<FeedBackCommitBean.TypeListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedBackCommitBean.TypeListDTO questionsBean) {
        baseViewHolder.setText(R.id.tv_catename, questionsBean.getName());
    }
}
