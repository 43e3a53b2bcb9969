package com.renrilin.stepaward.module.lauch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * The dynamic shortcuts' target: shows the splash ad for a moment, then goes on to LaunchActivity with the same extras.
 */
class LaunchAdActivity : AppCompatActivity() {

    /**
     * The handler is on the main looper, so the delayed leadOn runs on the UI thread and onDestroy
     * can remove it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var adWorker: AdWorker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        val params = AdWorkerParams()
        params.setBannerContainer(container)
        // The listener reads adWorker, which is assigned before load() is called, so the callbacks
        // always see it set.
        adWorker = AdWorker(this, SceneAdRequest(SPLASH_POSITION), params, object : SimpleAdListener() {
            override fun onAdLoaded() {
                adWorker.show(this@LaunchAdActivity)
            }

            override fun onAdShowed() {
                // After the ad shows, the app stays on it for SPLASH_MILLIS (2 s) before moving
                // on.
                handler.postDelayed({ leadOn() }, SPLASH_MILLIS)
            }

            // A failed ad moves on at once, so the start is never held up by the ad.
            override fun onAdFailed(msg: String?) {
                leadOn()
            }
        })
        adWorker.load()
    }

    override fun onDestroy() {
        // Drops a pending leadOn, so a destroyed screen never starts LaunchActivity.
        handler.removeCallbacksAndMessages(null)
        adWorker.destroy()
        super.onDestroy()
    }

    private fun leadOn() {
        val next = Intent(this, LaunchActivity::class.java)
        // Copies this activity's extras onto the next intent.
        next.putExtras(intent)
        startActivity(next)
        finish()
    }

    companion object {
        private const val SPLASH_POSITION = "launch_splash"
        private const val SPLASH_MILLIS = 2000L
    }
}
