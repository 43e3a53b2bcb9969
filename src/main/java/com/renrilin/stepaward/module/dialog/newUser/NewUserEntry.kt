package com.renrilin.stepaward.module.dialog.newUser

/** Where the new-user red packet was opened from (its source id). */
object NewUserEntry {

    /**
     * Process-wide, so it outlives a single dialog. Empty means unset, and
     * RedPacketViewModel.clearState puts it back to empty.
     */
    var source: String = ""
}
