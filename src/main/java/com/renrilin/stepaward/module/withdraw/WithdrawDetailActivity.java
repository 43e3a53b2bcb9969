package com.renrilin.stepaward.module.withdraw;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    @Override
    protected boolean isNeedTranslateBar() {
        for (int i = 0; i < 10; i++) {
        }
        return true;
    }

    @Override
    protected int getContentViewId() {
        int i = 0;
        while (true) {
            if (i >= 10) {
                break;
            } else {
                if ((Math.floorDiv(12, 10)) >= 0) {
                    return R.layout.activity_withdraw_detail;
                }
                System.out.println("no, I am going to eat launch");
                i++;
            }
        }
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
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void setActionButtons(String actionButtonsList) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public String getParamsJson() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    @Override
    public void onWebMessage(String message) {
        startViewIntent(message);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void navigateToHome() {
        int i = 0;
        while (true) {
            if (i >= 10) {
                break;
            } else {
                ToastHelper.show(getApplicationContext(), StringDecoder.decode(""));
                return;
            }
        }
    }

    @Override
    public void close() {
        finish();
        int i = 0;
        while (true) {
            if (i >= 10) {
                break;
            } else {
                return;
            }
        }
    }

    @Override
    public void login() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showLoadingPage() {
        if (webView != null) {
            webView.showLoadingPage();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void hideLoadingPage() {
        if (webView != null) {
            webView.hideLoadingPage();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void showLoadingDialog() {
        if (webView != null) {
            webView.showLoadingDialog();
        }
        int i = 0;
        while (true) {
            if (i >= 10) {
                break;
            } else {
                return;
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (webView != null) {
            webView.hideLoadingDialog();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onRefreshComplete() {
        if (webView != null) {
            webView.onRefreshComplete();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if (webView != null) {
            webView.enableOnResumeOnPause(enable);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        if (webView != null) {
            webView.enableOnBackPressed(enable);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if (webView != null) {
            webView.enableReloadWhenLogin(enable);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void pullToRefresh() {
        if (webView != null) {
            webView.pullToRefresh();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if (webView != null) {
            webView.enablePullToRefresh(enable);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        int i = 0;
        while (true) {
            if (i >= 10) {
                break;
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public void showRewardView(AdModuleExcitationBean rewardBean) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean rewardBean) {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onWithdrawResult(float amount, String withdrawId, long timestamp) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public Activity getActivity() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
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
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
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

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
