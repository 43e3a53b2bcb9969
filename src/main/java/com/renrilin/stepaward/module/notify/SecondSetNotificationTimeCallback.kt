package com.renrilin.stepaward.module.notify

internal class SecondSetNotificationTimeCallback(private val onFinish: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        onFinish()
    }
}
