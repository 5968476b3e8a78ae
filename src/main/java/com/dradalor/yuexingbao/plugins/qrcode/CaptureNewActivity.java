/*
 * Runs a QR-only scanner view and acts on the first result that has a non-empty value. It posts
 * the code as a sticky event for the H5 page, then starts OpencvFaceVerifiActivity with the code
 * and its address part, and closes itself. The scanner view is driven by forwarding each activity
 * lifecycle call to it, from onCreate through onDestroy.
 */
package com.dradalor.yuexingbao.plugins.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.model.MessageWrap;
import com.dradalor.yuexingbao.plugins.opencv.OpencvFaceVerifiActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import org.greenrobot.eventbus.EventBus;

/**
 * The H5 shell's QR scan: hands the code to the page and opens the face check for its venue
 * (the code's address up to "?" is the venue server).
 */
public class CaptureNewActivity extends Activity {
    private RemoteView remoteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        // Restricting the format to QR codes keeps other barcode types from producing results.
        remoteView = new RemoteView.Builder().setContext(this).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        ((FrameLayout) findViewById(R.id.rim)).addView(remoteView);
        // RemoteView has its own lifecycle, so every activity lifecycle call is passed on to it in
        // the same order.
        remoteView.onCreate(savedInstanceState);
        remoteView.setOnResultCallback(result -> {
            if (result != null && result.length > 0 && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                String code = result[0].getOriginalValue();
                // A sticky post keeps the event for a subscriber that registers after it was sent.
                EventBus.getDefault().postSticky(MessageWrap.getInstance(code));
                Intent intent = new Intent(this, OpencvFaceVerifiActivity.class);
                intent.putExtra("baseUrlHost", code.split("\\?")[0]);
                intent.putExtra("qrCodeContent", code);
                startActivity(intent);
                // Finishing here removes the scanner, so going back from the face check does not
                // return to it.
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }
}
