package com.renrilin.stepaward.module.notify

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.book.step.StringDecoder

/**
 * The push shown on top of other apps: its time and a close button.
 */
class NotifyTopPushActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is absent, pushTime is null and the text reads "null".
        val pushTime = intent.getStringExtra(StringDecoder.decode(""))
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val text = TextView(this)
        text.text = "Your $pushTime step reward is ready"
        layout.addView(text)
        val close = Button(this)
        close.text = "Close"
        // Close only finishes this screen.
        close.setOnClickListener { finish() }
        layout.addView(close)
        setContentView(layout)
    }
}
