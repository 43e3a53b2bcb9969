package com.renrilin.stepaward.module.notify

internal class FirstSetNotificationTimeCallback(private val onFinish: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        onFinish()
    }
}
