/*
 * Binds each HomeInfoBean to one row of the given layout, putting its text in tv_info and its
 * image in iv_info.
 */
package com.dradalor.yuexingbao.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.HomeInfoBean;

import java.util.List;

public class HomeInfoAdapter extends BaseQuickAdapter<HomeInfoBean, BaseViewHolder> {
    public HomeInfoAdapter(int layoutResId, List<HomeInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeInfoBean item) {
        helper.setText(R.id.tv_info, item.getShowText());
        // getRes() is passed straight to setImageResource, so it must return a drawable resource
        // id.
        helper.setImageResource(R.id.iv_info, item.getRes());

    }

}
