package com.renrilin.stepaward.module.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;

public class SignActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.sourceParam = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
  }
}
