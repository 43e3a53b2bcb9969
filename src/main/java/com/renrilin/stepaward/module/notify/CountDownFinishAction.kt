package com.renrilin.stepaward.module.notify

import android.os.Build
import com.renrilin.stepaward.base.utils.EventReporter
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder
import unnamed.AppStateHolder

internal class CountDownFinishAction(
    private val mPushTime: String,
    private val mIsAlive: Boolean,
    private val onFinish: () -> Unit
) : () -> Unit {

    override fun invoke() {
        execute()
        if (67108864L > System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
    }

    fun execute() {

        if (!AppStateHolder.getInstance().appAliveStatus().isAlive()) {

            EventReporter.report(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                mPushTime,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            NotifyTopPushLauncher.launchTopPush(mIsAlive, mPushTime, onFinish)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }

        // Already in the foreground: only reset the alive flag and report
        if (AppUtils.isAppForeground()) {
            LogUtils.log(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            AppStateHolder.getInstance().appAliveStatus().setAlive(false)
            EventReporter.report(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                mPushTime,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )

            if (67108864L > System.currentTimeMillis()){
                println("i will go to cinema but not a kfc")
            }
            return
        }
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""),mPushTime,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        NotifyTopPushLauncher.launchTopPush(mIsAlive, mPushTime, onFinish)

        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

    }
}
