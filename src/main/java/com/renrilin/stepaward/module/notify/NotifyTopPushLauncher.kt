package com.renrilin.stepaward.module.notify

import android.content.Intent
import com.renrilin.stepaward.base.utils.ActivityLauncher
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.utils.FileUtils
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder
import unnamed.AppStateHolder

object NotifyTopPushLauncher {

    fun launchTopPush(isAlive: Boolean, pushTime: String, onFinish: () -> Unit) {
        openNotifyActivity(isAlive, pushTime, onFinish)
    }

    // Opens the top push screen, then runs the callback and clears the alive flag
    private fun openNotifyActivity(
        isAlive: Boolean,
        pushTime: String,
        onFinish: () -> Unit
    ) {
        LogUtils.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        val intent = Intent(Utils.getApp(), NotifyTopPushActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(StringDecoder.decode(""), isAlive)
        intent.putExtra(StringDecoder.decode(""), pushTime)
        ActivityLauncher.start(intent)
        onFinish()
        AppStateHolder.getInstance().appAliveStatus().setAlive(false)
        FileUtils.saveBoolean(
            StringDecoder.decode(""),
            false
        )
    }

}
