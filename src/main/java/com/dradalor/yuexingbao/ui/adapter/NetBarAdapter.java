/*
 * Binds each net bar entry to a row showing a rounded-corner image, its name, its address and its
 * distance.
 */
package com.dradalor.yuexingbao.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.bean.NetBean;
import com.telrivia.baselibrary.utils.GlideUtils;

import java.util.List;

public class NetBarAdapter extends BaseQuickAdapter<NetBean.DataDTO, BaseViewHolder> {

    public NetBarAdapter(int layoutResId, List<NetBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NetBean.DataDTO dataDTO) {
        ImageView netIcon = baseViewHolder.getView(R.id.iv_net);
        // Loads the image through GlideUtils with net_fail as the placeholder resource and a
        // corner value of 6.
        GlideUtils.loadRoundedCorners(getContext(), dataDTO.getImg(),R.mipmap.net_fail, 6, netIcon);
        baseViewHolder.setText(R.id.tv_net_name, dataDTO.getName());
        baseViewHolder.setText(R.id.tv_net_location, dataDTO.getAddress());
        // The distance is shown with an m suffix appended, so a value of 120 shows as 120m.
        baseViewHolder.setText(R.id.tv_net_distance, dataDTO.getDistance()+"m");
    }
}
