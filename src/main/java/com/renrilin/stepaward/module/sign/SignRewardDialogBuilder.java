package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.xm.ark.adcore.core.AdDialogBuilder;

/**
 * The sign-in reward dialog: today's coins, the day of the round, the total.
 */
public class SignRewardDialogBuilder {

    /**
     * signCount 4, award 10 and total 250 give the title "<appName>: Day 4" and the message "+10
     * coins\nTotal: 250 coins".
     */
    public static AdDialogBuilder build(SignDialogRewardResData data, String appName) {
        return new AdDialogBuilder()
                .setTitle(appName + ": Day " + data.getSignCount())
                .setMessage("+" + data.getAwardCoin() + " coins\nTotal: " + data.getTotalCoin() + " coins")
                .setButton("OK")
                .setOnDismissListener(data.getOnDismiss());
    }
}
