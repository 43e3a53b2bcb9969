package com.renrilin.stepaward.business.utils;

import com.blizzard.tool.utils.LogUtils;

/**
 * Whether a reward dialog may be shown now: false while one is on screen.
 */
public class RewardDialogHelper {

    private static final String TAG = "RewardDialogHelper";

    /**
     * Starts true. handleDialogDismissed is the only place in this class that sets it back to
     * true.
     */
    public static boolean canShowReward = true;

    public static void handleDialogDismissed() {
        canShowReward = true;
        LogUtils.log(TAG, "reward dialog dismissed");
    }
}
