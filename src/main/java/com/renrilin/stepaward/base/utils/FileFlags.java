package com.renrilin.stepaward.base.utils;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Keys of today's push flags: the 12 o'clock push is the primary one, the 18 o'clock push the secondary one.
 */
public class FileFlags {

    public static String getPrimary() {
        // The key is today's yyyyMMdd plus "_12", so it changes at midnight and each day starts
        // unset.
        return today() + "_12";
    }

    public static String getSecondary() {
        return today() + "_18";
    }

    private static String today() {
        return TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"));
    }
}
