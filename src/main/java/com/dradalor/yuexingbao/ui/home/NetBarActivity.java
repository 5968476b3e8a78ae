/*
 * Lists nearby net bars for the user's saved coordinates. initData reads user_lat and user_lng,
 * asks NetPrensenter for the list, and installs a NetBarAdapter over the netBeanList field.
 * showNetList later appends the response into that same list and notifies the adapter. An empty
 * response or a failure switches to the no-data view instead.
 */
package com.dradalor.yuexingbao.ui.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.NetPrensenter;
import com.dradalor.yuexingbao.ui.adapter.NetBarAdapter;
import com.dradalor.yuexingbao.view.INetView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.NetBean;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;

import java.util.ArrayList;
import java.util.List;

public class NetBarActivity extends BaseActivity<NetPrensenter> implements INetView {
    @BindView(R.id.rv_net)
    RecyclerView rvNet;

    NetBarAdapter netBarAdapter;

    /**
     * Shared with netBarAdapter, which displays this exact list, so new rows are added by changing
     * this list rather than replacing it.
     */
    List<NetBean.DataDTO> netBeanList = new ArrayList<>();

    @Override
    protected NetPrensenter createPresenter() {
        return new NetPrensenter(this);
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("附近网吧")
                .setLineVisible(false)
                .setLeft(R.mipmap.left_icon);
        getTitleBar().setOnTitleBarListener(new OnTitleBarListener() {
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

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvNet.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        String lat = MmkvUtils.getString("user_lat");
        String lng = MmkvUtils.getString("user_lng");
        // If either coordinate is missing, both are blanked, so the request never carries half a
        // location.
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)){
            lat = "";
            lng = "";
        }
        // The arguments run coordinate system name, then longitude, then latitude.
        presenter.requestNetList("wgs84",lng,lat);
        // netBarAdapter must be set before showNetList runs, because that callback notifies it
        // directly.
        netBarAdapter = new NetBarAdapter(R.layout.item_net_bar,netBeanList);
        rvNet.setAdapter(netBarAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_bar;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    public void showFail(BaseBean baseBean) {
        showNoDataView(true);
    }

    @Override
    public void showNetList(NetBean netBean) {
        // A null or empty data list counts as no data; a non-empty list is appended, so repeated
        // responses add to the rows already shown.
        if (netBean.getData()!=null && netBean.getData().size()>0){
            netBeanList.addAll(netBean.getData());
            netBarAdapter.notifyDataSetChanged();
        }else {
            showNoDataView(true);
        }
    }
}
