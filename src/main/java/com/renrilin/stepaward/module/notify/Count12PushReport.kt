package com.renrilin.stepaward.module.notify

import android.os.Build
import com.renrilin.stepaward.base.utils.EventReporter
import com.renrilin.stepaward.base.utils.FileFlags
import com.blizzard.tool.utils.FileUtils
import com.book.step.StringDecoder

internal object Count12PushReport : () -> Unit {

    override fun invoke() {
        execute()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun execute() {
        FileUtils.saveBoolean(
            StringDecoder.decode("") + FileFlags.getPrimary(),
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

        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
