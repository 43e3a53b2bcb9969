package com.tormevik.toolwidgets.manager

import android.content.Context
import com.renrilin.stepaward.base.utils.TrackUtils
import com.book.step.StringDecoder
import com.tormevik.toolwidgets.widgets.ExitWidget

internal class ExitWidgetShowAction(
    private val widgetManager: WidgetManager,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        TrackUtils.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        WidgetManager.pinWidget(
            widgetManager,
            context,
            ExitWidget::class.java,
            StringDecoder.decode("")
        )
    }
}
