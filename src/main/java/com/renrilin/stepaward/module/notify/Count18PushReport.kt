package com.renrilin.stepaward.module.notify

import android.os.Build
import com.renrilin.stepaward.base.utils.EventReporter
import com.renrilin.stepaward.base.utils.FileFlags
import com.blizzard.tool.utils.FileUtils
import com.book.step.StringDecoder

internal object Count18PushReport : () -> Unit {

    override fun invoke() {
        execute()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun execute() {
        FileUtils.saveBoolean(
            StringDecoder.decode("") + FileFlags.getSecondary(),
            true
        )
        EventReporter.report(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )

        if (67108864L > System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
    }
}
