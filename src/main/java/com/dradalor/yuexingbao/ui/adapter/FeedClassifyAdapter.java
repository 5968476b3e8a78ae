/*
 * Binds each feedback category entry to a row of the given layout and shows only its name in
 * tv_catename; BaseQuickAdapter handles the list and view recycling.
 */
package com.dradalor.yuexingbao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.FeedBackCommitBean;

import java.util.List;

public class FeedClassifyAdapter extends BaseQuickAdapter<FeedBackCommitBean.CategoryListDTO, BaseViewHolder> {


    /**
     * The layout passed in must contain a view with id tv_catename.
     */
    public FeedClassifyAdapter(int layoutResId, List<FeedBackCommitBean.CategoryListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedBackCommitBean.CategoryListDTO questionsBean) {
        baseViewHolder.setText(R.id.tv_catename, questionsBean.getName());
    }
}
