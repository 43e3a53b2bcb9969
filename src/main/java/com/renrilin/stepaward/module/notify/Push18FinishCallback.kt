package com.renrilin.stepaward.module.notify

/**
 * Holds the 18:00 push's finish action, which runs when the top push is done.
 */
internal class Push18FinishCallback(private val onFinish: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        onFinish()
    }
}
