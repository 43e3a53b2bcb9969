package com.tormevik.toolwidgets.manager

import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder

internal object SignWidgetLogAction : () -> Unit {
    override fun invoke() {
        LogUtils.i(WidgetManager.TAG, StringDecoder.decode(""))
    }
}
