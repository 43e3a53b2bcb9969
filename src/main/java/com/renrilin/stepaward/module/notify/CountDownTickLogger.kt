package com.renrilin.stepaward.module.notify

import android.os.Build
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder

internal object CountDownTickLogger : (Int) -> Unit {

    override fun invoke(count: Int) {
        execute(count)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun execute(count: Int) {
        LogUtils.log(
            StringDecoder.decode(""),
            StringDecoder.decode("") + count + StringDecoder.decode("")
        )

        for (i in 0..9){

        }
    }
}
