package com.renrilin.stepaward.business.net.bean.sign;

/**
 * What the sign-in reward dialog shows, and whom to tell when it is dismissed.
 */
public class SignDialogRewardResData {

    private final int awardCoin;
    private final int signCount;
    private final int totalCoin;
    private final Runnable onDismiss;

    /**
     * All values are fixed here. onDismiss is stored as given, null included, and a change needs a
     * new instance.
     */
    public SignDialogRewardResData(int awardCoin, int signCount, int totalCoin, Runnable onDismiss) {
        this.awardCoin = awardCoin;
        this.signCount = signCount;
        this.totalCoin = totalCoin;
        this.onDismiss = onDismiss;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public int getSignCount() {
        return signCount;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public Runnable getOnDismiss() {
        return onDismiss;
    }
}
