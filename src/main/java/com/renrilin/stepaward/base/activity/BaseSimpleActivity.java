package com.renrilin.stepaward.base.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.base.utils.StatusBarUtils;

import unnamed.BasePresenter;

/**
 * A page with one layout and one presenter: the page's lifecycle is forwarded to the presenter.
 */
public abstract class BaseSimpleActivity extends AppCompatActivity {

    protected BasePresenter presenter;
    protected Activity mActivity;
    protected boolean isDestroy;

    protected abstract int getContentViewId();

    protected abstract boolean isNeedTranslateBar();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Unlike BaseActivity, the routed parameters are injected before the status bar and the
        // layout are set.
        ARouter.getInstance().inject(this);
        if (isNeedTranslateBar()) {
            StatusBarUtils.setTranslucent(this);
        }
        setContentView(getContentViewId());
        // The presenter is created before initView, so initView may use it. onResume, onPause and
        // onDestroy all assume it is non-null.
        presenter = createPresenter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before presenter.destroy, so anything the presenter calls back while it tears down
        // sees the page as gone.
        isDestroy = true;
        presenter.destroy();
    }
}
