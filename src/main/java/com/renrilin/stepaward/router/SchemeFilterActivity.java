/*
 * Works as a pass-through. onCreate hands the intent's data URI to ARouter for navigation and then
 * closes itself whether or not routing worked. onNewIntent only reports the new intent to push
 * tracking.
 */
package com.renrilin.stepaward.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 *  按 intent 中的 uri 跳转到对应路由页面后关闭自身
  */
public class SchemeFilterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // Any exception from building or navigating the route is printed and swallowed, so the
        // activity still reaches finish().
        try {
            //直接前往指定的页面
            ARouter.getInstance().build(uri).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        PushAutoTrackHelper.onNewIntent(this, paramIntent);
    }

}
