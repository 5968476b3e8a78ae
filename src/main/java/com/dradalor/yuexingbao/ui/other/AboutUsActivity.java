package com.dradalor.yuexingbao.ui.other;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalor.yuexingbao.R;
import com.hjq.bar.OnTitleBarListener;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.PackageUtils;

import butterknife.BindView;

/**
 * About us: the app's name and version.
 */
@Route(path = "/other/AboutUsActivity")
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("关于我们").setLineVisible(false).setLeft(R.mipmap.left_icon);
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
    }

    @Override
    protected void initData() {
        tvAppName.setText(R.string.app_name);
        tvAppVersion.setText("版本 " + PackageUtils.getVersionName());
    }
}
