package com.renrilin.stepaward.module.lauch

import com.blizzard.tool.utils.FileUtils

/**
 * Whether the user has accepted the app's agreement (kept in the toolkit's key-value store).
 */
object AppLaunchGate {

    private const val AGREEMENT_KEY = "agreement_accepted"

    @JvmStatic
    fun isAgreementAccepted(): Boolean = FileUtils.getBoolean(AGREEMENT_KEY)
}
