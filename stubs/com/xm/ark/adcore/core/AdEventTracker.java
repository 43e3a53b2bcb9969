package com.xm.ark.adcore.core;

import com.blizzard.tool.utils.LogUtils;

/**
 * Stand-in for the ad SDK's event tracker: logs the event; no real ads.
 */
public class AdEventTracker {

    private static final String TAG = "AdEventTracker";

    public static void trackEvent(String event, String value) {
        LogUtils.log(TAG, event + " " + value);
    }
}
