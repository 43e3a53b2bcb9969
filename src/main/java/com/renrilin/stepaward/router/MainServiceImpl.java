/*
 * Registers the main module's service under a router path. createLaunchActivity builds a new
 * LaunchActivity on every call, and init does nothing.
 */
package com.renrilin.stepaward.router;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.renrilin.stepaward.module.lauch.LaunchActivity;
import com.alibaba.android.arouter.facade.annotation.Route;

import unnamed.IModuleMainService;

/**
 * 主模块服务实现，提供启动页
 */

@Route(path = "/main/IModuleMainService")
public class MainServiceImpl implements IModuleMainService {

    @Override
    public AppCompatActivity createLaunchActivity() {
        return new LaunchActivity();
    }

    @Override
    public void init(Context context) {

    }

}
