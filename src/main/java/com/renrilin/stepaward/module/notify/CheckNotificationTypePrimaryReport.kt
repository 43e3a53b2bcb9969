package com.renrilin.stepaward.module.notify

import com.renrilin.stepaward.base.utils.EventReporter
import com.renrilin.stepaward.base.utils.FileFlags
import com.blizzard.tool.utils.FileUtils
import com.book.step.StringDecoder

/**
 * Start type 2: the 12:00 push went by without the app. Sets the 12:00 flag that dueType reads
 * before 18:00, then reports.
 */
internal object CheckNotificationTypePrimaryReport : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        // The flag is saved before the report, so a later start before 18:00 gets type 1.
        FileUtils.saveBoolean(
            StringDecoder.decode("") + FileFlags.getPrimary(),
            true
        )
        EventReporter.report(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
                StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }
}
