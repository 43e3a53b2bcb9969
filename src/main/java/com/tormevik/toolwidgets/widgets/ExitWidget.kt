package com.tormevik.toolwidgets.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import com.renrilin.stepaward.R

/**
 * Home-screen widget offered when the user leaves the sign page; a tap brings them back to the app.
 */
class ExitWidget : AppWidgetProvider() {

    /**
     * Shares showWidgets with StepProgressWidget; only the layout and name differ.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        showWidgets(context, appWidgetManager, appWidgetIds, R.layout.widget_exit, WIDGET_NAME)
    }

    companion object {
        private const val WIDGET_NAME = "Back to sign-in"
    }
}
