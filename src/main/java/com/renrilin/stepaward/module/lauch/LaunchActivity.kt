package com.renrilin.stepaward.module.lauch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.utils.LogUtils
import com.renrilin.stepaward.module.main.presenter.ShortCutManager
import com.renrilin.stepaward.module.notify.NotificationManager
import com.tormevik.toolwidgets.manager.WidgetManager
import unnamed.AppStateHolder

/**
 * The launcher: sets the app going (shortcuts, notification schedule, widget offer), then leads to the sign page.
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra(ShortCutManager.launchExtraKey)) {
            LogUtils.info(TAG, "started from the pinned shortcut")
        }
        // Marks the app alive again, as StepAwardApplication does at start.
        AppStateHolder.getInstance().appAliveStatus().setAlive(true)
        ShortCutManager.rebuildShortcuts(this)
        ShortCutManager.startRefreshTimer(applicationContext)
        NotificationManager.setNotificationTime()
        WidgetManager().preAddWidget(this, false) {
            LogUtils.info(TAG, "no widget prompt this time")
        }
        // The sign page is opened before finish, so Back from it does not return here.
        ARouter.getInstance().build(SIGN_PAGE).navigation(this)
        finish()
    }

    companion object {
        private const val TAG = "LaunchActivity"
        private const val SIGN_PAGE = "/main/SignPage"
    }
}
