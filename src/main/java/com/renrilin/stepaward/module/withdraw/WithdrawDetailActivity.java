package com.renrilin.stepaward.module.withdraw;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseActivity;
import com.renrilin.stepaward.base.utils.StatusBarUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blizzard.tool.network.UrlHelper;
import com.book.step.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import unnamed.ToastHelper;

@Route(path = "/withdraw/detail")
public class WithdrawDetailActivity extends BaseActivity implements WithdrawPageView {

    private View statusBarView;
    private WithDrawWebView webView;
    private TextView titleView;

    @Override
    public ViewGroup getBannerContainer() {
        return null;
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_title);
        statusBarView = findViewById(R.id.bar_status_bar);
        findViewById(R.id.img_back).setOnClickListener(this::onBackClicked);
        StatusBarUtils.fitStatusBar(this, statusBarView);
        // 设置标题
        titleView.setText(StringDecoder.decode(""));
        webView = findViewById(R.id.with_draw_webview);
        webView.enablePullToRefresh(false);
        webView.setContainer(this);
        loadUrl();
    }


    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void updateTipStatus(int showTip) {
    }

    @Override
    public void setActionButtons(String actionButtonsList) {
    }

    @Override
    public String getParamsJson() {
        return null;
    }

    @Override
    public void onWebMessage(String message) {
        startViewIntent(message);
    }

    @Override
    public void navigateToHome() {
        ToastHelper.show(getApplicationContext(), StringDecoder.decode(""));
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void login() {
    }

    @Override
    public void showLoadingPage() {
        if (webView != null) {
            webView.showLoadingPage();
        }
    }

    @Override
    public void hideLoadingPage() {
        if (webView != null) {
            webView.hideLoadingPage();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (webView != null) {
            webView.showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (webView != null) {
            webView.hideLoadingDialog();
        }
    }

    @Override
    public void onRefreshComplete() {
        if (webView != null) {
            webView.onRefreshComplete();
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (webView != null) {
            webView.enableOnResumeOnPause(enable);
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        if (webView != null) {
            webView.enableOnBackPressed(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (webView != null) {
            webView.enableReloadWhenLogin(enable);
        }
    }

    @Override
    public void pullToRefresh() {
        if (webView != null) {
            webView.pullToRefresh();
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (webView != null) {
            webView.enablePullToRefresh(enable);
        }
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public void showRewardView(AdModuleExcitationBean rewardBean) {
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean rewardBean) {
    }

    @Override
    public void onWithdrawResult(float amount, String withdrawId, long timestamp) {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private void loadUrl() {
        // 加载webview
        webView.loadWebUrl(UrlHelper.buildUrl(StringDecoder.decode("")), true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.OO00o0();
            webView = null;
        }
    }

    private void startViewIntent(String action) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("") + action));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

}
