package com.renrilin.stepaward.module.withdraw;

import android.content.Context;
import android.util.AttributeSet;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.common.IBaseWebViewContainer;

public class WithDrawWebView extends SceneSdkWebView {

    public WithDrawWebView(Context context) {
        super(context);
    }

    public WithDrawWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void oooOooO0(IBaseWebViewContainer container) {
        if (oOOoOo0O == null) {
            return;
        }

        if (container == null) {
            oo0O00o = new SceneSdkBaseWebInterface(getContext(), oOOoOo0O, this);
        } else {
            oo0O00o = new WithDrawWebInterface(getContext(), oOOoOo0O, (WithdrawPageView) container);
        }

        oOOoOo0O.setJavascriptInterface(oo0O00o);
    }
}
