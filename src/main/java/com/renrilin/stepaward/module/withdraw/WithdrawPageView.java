package com.renrilin.stepaward.module.withdraw;

import com.xm.ark.base.common.IBaseWebViewContainer;

/**
 * Page contract for the withdraw web container: login, returning home, withdraw results, page
 * parameters and web messages.
 */
public interface WithdrawPageView extends IBaseWebViewContainer {

    /**
     * 登录
     */
    void login();

    /**
     * 跳转首页
     */
    void navigateToHome();

    /**
     * 提现成功
     * @param amount 提现金额
     */
    void onWithdrawResult(float amount,String orderId,long timeStamp);

    /**
     * 获取参数json字符串
     */
    String getParamsJson();

    /**
     * 收到web消息
     * @param data 参数
     */
    void onWebMessage(String data);

}
