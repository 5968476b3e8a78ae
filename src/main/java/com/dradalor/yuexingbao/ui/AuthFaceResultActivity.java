/*
 * Shows a fixed failure screen for a face check that did not pass, reusing the layout
 * app_authresult with its health-code view hidden.
 */
package com.dradalor.yuexingbao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalor.yuexingbao.R;
import com.telrivia.baselibrary.utils.AppManager;

/**
 * Tells that the face did not match the real-name record.
 */
public class AuthFaceResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_authresult);
        // Both the back arrow and the confirm button only finish this activity, so the user
        // returns to the screen below it.
        View.OnClickListener back = v -> finish();
        findViewById(R.id.back_up).setOnClickListener(back);
        findViewById(R.id.dialog_sure).setOnClickListener(back);
        findViewById(R.id.status_healthcode).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.status_img)).setImageResource(R.mipmap.qrcode_error);
        ((TextView) findViewById(R.id.status_title)).setText("人脸验证未通过");
        ((TextView) findViewById(R.id.status_desc)).setText("请本人正对屏幕重新验证");
    }
}
