/*
 * Supports a feedback form. reqestQuestionsType loads the question types, uploadFile sends an
 * attached picture, and requestFeedBack submits the form. requestFeedBack takes its file_id from
 * the caller, and the presenter keeps no results between calls, so the caller threads values from
 * one call to the next.
 */
package com.dradalor.yuexingbao.presenter;

import android.text.TextUtils;

import com.dradalor.yuexingbao.view.IFeedBackView;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseObserver;
import com.telrivia.baselibrary.base.BasePresenter;
import com.telrivia.baselibrary.bean.FeedBackCommitBean;
import com.telrivia.baselibrary.bean.PictureBean;
import com.telrivia.baselibrary.utils.BitmapFileSetting;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FeedBackPresenter extends BasePresenter<IFeedBackView> {
    public FeedBackPresenter(IFeedBackView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments and sends no map. The FeedBackCommitBean reply goes to showQuestionsType.
     */
    public void reqestQuestionsType(){
        addDisposable(apiServer.requestQuestionsType(), new BaseObserver<BaseBean<FeedBackCommitBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<FeedBackCommitBean> o) {
                baseView.showQuestionsType(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    /**
     * The token and the file are packed together by BitmapFileSetting.parts, so no separate map
     * with platform or v is sent. The PictureBean reply goes to uploadPicture.
     */
    public void uploadFile(String token, File file){
        addDisposable(apiServer.upLoadFile(BitmapFileSetting.parts(token,file)), new BaseObserver<BaseBean<PictureBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<PictureBean> o) {
                baseView.uploadPicture(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }

    public void requestFeedBack(String token,String type_id,String category_id,String file_id,String content){
        Map<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("type_id",type_id);
        map.put("category_id",category_id);
        // TextUtils.isEmpty treats null and an empty string alike, so file_id is left out entirely
        // in both cases and feedback without an attachment sends no file_id key. The other fields
        // are put into the map even when they are empty or null.
        if(!TextUtils.isEmpty(file_id)){
            map.put("file_id",file_id);
        }
        map.put("content",content);
        map.put("platform","android");
        map.put("v","2");
        addDisposable(apiServer.requestQuestFeedBack(map), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean o) {
                baseView.showFeedBack(o);
            }

            @Override
            public void onError(BaseBean baseBean) {
                baseView.showFail(baseBean);
            }
        });
    }
}
