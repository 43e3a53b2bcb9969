package com.renrilin.stepaward.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** A countdown in seconds on a coroutine: onTick(time), ..., onTick(1), then onFinish; cancel it through its Job. */
object Timer {

    fun start(time: Int, context: CoroutineContext, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
        CoroutineScope(context).launch {
            // With time 3, onTick gets 3, 2, 1 one second apart and onFinish follows 3 s after the
            // start. Zero or less calls onFinish at once.
            for (left in time downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinish()
        }
}
