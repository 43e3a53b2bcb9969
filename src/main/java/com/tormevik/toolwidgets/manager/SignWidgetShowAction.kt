package com.tormevik.toolwidgets.manager

import android.content.Context
import com.renrilin.stepaward.base.utils.TrackUtils
import com.book.step.StringDecoder
import com.tormevik.toolwidgets.widgets.StepProgressWidget

internal class SignWidgetShowAction(
    private val widgetManager: WidgetManager,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        TrackUtils.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
        WidgetManager.pinWidget(
            widgetManager,
            context,
            StepProgressWidget::class.java,
            StringDecoder.decode("")
        )
    }
}
