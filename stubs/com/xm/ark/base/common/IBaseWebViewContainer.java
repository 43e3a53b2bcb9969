package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * Stand-in for the ad SDK's web container: what a page holding an SDK web view offers to it and to its JS bridge.
 */
public interface IBaseWebViewContainer {

    Activity getActivity();

    void updateTipStatus(int status);

    void setActionButtons(String actionButtons);

    void close();

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void onRefreshComplete();

    void reload();

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void pullToRefresh();

    void enablePullToRefresh(boolean enable);

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();

    void showRewardView(AdModuleExcitationBean bean);

    void showExitRewardView(AdModuleExcitationBean bean);
}
