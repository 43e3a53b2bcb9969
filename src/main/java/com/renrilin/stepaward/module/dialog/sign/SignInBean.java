package com.renrilin.stepaward.module.dialog.sign;

/**
 * Sign-in status from the server.
 */
public class SignInBean {
    /**
     * Gson fills this from "data". Missing fields read as 0 or false.
     */
    private int signCount;
    private boolean todaySigned;
    private boolean signReminderStatus;
    private boolean receiveCoupon;
    private int coin;

    public int getSignCount() {
        return signCount;
    }

    public boolean isTodaySigned() {
        return todaySigned;
    }

    public boolean isSignReminderStatus() {
        return signReminderStatus;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public int getCoin() {
        return coin;
    }
}
