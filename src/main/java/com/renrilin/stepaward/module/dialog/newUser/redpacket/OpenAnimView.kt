package com.renrilin.stepaward.module.dialog.newUser.redpacket

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The red packet being opened: a red circle that turns and swells while it opens. */
class OpenAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xE5, 0x39, 0x35) }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the smaller side, so the circle always fits inside the view.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }

    fun startAnim() {
        // The running animation is cancelled first, so a second call restarts from 0° and 0.8
        // scale instead of stacking.
        animate().cancel()
        rotation = 0f
        scaleX = 0.8f
        scaleY = 0.8f
        animate().rotation(360f).scaleX(1f).scaleY(1f).setDuration(800L).start()
    }
}
