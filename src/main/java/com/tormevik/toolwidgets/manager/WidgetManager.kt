package com.tormevik.toolwidgets.manager

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.renrilin.stepaward.base.utils.TrackUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder
import com.tormevik.toolwidgets.widgets.StepProgressWidget
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.AppState

/**
 * Requests pinning of the step widgets to the launcher.
 */
class WidgetManager {
    
    private fun requestPinWidget(context: Context, widgetClass: Class<*>, widgetTitle: String) {
        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
        val widgetProvider = ComponentName(context, widgetClass)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                LogUtils.d(TAG, StringDecoder.decode(""))
                val pinnedWidgetCallbackIntent = Intent()
                pinnedWidgetCallbackIntent.action = PIN_ACTION
                PushAutoTrackHelper.hookIntentGetBroadcast(
                    context,
                    0,
                    pinnedWidgetCallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                val successCallback = PendingIntent.getBroadcast(
                    context,
                    0,
                    pinnedWidgetCallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                    successCallback,
                    context,
                    0,
                    pinnedWidgetCallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                appWidgetManager.requestPinAppWidget(
                    widgetProvider,
                    Bundle(),
                    successCallback
                )
                when {
                    RomUtils.isVivo() -> {
                        TrackUtils.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            widgetTitle, StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                    RomUtils.isXiaomi() -> {
                        TrackUtils.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            widgetTitle, StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                    else -> {}
                }
            }
        } else {
            LogUtils.d(TAG, StringDecoder.decode(""))
        }
    }

    private fun addWidgetIfNeeded(context: Context, checkedYet: Boolean, loadNewsAction: () -> Unit) {
        if (isWidgetAdded(context)) {
            LogUtils.i(TAG, StringDecoder.decode(""))
            loadNewsAction.invoke()
            return
        }
        if (skipPrompt) {
            //试错过，下次不再提醒
            loadNewsAction.invoke()
            return
        }
        TrackUtils.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StepProgressWidget.getWidgetName(),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            ""
        )
        requestPinWidget(context, StepProgressWidget::class.java, StepProgressWidget.getWidgetName())
        if (checkedYet) {
            //下次不再提醒
            skipPrompt = true
        }
    }

    /**
     * 根据条件判断处理小组件，最后执行loadNewsAction
     */
    fun preAddWidget(context: Context, alreadyAdded: Boolean, loadNewsAction: () -> Unit) {
        if (AppState.isRestricted() || AppState.isLimited()) {
            LogUtils.i(TAG, StringDecoder.decode(""))
            loadNewsAction.invoke()
            return
        }
        if (!AppUtils.isAppForeground()) {
            loadNewsAction.invoke()
            return
        }
        addWidgetIfNeeded(context, alreadyAdded, loadNewsAction)
    }

    /**
     * Offers the sign widget once; later calls only log
     */
    fun showSignWidget(context: Context) {
        offerOnce(context, SIGN_KEY, SignWidgetShowAction(this, context), SignWidgetLogAction)
    }

    /**
     * Offers the exit widget once; later calls only log
     */
    fun showExitWidget(context: Context) {
        offerOnce(context, EXIT_KEY, ExitWidgetShowAction(this, context), ExitWidgetLogAction)
    }

    private fun offerOnce(context: Context, key: String, show: () -> Unit, offered: () -> Unit) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        if (prefs.getBoolean(key, false)) {
            offered.invoke()
            return
        }
        prefs.edit().putBoolean(key, true).apply()
        show.invoke()
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("")
        private val PIN_ACTION = StringDecoder.decode("")
        @JvmField
        val PREF_NAME = StringDecoder.decode("")
        @JvmField
        val SIGN_KEY = StringDecoder.decode("")
        @JvmField
        val EXIT_KEY = StringDecoder.decode("")
        
        //试错过，下次不再提醒
        private var skipPrompt = false

        /**
         * 每次都真正去调用“向Launcher请求添加桌面小组件”
         */
        fun pinWidget(
            widgetManager: WidgetManager,
            context: Context,
            widgetClass: Class<*>,
            widgetTitle: String
        ) {
            widgetManager.requestPinWidget(context, widgetClass, widgetTitle)
        }

        fun setSkipPrompt(skip: Boolean) {
            skipPrompt = skip
        }

        private fun hasWidgetInstances(context: Context, widgetClass: Class<*>): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, widgetClass)
            val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
            return widgetIds.isNotEmpty()
        }

        @JvmStatic
        fun isWidgetAdded(context: Context): Boolean {
            return hasWidgetInstances(context, StepProgressWidget::class.java)
        }
    }
}
