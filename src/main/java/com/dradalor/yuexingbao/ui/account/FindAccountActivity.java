/*
 * Shows one step of account recovery with a single appeal button that opens the
 * "/find/FindRealAccountActivity" route. The title bar's back arrow finishes the screen through
 * AppManager. It makes no requests and has no presenter.
 */
package com.dradalor.yuexingbao.ui.account;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.utils.AppManager;

public class FindAccountActivity extends BaseActivity {

    @BindView(R.id.btn_appeal)
    Button btnAppeal;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_account;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("找回账号")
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

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_appeal)
    public void onClick() {
        showFindActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, since this screen sends no requests of its own.
        return null;
    }


    /**
     * This screen is not finished before navigating, so going back from the next screen returns
     * here.
     */
    private void showFindActivity() {
        ARouter.getInstance().build("/find/FindRealAccountActivity")
                .navigation();
    }
}
