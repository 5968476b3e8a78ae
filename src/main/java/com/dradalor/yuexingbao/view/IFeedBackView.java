/*
 * BaseView callbacks for feedback: showQuestionsType receives a FeedBackCommitBean reply,
 * uploadPicture a PictureBean reply; showFeedBack and showFail receive untyped BaseBeans.
 */
package com.dradalor.yuexingbao.view;

import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.base.BaseView;
import com.telrivia.baselibrary.bean.FeedBackCommitBean;
import com.telrivia.baselibrary.bean.PictureBean;

public interface IFeedBackView extends BaseView {
    void showQuestionsType(BaseBean<FeedBackCommitBean> baseBean);

    void uploadPicture(BaseBean<PictureBean> baseBean);

    void showFeedBack(BaseBean baseBean);

    void showFail(BaseBean baseBean);
}
