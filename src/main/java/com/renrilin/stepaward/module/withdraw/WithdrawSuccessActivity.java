/*
 * Shows the withdrawal result as a web page inside a WithDrawWebView, under a title bar with a
 * back button. The generated injector fills withdrawAmount, withdrawType and orderId. initView
 * binds the views, registers this activity as the web view's container and loads a URL built by
 * UrlHelper. getParamsJson packs the three injected values into one JSON string. Loading, refresh,
 * reload and back-handling calls on the container are forwarded to the web view while it exists.
 * Ad, tip and action-button callbacks do nothing here.
 */
package com.renrilin.stepaward.module.withdraw;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.base.activity.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.network.UrlHelper;
import com.book.step.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NotifyUtils;

/**
 * 提现成功页
 *
 */
@Route(path = "/withdraw/success")
public class WithdrawSuccessActivity extends BaseActivity implements WithdrawPageView {

    private WithDrawWebView webView;
    private TextView titleView;

    /**
     * Filled by the injector from a long extra and stays 0 when that extra is missing.
     */
    @Autowired
    long withdrawAmount;
    @Autowired
    String withdrawType;
    @Autowired
    String orderId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.with_draw_webview);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.img_back).setOnClickListener(this::onBackClicked);
        // Pull-to-refresh starts off on this page, and enablePullToRefresh can switch it back on
        // later.
        webView.enablePullToRefresh(false);

        // setContainer comes before loadWebUrl, so the web view already has its container when the
        // page starts loading.
        webView.setContainer(this);
        webView.loadWebUrl(UrlHelper.buildUrl(StringDecoder.decode("")), true);
        titleView.setText(StringDecoder.decode(""));
    }


    /**
     * 返回按钮点击
     *
     * @param view view
     */
    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        // finish() only schedules the close, so the click is still tracked after it.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // This page has no banner or native ad slot, so both getters return null.
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return null;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        // Each forwarding method checks webView for null because onDestroy clears the field, and
        // calls that arrive after destroy are ignored.
        if(webView!=null){
            webView.enableOnBackPressed(enable);
        }
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        if(webView!=null){
            webView.enableOnResumeOnPause(enable);
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if(webView!=null){
            webView.enablePullToRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        if(webView!=null){
            webView.enableReloadWhenLogin(enable);
        }
    }

    @Override
    public void login() {
        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
    }

    @Override
    public void navigateToHome() {
        // Shows a notification through NotifyUtils with two decoded strings. It then routes to a
        // decoded path with an int extra of 0 and closes this page.
        NotifyUtils.show(StringDecoder.decode(""), StringDecoder.decode(""));
        ARouter.getInstance().build(StringDecoder.decode("")).withInt(StringDecoder.decode(""), 0).navigation();
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
    }

    @Override
    public void updateTipStatus(int status) {
    }

    @Override
    public void showLoadingDialog() {
        if(webView!=null){
            webView.showLoadingDialog();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if(webView!=null){
            webView.hideLoadingDialog();
        }
    }

    @Override
    public void showLoadingPage() {
        if(webView!=null){
            webView.showLoadingPage();
        }
    }

    @Override
    public void hideLoadingPage() {
        if(webView!=null){
            webView.hideLoadingPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(webView!=null){
            // After the superclass teardown, this calls OO00o0 on the web view. It then drops the
            // reference, so the forwarding methods become no-ops.
            webView.OO00o0();
            webView = null;
        }
    }

    @Override
    public void setActionButtons(String actionButtons) {
    }

    @Override
    public void pullToRefresh() {
        if(webView!=null){
            webView.pullToRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        if(webView!=null){
            webView.onRefreshComplete();
        }
    }

    @Override
    public void reload() {
        if(webView!=null){
            webView.reload();
        }
    }

    @Override
    public String getParamsJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // String.valueOf turns a null orderId into the text "null", so this key is always
            // present. A null withdrawType is different, because JSONObject.put removes its key.
            jsonObject.put(StringDecoder.decode(""),String.valueOf(orderId));
            jsonObject.put(StringDecoder.decode(""), withdrawType);
            jsonObject.put(StringDecoder.decode(""), withdrawAmount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a JSONException occurs, the keys put so far are kept and the partial object is still
        // returned.
        return jsonObject.toString();
    }

    @Override
    public void onWebMessage(String data) {
    }

    @Override
    public void onWithdrawResult(float amount, String orderId, long time) {
    }
}
