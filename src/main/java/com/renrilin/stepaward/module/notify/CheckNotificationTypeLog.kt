package com.renrilin.stepaward.module.notify

import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder

/**
 * Start type 1: the due push was already made, so this only logs.
 */
internal object CheckNotificationTypeLog : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        LogUtils.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }
}
