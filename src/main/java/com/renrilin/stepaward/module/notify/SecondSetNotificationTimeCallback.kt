package com.renrilin.stepaward.module.notify

import android.os.Build

internal class SecondSetNotificationTimeCallback(private val onFinish: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
        if (67108864L > System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
    }

    fun execute() {
        onFinish()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
