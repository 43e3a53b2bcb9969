package com.xm.ark.adcore.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * Stand-in for the ad SDK's web container: a FrameLayout holding a real WebView, a "Loading" overlay and the JS
 * bridge; it serves the page's container calls and hands the rest to the page (its container).
 */
public class SceneSdkWebView extends FrameLayout implements IBaseWebViewContainer {

    /** The web view, with the SDK's bridge setter. */
    public static class BridgeWebView extends WebView {

        public BridgeWebView(Context context) {
            super(context);
        }

        public void setJavascriptInterface(Object jsInterface) {
            addJavascriptInterface(jsInterface, "bridge");
        }
    }

    protected BridgeWebView oOOoOo0O;
    protected SceneSdkBaseWebInterface oo0O00o;
    private IBaseWebViewContainer container;
    private final TextView loadingView;
    private AlertDialog loadingDialog;
    private boolean onResumeOnPauseEnabled;
    private boolean onBackPressedEnabled;

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        oOOoOo0O = new BridgeWebView(context);
        oOOoOo0O.getSettings().setJavaScriptEnabled(true);
        oOOoOo0O.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoadingPage();
            }
        });
        addView(oOOoOo0O, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new TextView(context);
        loadingView.setText("Loading");
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setBackgroundColor(0xFFFFFFFF);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Attaches the JS interface for the container (this view itself when there is none). */
    public void oooOooO0(IBaseWebViewContainer container) {
        oo0O00o = new SceneSdkBaseWebInterface(getContext(), oOOoOo0O, container != null ? container : this);
        oOOoOo0O.setJavascriptInterface(oo0O00o);
    }

    /** Destroys the web view. */
    public void OO00o0() {
        hideLoadingDialog();
        removeView(oOOoOo0O);
        oOOoOo0O.destroy();
        oOOoOo0O = null;
    }

    public void setContainer(IBaseWebViewContainer container) {
        this.container = container;
        oooOooO0(container);
    }

    public void loadWebUrl(String url, boolean showLoading) {
        if (showLoading) {
            showLoadingPage();
        }
        oOOoOo0O.loadUrl(url);
    }

    @Override
    public Activity getActivity() {
        return container != null ? container.getActivity() : null;
    }

    @Override
    public void close() {
        if (container != null) {
            container.close();
        }
    }

    @Override
    public void updateTipStatus(int status) {
        if (container != null) {
            container.updateTipStatus(status);
        }
    }

    @Override
    public void setActionButtons(String actionButtons) {
        if (container != null) {
            container.setActionButtons(actionButtons);
        }
    }

    @Override
    public void showLoadingPage() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingPage() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AlertDialog.Builder(getContext()).setMessage("Loading").setCancelable(false).create();
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRefreshComplete() {
        hideLoadingPage();
    }

    @Override
    public void reload() {
        oOOoOo0O.reload();
    }

    @Override
    public void pullToRefresh() {
        showLoadingPage();
        reload();
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        onResumeOnPauseEnabled = enable;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        onBackPressedEnabled = enable;
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        // this container has no login of its own to reload after
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        // this container has no pull gesture; pullToRefresh() reloads on request
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return container != null ? container.getNativeAdGroup() : null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return container != null ? container.getBannerContainer() : null;
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
        if (container != null) {
            container.showRewardView(bean);
        }
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
        if (container != null) {
            container.showExitRewardView(bean);
        }
    }

    // the page follows the window: paused while hidden, resumed when shown again
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (onResumeOnPauseEnabled && oOOoOo0O != null) {
            if (visibility == View.VISIBLE) {
                oOOoOo0O.onResume();
            } else {
                oOOoOo0O.onPause();
            }
        }
    }

    // back goes back in the page's history first
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (onBackPressedEnabled && event.getKeyCode() == KeyEvent.KEYCODE_BACK && oOOoOo0O.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                oOOoOo0O.goBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
