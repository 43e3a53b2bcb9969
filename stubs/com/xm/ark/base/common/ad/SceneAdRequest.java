package com.xm.ark.base.common.ad;

/**
 * Stand-in for the ad SDK's ad request: names an ad position; shows a plain placeholder, no real ads.
 */
public class SceneAdRequest {

    private final String adPosition;

    public SceneAdRequest(String adPosition) {
        this.adPosition = adPosition;
    }

    public String getAdPosition() {
        return adPosition;
    }
}
