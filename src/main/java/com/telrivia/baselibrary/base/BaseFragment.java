/*
 * Base for fragments. onCreateView inflates the layout without attaching it, binds views, creates
 * a fresh presenter and calls initView. onDestroyView detaches that presenter and unbinds, so each
 * view lifetime gets its own presenter and its requests end with it.
 */
package com.telrivia.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Tabs of the main screen. onVisible runs each time the fragment comes into view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected void initView() {
    }

    protected void onVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips a fragment that resumes while hidden. It gets onVisible later from
        // onHiddenChanged.
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown while not resumed gets no call here. onResume covers that case, so the
        // two paths do not both fire for one appearance.
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }
}
