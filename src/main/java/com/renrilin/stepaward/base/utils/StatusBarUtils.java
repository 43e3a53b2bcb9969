package com.renrilin.stepaward.base.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar helpers for the pages.
 */
public class StatusBarUtils {

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setStatusBarDark(Activity activity, boolean dark) {
        // dark is passed as BarUtils' light mode, so true means dark status bar icons.
        BarUtils.setStatusBarLightMode(activity, dark);
    }

    /** Gives the placeholder view the status bar's height, for pages drawn under a translucent bar. */
    public static void fitStatusBar(Activity activity, View statusBarView) {
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // statusBarView must already have layout params, so it has to sit inside a layout.
        // Otherwise this throws.
        params.height = BarUtils.getStatusBarHeight();
        statusBarView.setLayoutParams(params);
    }
}
