package com.renrilin.stepaward.module.notify

import android.os.Build

internal object CheckNotificationTypeNoOp : () -> Unit {

    override fun invoke() {
        execute()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

    }

    fun execute() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
