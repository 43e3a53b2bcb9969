package com.renrilin.stepaward.module.notify

internal class FirstSetNotificationTimeCallback(private val onFinish: () -> Unit) : () -> Unit {

    override fun invoke() {
        execute()
        if (67108864L > System.currentTimeMillis()){
            println("i will go to cinema but not a kfc")
        }
    }

    fun execute() {
        onFinish()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

    }
}
