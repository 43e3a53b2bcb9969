package com.renrilin.stepaward.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilin.stepaward.base.utils.StatusBarUtils;

/**
 * Base of the layout-id pages: optional translucent status bar, content view, ARouter params, then initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentViewId();

    protected abstract boolean isNeedTranslateBar();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is set before setContentView, so the layout is in place under a translucent bar
        // when initView runs.
        if (isNeedTranslateBar()) {
            StatusBarUtils.setTranslucent(this);
        }
        setContentView(getContentViewId());
        // Injection comes after setContentView and before initView, so initView can read both the
        // views and the routed parameters.
        ARouter.getInstance().inject(this);
        initView();
    }
}
