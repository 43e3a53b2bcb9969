package com.renrilin.stepaward.business.net.bean.sign;

/**
 * What the sign page shows: days signed in this round, the 7th-day coupon, the reminder switch.
 */
public class SignResponseData {

    private final int signCount;
    private final boolean receiveCoupon;
    private final boolean signReminderStatus;

    /**
     * An immutable snapshot. A changed count, coupon or reminder status needs a new instance.
     */
    public SignResponseData(int signCount, boolean receiveCoupon, boolean signReminderStatus) {
        this.signCount = signCount;
        this.receiveCoupon = receiveCoupon;
        this.signReminderStatus = signReminderStatus;
    }

    public int getSignCount() {
        return signCount;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public boolean isSignReminderStatus() {
        return signReminderStatus;
    }
}
