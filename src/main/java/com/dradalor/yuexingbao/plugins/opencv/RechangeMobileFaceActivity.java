package com.dradalor.yuexingbao.plugins.opencv;

import android.widget.Toast;

import com.dradalor.yuexingbao.model.MessageChangeFace;
import com.dradalor.yuexingbao.net.NetWorkManager;
import com.dradalor.yuexingbao.net.RequestCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Changing the bound phone by face: the picture goes with the "cardKey" extra to the server,
 * and the H5 shell hears the result.
 */
public class RechangeMobileFaceActivity extends TestOpencvActivity {

    @Override
    protected void onFaceTaken(String path) {
        NetWorkManager.getInstance().changeMobileByFace(getIntent().getStringExtra("cardKey"), path, new RequestCallBack() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                EventBus.getDefault().postSticky(MessageChangeFace.getInstance(String.valueOf((int) Double.parseDouble(map.get("flag").toString()))));
                finish();
            }

            @Override
            public void onFailed(int error_code, String error_msg) {
                Toast.makeText(RechangeMobileFaceActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
