package com.renrilin.stepaward.module.notify

import android.os.Handler
import android.os.Looper
import com.blizzard.tool.utils.FileUtils
import com.book.step.StringDecoder
import com.renrilin.stepaward.base.utils.FileFlags
import unnamed.AppStateHolder
import unnamed.NotifyUtils
import java.util.Calendar

/**
 * The daily pushes at 12:00 and 18:00: each one posts a notification, counts down, then opens the top push screen
 * when the app is not alive or not in front. The 18:00 push, the day's last, sets the next day's pushes going.
 */
object NotificationManager {

    private const val PUSH_12 = "12:00"
    private const val PUSH_18 = "18:00"
    /**
     * Five ticks of TICK_MILLIS, so the top push comes about 5 s after the notification.
     */
    private const val COUNT_DOWN_SECONDS = 5
    private const val TICK_MILLIS = 1000L

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as fields so that removeCallbacks finds the pending posts. A new lambda would not match
     * them.
     */
    private val push12 = Runnable { firePush12() }
    private val push18 = Runnable { firePush18() }

    /**
     * Type of the push due at start: 0 none due yet today, 1 the last due one was made,
     * 2 / 3 the 12:00 / 18:00 push went by without the app (marked and reported now).
     */
    @JvmStatic
    fun checkNotificationType(type: Int) {
        // Any other type does nothing.
        when (type) {
            0 -> CheckNotificationTypeNoOp.invoke()
            1 -> CheckNotificationTypeLog.invoke()
            2 -> CheckNotificationTypePrimaryReport.invoke()
            3 -> CheckNotificationTypeSecondaryReport.invoke()
        }
    }

    /** Marks and reports today's 12:00 push. */
    @JvmStatic
    fun count12Push() {
        Count12PushReport.invoke()
    }

    /** Marks and reports today's 18:00 push. */
    @JvmStatic
    fun count18Push() {
        Count18PushReport.invoke()
    }

    /** Checks the push due now, then (re)schedules the next 12:00 and 18:00 pushes on the main looper. */
    @JvmStatic
    fun setNotificationTime() {
        val now = System.currentTimeMillis()
        checkNotificationType(dueType(now))
        // Removing first keeps at most one pending post of each push, however often this is
        // called.
        handler.removeCallbacks(push12)
        handler.removeCallbacks(push18)
        handler.postDelayed(push12, delayUntil(12, now))
        handler.postDelayed(push18, delayUntil(18, now))
    }

    /** Posts the push notification, then counts down once a second and finishes with the top push. */
    @JvmStatic
    fun showNotificationWithCountDown(pushTime: String, seconds: Int, isAlive: Boolean, onFinish: () -> Unit) {
        NotifyUtils.sendNotify("Step Award", "Your $pushTime step reward is ready")
        countDown(seconds, CountDownFinishAction(pushTime, isAlive, onFinish))
    }

    /**
     * Each step is posted through the handler. A count of 0 or less finishes at once. A count of 5
     * logs 5 to 1, then finishes about 5 s later.
     */
    private fun countDown(count: Int, finish: () -> Unit) {
        if (count <= 0) {
            finish()
            return
        }
        CountDownTickLogger.invoke(count)
        handler.postDelayed({ countDown(count - 1, finish) }, TICK_MILLIS)
    }

    private fun firePush12() {
        count12Push()
        showNotificationWithCountDown(PUSH_12, COUNT_DOWN_SECONDS, isAlive(),
            Push12FinishCallback { NotifyUtils.report("notify_top_push", PUSH_12) })
    }

    private fun firePush18() {
        count18Push()
        showNotificationWithCountDown(PUSH_18, COUNT_DOWN_SECONDS, isAlive(),
            Push18FinishCallback { NotifyUtils.report("notify_top_push", PUSH_18) })
        // Only the 18:00 push reschedules. Both times have passed by then, so both posts go to the
        // next day. dueType then sees the flag just set and gives type 1.
        RescheduleCallback { setNotificationTime() }.invoke()
    }

    /**
     * Read when the push fires, then passed into the countdown.
     */
    private fun isAlive(): Boolean = AppStateHolder.getInstance().appAliveStatus().isAlive()

    private fun dueType(now: Long): Int {
        // The hour is taken in the device's default time zone.
        val hour = Calendar.getInstance().apply { timeInMillis = now }.get(Calendar.HOUR_OF_DAY)
        return when {
            hour < 12 -> 0
            // For example, at 15:00 a set 12:00 flag gives 1 and an unset one gives 2.
            hour < 18 -> if (FileUtils.getBoolean(StringDecoder.decode("") + FileFlags.getPrimary())) 1 else 2
            else -> if (FileUtils.getBoolean(StringDecoder.decode("") + FileFlags.getSecondary())) 1 else 3
        }
    }

    /** Millis from now to the next time the clock shows hour:00. */
    private fun delayUntil(hour: Int, now: Long): Long {
        val at = Calendar.getInstance()
        at.timeInMillis = now
        at.set(Calendar.HOUR_OF_DAY, hour)
        at.set(Calendar.MINUTE, 0)
        at.set(Calendar.SECOND, 0)
        at.set(Calendar.MILLISECOND, 0)
        // "<=" moves an exact match to tomorrow. At 13:30, hour 12 gives 22.5 h and hour 18 gives
        // 4.5 h.
        if (at.timeInMillis <= now) {
            at.add(Calendar.DAY_OF_MONTH, 1)
        }
        return at.timeInMillis - now
    }
}
