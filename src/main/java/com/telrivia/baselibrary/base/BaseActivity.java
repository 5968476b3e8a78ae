/*
 * Gives each activity a fixed setup order. onCreate builds a vertical root of title bar, hidden
 * empty-state text and then the subclass layout, binds views, injects ARouter extras, creates the
 * presenter and runs getOnCreate, initView and initData. onDestroy releases the presenter, the
 * loading dialog, the bindings and the AppManager entry.
 */
package com.telrivia.baselibrary.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.bar.TitleBar;
import com.telrivia.baselibrary.utils.AppManager;
import com.telrivia.baselibrary.utils.LoadDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Screens of the app: the layout under an optional title bar, ButterKnife bindings, ARouter
 * extras, the presenter, and registration with AppManager.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;
    private TitleBar titleBar;
    private TextView noDataView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBar(this);
        // Hidden by default, because isShowTitleBar returns false unless a subclass overrides it.
        titleBar.setVisibility(isShowTitleBar() ? View.VISIBLE : View.GONE);
        root.addView(titleBar.getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        noDataView = new TextView(this);
        noDataView.setText("暂无数据");
        noDataView.setVisibility(View.GONE);
        // Added before the layout is inflated, so the empty-state text sits above the subclass
        // content, not over it.
        root.addView(noDataView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getLayoutInflater().inflate(getLayoutId(), root, true);
        setContentView(root);
        // Must follow setContentView, because ButterKnife searches the activity's decor view for
        // the bound ids.
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Created after ARouter injection, so createPresenter can use injected extras. It also
        // exists before getOnCreate, initView and initData, so all three can use it.
        presenter = createPresenter();
        getOnCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isShowTitleBar() {
        return false;
    }

    protected void getOnCreate(Bundle savedInstanceState) {
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public void showNoDataView(boolean show) {
        noDataView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Disposed observers never reach onComplete or onError, so a loading dialog they showed is
        // closed here instead.
        LoadDialog.getLoadDialog().cancel(this);
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
