package com.renrilin.stepaward.module.notify

import com.renrilin.stepaward.base.utils.EventReporter
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder
import unnamed.AppStateHolder

/**
 * Runs when a push's countdown ends and decides whether the top push screen opens.
 */
internal class CountDownFinishAction(
    private val mPushTime: String,
    private val mIsAlive: Boolean,
    private val onFinish: () -> Unit
) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {

        // The app was not set alive: report, then open the top push.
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
            return
        }

        // Already in the foreground: only reset the alive flag and report
        if (AppUtils.isAppForeground()) {
            LogUtils.log(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // Clearing the flag sends the next push's finish down the first branch, which opens
            // the top push.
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

            return
        }
        // The app is alive but in the background: report, then open the top push over the other
        // app.
        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""),mPushTime,StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""))
        NotifyTopPushLauncher.launchTopPush(mIsAlive, mPushTime, onFinish)
    }
}
