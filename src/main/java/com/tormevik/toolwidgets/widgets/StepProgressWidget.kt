package com.tormevik.toolwidgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.renrilin.stepaward.R
import com.renrilin.stepaward.module.lauch.LaunchActivity

/**
 * Home-screen widget showing the step progress entry; a tap opens the app.
 */
class StepProgressWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        showWidgets(context, appWidgetManager, appWidgetIds, R.layout.widget_step_progress, getWidgetName())
    }

    companion object {
        /**
         * JvmStatic lets Java call StepProgressWidget.getWidgetName() directly.
         */
        @JvmStatic
        fun getWidgetName(): String = "Step progress"
    }
}

/** Sets the widgets' layout with its name; a tap on the name opens LaunchActivity. */
internal fun showWidgets(context: Context, manager: AppWidgetManager, ids: IntArray, layoutId: Int, name: String) {
    // One RemoteViews is built and applied to every id.
    val views = RemoteViews(context.packageName, layoutId)
    views.setTextViewText(R.id.widget_name, name)
    // Both widgets use request code 0 and the same intent, so they share one PendingIntent.
    // FLAG_IMMUTABLE states its mutability, as newer Android versions require.
    val open = PendingIntent.getActivity(
        context, 0, Intent(context, LaunchActivity::class.java), PendingIntent.FLAG_IMMUTABLE
    )
    // Only the name view opens the app.
    views.setOnClickPendingIntent(R.id.widget_name, open)
    manager.updateAppWidget(ids, views)
}
