package com.tormevik.toolwidgets.manager

import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder
import unnamed.Action

internal object SignWidgetLogAction : Action<Unit> {
    override fun invoke() {
        LogUtils.i(WidgetManager.TAG, StringDecoder.decode(""))
    }
}
