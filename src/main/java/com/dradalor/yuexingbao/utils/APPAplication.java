package com.dradalor.yuexingbao.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dradalor.yuexingbao.adsdk.TTAdManagerHolder;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.app.BaseApp;
import com.tencent.mmkv.MMKV;

/**
 * The app: sets up storage, routing, toasts and the Pangle ad SDK at start.
 */
public class APPAplication extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        ARouter.init(this);
        ToastUtils.init(this);
        TTAdManagerHolder.init(this);
    }
}
