package com.renrilin.stepaward.module.notify

import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder

/**
 * Logs each second left of a push countdown. A start of 5 logs 5, 4, 3, 2 and 1.
 */
internal object CountDownTickLogger : (Int) -> Unit {

    override fun invoke(count: Int) {
        execute(count)
    }

    fun execute(count: Int) {
        LogUtils.log(
            StringDecoder.decode(""),
            StringDecoder.decode("") + count + StringDecoder.decode("")
        )
    }
}
