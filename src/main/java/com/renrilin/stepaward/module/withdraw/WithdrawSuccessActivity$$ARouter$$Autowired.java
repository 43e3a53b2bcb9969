/*
 * Fills the routed fields of WithdrawSuccessActivity from its launch intent. inject casts the
 * target to that activity, then copies two string extras into orderId and withdrawType and one
 * long extra into withdrawAmount, each read under a key produced by StringDecoder.decode.
 */
package com.renrilin.stepaward.module.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;

/**
 * 提现成功页
 */
public class WithdrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawSuccessActivity substitute = (WithdrawSuccessActivity)target;
    // getStringExtra yields null when the extra is absent, so orderId and withdrawType can end up
    // null.
    substitute.orderId = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    substitute.withdrawType = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    // The field's current value is passed as the default, so a missing extra leaves withdrawAmount
    // unchanged, which is 0 on a fresh activity.
    substitute.withdrawAmount = substitute.getIntent().getLongExtra(StringDecoder.decode(""), substitute.withdrawAmount);
  }
}
