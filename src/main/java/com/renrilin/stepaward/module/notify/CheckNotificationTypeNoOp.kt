package com.renrilin.stepaward.module.notify

/**
 * Start type 0: no push is due yet today, so nothing runs.
 */
internal object CheckNotificationTypeNoOp : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
    }
}
