/*
 * Shows help questions grouped in a RecyclerView and routes through ARouter to feedback history,
 * the feedback form or a question's detail. initData asks QuestionPresenter for the list and
 * attaches the adapter, and showQuestionsList appends the reply to questionsBeanList. A tap on a
 * question inside a group stores its id and title in fields, and showActivity passes them on as
 * extras, so those fields must be set before type 4 is used.
 */
package com.dradalor.yuexingbao.ui.other;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.toast.ToastUtils;
import com.dradalor.yuexingbao.R;
import com.dradalor.yuexingbao.presenter.QuestionPresenter;
import com.dradalor.yuexingbao.ui.adapter.QuestionAdapter;
import com.dradalor.yuexingbao.view.IQuestionsView;
import com.telrivia.baselibrary.base.BaseActivity;
import com.telrivia.baselibrary.base.BaseBean;
import com.telrivia.baselibrary.bean.QuestionsBean;
import com.telrivia.baselibrary.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class QuestionsActivity extends BaseActivity<QuestionPresenter> implements IQuestionsView {
    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.btn_history)
    Button btnHistory;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Backing list handed to the adapter; it is only added to here, and the adapter is refreshed
     * after each change.
     */
    List<QuestionsBean.DataDTO> questionsBeanList = new ArrayList<>();
    QuestionAdapter questionAdapter;
   /**
    * Id and title of the last question tapped, held only so they can be passed to the detail
    * route.
    */
   String  id;
   String  title;
    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHelp.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        presenter.reqestQuestions();
        questionAdapter = new QuestionAdapter(this,questionsBeanList);
        rvHelp.setAdapter(questionAdapter);
        // Callback for a single question within a group row; its id is turned into text by string
        // concatenation before it is stored.
        questionAdapter.setOnItemSubClick(new QuestionAdapter.OnItemSubClick() {
            @Override
            public void onItemSubClick(View view, QuestionsBean.DataDTO.QuestionDTO questionDTOS) {
               id = questionDTOS.getId() + "";
                title = questionDTOS.getTitle();
                // Navigates right after the fields are set, so the detail screen receives this
                // tap's values.
                showActivity(4);
            }
        });
    }

    @OnClick({R.id.btn_history,R.id.btn_commit})
    public void onClick(View view){
        // Both buttons share this handler and the view id picks the route: history maps to type 2
        // and commit to type 3.
        switch (view.getId()) {
            case R.id.btn_history:
            showActivity(2);
            break;
            case R.id.btn_commit:
            showActivity(3);
            break;
        }
    }
    @Override
    public void showQuestionsList(QuestionsBean questionsBean) {
        // A null or empty data list shows the empty-state view and adds nothing; otherwise every
        // group is appended after what the list already holds.
        if (questionsBean.getData()!=null&& questionsBean.getData().size()>0){
            questionsBeanList.addAll(questionsBean.getData());
        }else{
            showNoDataView(true);
        }
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFail(BaseBean baseBean) {
        ToastUtils.show(baseBean.message);
    }
    /**
     * Type 2 opens feedback history, type 3 opens the feedback form, and type 4 opens question
     * detail with the extras id and title; any other value does nothing.
     */
    private void showActivity(int type){
        switch (type){
            case 2:// 反馈记录
             ARouter.getInstance().build("/other/FeedHistoryActivity").navigation();
             break;
            case 3://意见反馈
             ARouter.getInstance().build("/other/FeedBackActivity").navigation();
             break;
            case 4:
                ARouter.getInstance().build("/other/QuestionsDetailActivity").withString("id",id).withString("title",title).navigation();
             break;
        }
    }
}
