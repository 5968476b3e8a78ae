/*
 * Shows a privacy switch for personalised ads, backed by the MMKV flag "personal_ads_type".
 * initData reads the stored flag and draws the matching icon. Each tap reads the flag again from
 * MMKV. A false flag becomes true only after the user confirms a dialog, while a true flag is set
 * back to false at once. showStatus is the one place that both sets the icon and writes the flag,
 * so the two stay in step.
 */
package com.dradalor.yuexingbao.ui.safesetting;

import android.view.View;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.dialog.ShowMessageDialog;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.MmkvUtils;
import com.telrivia.baselibrary.utils.log.KLog;
import com.telrivia.baselibrary.view.SettingView;

public class SafeAdPrivacyActivity extends BaseActivity {


    @BindView(R.id.sefe_privacy)
    SettingView sefePrivacy;

     /**
      * Copy of the flag taken at startup; later taps read MMKV directly, not this field.
      */
     boolean isShow ;

    @Override
    protected void initView() {
        getTitleBar().setTitle("隐私设置").setLineVisible(false).setLeft(R.mipmap.left_icon);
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
        sefePrivacy.setOnItemViewClick(new SettingView.OnItemViewClick() {
            @Override
            public void switchClick(boolean b) {
                // The switch's own boolean b is not used; the stored flag alone decides the
                // branch.
                if ( !MmkvUtils.getBoolean("personal_ads_type")){
                    showDialog();
                }else{
                    showStatus(false);
                }
            }

            @Override
            public void itemClick() {

            }
        });
    }

    @Override
    protected void initData() {
        isShow = MmkvUtils.getBoolean("personal_ads_type");
        KLog.e("ischeck",isShow);
        showStatus(isShow);
    }
    /**
     * Cancel only closes the dialog and leaves the flag unchanged; confirm closes it and stores
     * true.
     */
    private void showDialog() {
        ShowMessageDialog showMessageDialog = new ShowMessageDialog(this,true);
        showMessageDialog.setTitle("提示");
        showMessageDialog.setMessage("关闭后，您仍然会看到广告，但相关性会降低。");
        showMessageDialog.setNoOnclickListener("取消", new ShowMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                showMessageDialog.dismiss();

            }
        });
        showMessageDialog.setYesOnclickListener("确定", new ShowMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                showMessageDialog.dismiss();
                showStatus(true);
            }
        });
        showMessageDialog.create();
        showMessageDialog.show();
    }


    /**
     * True shows privacy_close and false shows privacy_open. The flag is written on every call,
     * including the one from initData, which writes back the value it just read.
     */
    private void showStatus(boolean isShow) {
        if (isShow) {
            sefePrivacy.setRightIcon(R.mipmap.privacy_close);
        }else{
            sefePrivacy.setRightIcon(R.mipmap.privacy_open);
        }
        KLog.e("ischeck",isShow);
        MmkvUtils.put("personal_ads_type",isShow);
    }

    /**
     * This screen has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe_privacy;
    }
}
