/*
 * Shows the result of a dynamic-code authentication, choosing its icon and texts from the intent
 * extras statusCode (default 1000), statusType (default 2) and errorMsg. The activity registers
 * itself with AppManager so it can be closed along with the rest of the flow. The back arrow, the
 * confirm button and the hardware back key all close every managed activity except
 * X5BrowserActivity, which returns the user to the browser page.
 */
package com.dradalor.yuexingbao.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.utils.AppManager;

/**
 * 动态码鉴权结果页面
 */

public class AuthResultActivity extends Activity {

    ImageView resultImg;
    TextView resultTitle, resultDesc;
    /**
     * statusCode picks the switch branch, and statusType only matters inside the 1000 branch.
     */
    int statusCode, statusType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_authresult);

        findViewById(R.id.back_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
            }
        });
        findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
            }
        });

        // Registration is what lets a later finishAllActivityExcept call close this page too.
        AppManager.getAppManager().addActivity(this);

        resultImg = findViewById(R.id.status_img);
        resultTitle = findViewById(R.id.status_title);
        resultDesc = findViewById(R.id.status_desc);

        // When the extras are absent, the defaults 1000 and 2 lead to the success branch, whose
        // title then comes from errorMsg, which is null in that case.
        statusCode = getIntent().getIntExtra("statusCode", 1000);
        statusType = getIntent().getIntExtra("statusType", 2);
        String errorMsg = getIntent().getStringExtra("errorMsg");

        // The health-code view starts hidden and the description visible, so only code 9195 swaps
        // them; codes matching no case keep the layout's own image and texts.
        findViewById(R.id.status_healthcode).setVisibility(View.GONE);
        findViewById(R.id.status_desc).setVisibility(View.VISIBLE);
        switch (statusCode) {
            case 1000:// 1000成功
                // Under code 1000, any statusType other than 2 shows the not-supported text in
                // both the title and the description.
                if (statusType == 2) {// 分析端解密动态码结果
                    resultImg.setImageResource(R.mipmap.success_icon);
                    resultTitle.setText(errorMsg);
                    resultDesc.setText(R.string.qrcode_unlook_success);
                } else {
                    resultImg.setImageResource(R.mipmap.qrcode_error);
                    resultTitle.setText(R.string.app_no_support);
                    resultDesc.setText(R.string.app_no_support);
                }
                break;
            case 9527:// 二维码鉴权 确认访问 错误 的异常提示
                resultImg.setImageResource(R.mipmap.qrcode_error);
                resultTitle.setText(R.string.qrcode_failed_title);
                resultDesc.setText(errorMsg);
                break;
            case 9195:// 个人健康码展示，健康码状态异常
                resultImg.setImageResource(R.mipmap.health_error);
                resultTitle.setText(R.string.qrcode_failed_title);
                resultDesc.setVisibility(View.GONE);
                findViewById(R.id.status_healthcode).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the key, so the default single-activity finish never runs.
            case KeyEvent.KEYCODE_BACK:
                AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Asks AppManager to finish this class's entries before the framework teardown runs.
        AppManager.getAppManager().finishActivity(AuthResultActivity.class);
        super.onDestroy();
    }
}
