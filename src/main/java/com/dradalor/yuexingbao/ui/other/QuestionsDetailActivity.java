package com.dradalor.yuexingbao.ui.other;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.QuestionDetailPresenter;
import com.dradalor.yuexingbao.view.IQuestionsDetailView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.QuestionsDetailBean;
import com.telrivia.baselibrary.utils.AppManager;

import butterknife.BindView;

/**
 * One help question (id, title) with its answer.
 */
@Route(path = "/other/QuestionsDetailActivity")
public class QuestionsDetailActivity extends BaseActivity<QuestionDetailPresenter> implements IQuestionsDetailView {
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.tv_question_detail)
    TextView tvQuestionDetail;

    @Autowired
    String id;
    @Autowired
    String title;

    @Override
    protected QuestionDetailPresenter createPresenter() {
        return new QuestionDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected boolean isShowTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        getTitleBar().setTitle("帮助与反馈").setLineVisible(false).setLeft(R.mipmap.left_icon);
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
        tvQuestionTitle.setText(title);
    }

    @Override
    protected void initData() {
        presenter.reqestQuestions(id);
    }

    @Override
    public void showQuestionsDetail(BaseBean<QuestionsDetailBean> questionsDetailBean) {
        tvQuestionTitle.setText(questionsDetailBean.data.getTitle());
        tvQuestionDetail.setText(questionsDetailBean.data.getContent());
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }
}
