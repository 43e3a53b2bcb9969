package com.renrilin.stepaward;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import unnamed.AppStateHolder;

/**
 * The app: sets up utilcode and ARouter, and marks the app alive.
 */
public class StepAwardApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils.init runs first because the helpers that call Utils.getApp, such as the prefs and
        // the launcher, need the app set.
        Utils.init(this);
        ARouter.init(this);
        AppStateHolder.getInstance().appAliveStatus().setAlive(true);
    }
}
