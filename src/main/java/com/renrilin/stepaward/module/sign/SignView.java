package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;

/**
 * The sign page as its presenter sees it.
 */
public interface SignView {

    void onSignDataLoaded(SignResponseData data);

    void onReminderStatus(boolean status);

    void onRewardResult(SignDialogRewardResData data);

    /**
     * Called after the reward dialog closes, and only while the presenter is not destroyed.
     */
    void onDialogDismissed();
}
