package com.xm.ark.base.beans;

/**
 * Stand-in for the ad SDK's reward bean: the reward a web page asks the container to show.
 */
public class AdModuleExcitationBean {

    private int coin;
    private String title;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
