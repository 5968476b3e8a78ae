package com.dradalor.yuexingbao.ui.face;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.utils.LoadDialog;

import java.io.File;

/**
 * The face check of account recovery and of finding the password by real name: the same capture
 * as LogoutFaceActivity, checked against the card_key of the real-name step. Then the new phone
 * (account recovery) or the new password (source "password") is set.
 */
@Route(path = "/face/FindPhoneFaceActivity")
public class FindPhoneFaceActivity extends LogoutFaceActivity {
    @Autowired
    String card_key;
    @Autowired
    String source;

    @Override
    protected void initView() {
        super.initView();
        getTitleBar().setTitle("人脸识别");
    }

    @Override
    protected void upload(File file) {
        presenter.uploadForgetFile(card_key, file);
    }

    @Override
    public void uploadForgetFace(BaseBean<PictureBean> pictureBean) {
        LoadDialog.getLoadDialog().cancel();
        ToastUtils.show("认证成功");
        String path = "password".equals(source) ? "/password/FindPasswordSettingActivity" : "/find/FindNewPhoneActivity";
        ARouter.getInstance().build(path).withString("card_key", card_key).navigation();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        LoadDialog.getLoadDialog().cancel();
        ToastUtils.show(baseBean.message);
    }
}
