package com.renrilin.stepaward.module.notify

/**
 * Runs the given action as soon as it is invoked. firePush18 uses it to reschedule.
 */
internal class RescheduleCallback(private val onFinish: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        onFinish()
    }
}
