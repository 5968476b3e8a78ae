/*
 * Shows the result screen after either closing the account or clearing the real-name record, which
 * share the layout app_authresult. The health-code view is hidden because it is not used here. On
 * success it posts a sticky event of the matching type for the H5 shell. Both buttons use the same
 * AppManager call, which is given X5BrowserActivity.class.
 */
package com.dradalor.yuexingbao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.model.MessageClearAccount;
import com.dradalor.yuexingbao.model.MessageClearAuthInfo;
import com.telrivia.baselibrary.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Result of closing the account, or of clearing the real name ("fromType" 1): 1000 is done and
 * the H5 shell hears it; otherwise "errorMsg" tells why.
 */
public class ApplyDeletionResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_authresult);
        AppManager.getAppManager().addActivity(this);
        View.OnClickListener back = v -> AppManager.getAppManager().finishAllActivityExcept(X5BrowserActivity.class);
        findViewById(R.id.back_up).setOnClickListener(back);
        findViewById(R.id.dialog_sure).setOnClickListener(back);
        findViewById(R.id.status_healthcode).setVisibility(View.GONE);
        // A missing "fromType" gives 0, which selects the account-closing texts and event.
        boolean authInfo = getIntent().getIntExtra("fromType", 0) == 1;
        TextView title = findViewById(R.id.status_title);
        TextView desc = findViewById(R.id.status_desc);
        // A missing "statusCode" defaults to 1002, which falls into the failure branch, so only an
        // explicit 1000 counts as success.
        if (getIntent().getIntExtra("statusCode", 1002) == 1000) {
            ((ImageView) findViewById(R.id.status_img)).setImageResource(R.mipmap.success_icon);
            title.setText(authInfo ? "实名信息已清除" : "注销申请已提交");
            // The event carries an empty string; its type alone tells the subscriber which
            // operation succeeded.
            EventBus.getDefault().postSticky(authInfo ? MessageClearAuthInfo.getInstance("") : MessageClearAccount.getInstance(""));
        } else {
            ((ImageView) findViewById(R.id.status_img)).setImageResource(R.mipmap.qrcode_error);
            title.setText(authInfo ? "清除实名信息失败" : "注销申请失败");
            desc.setText(getIntent().getStringExtra("errorMsg"));
        }
    }

    @Override
    protected void onDestroy() {
        // Passes this class to AppManager, the same helper this activity was added to in onCreate.
        AppManager.getAppManager().finishActivity(ApplyDeletionResultActivity.class);
        super.onDestroy();
    }
}
