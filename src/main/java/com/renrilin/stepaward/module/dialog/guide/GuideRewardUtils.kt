package com.renrilin.stepaward.module.dialog.guide

import com.blizzard.tool.utils.FileUtils

/** Whether the new user has collected the guide's red packet (remembered in FileUtils). */
object GuideRewardUtils {

    private const val KEY_FINISH_GUIDE = "guide_reward_finished"

    @JvmStatic
    fun isFinishGuide(): Boolean = FileUtils.getBoolean(KEY_FINISH_GUIDE)

    @JvmStatic
    fun setFinishGuide() = FileUtils.putBoolean(KEY_FINISH_GUIDE, true)
}
