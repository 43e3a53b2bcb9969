package com.renrilin.stepaward.router;

import android.content.Context;
import android.os.Build;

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
        LaunchActivity activity = new LaunchActivity();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return activity;
    }

    @Override
    public void init(Context context) {

    }

}
