package com.renrilin.stepaward.module.dialog.sign;

/**
 * An opened red packet: its reward and the coin balance after it.
 */
public class RedPacketRewardBean {
    /**
     * Gson fills these from "data". There are no setters, and a missing field reads as 0.
     */
    private int rewardId;
    private int rewardCoid;
    private int coin;

    public int getRewardId() {
        return rewardId;
    }

    public int getRewardCoid() {
        return rewardCoid;
    }

    public int getCoin() {
        return coin;
    }
}
