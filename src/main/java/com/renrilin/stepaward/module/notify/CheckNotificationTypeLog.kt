package com.renrilin.stepaward.module.notify

import android.os.Build
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder

internal object CheckNotificationTypeLog : () -> Unit {

    override fun invoke() {
        execute()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun execute() {
        LogUtils.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        for (i in 0..9){

        }
    }
}
