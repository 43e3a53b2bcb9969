package com.renrilin.stepaward.module.withdraw;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.book.step.StringDecoder;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiThreadRunner;

import wendu.dsbridge.CompletionHandler;

@Keep
public class WithDrawWebInterface extends SceneSdkBaseWebInterface  {

    public WithDrawWebInterface(Context context, WebView webView, WithdrawPageView withdrawPageView) {
        super(context, webView, withdrawPageView);
    }

    @Override
    @JavascriptInterface
    public void close(JSONObject config) throws JSONException {
        super.close(config);
        try {
            for (int i = 0; i < 10; i++) {

            };
        } catch (Exception ignored) {
        }
    }

    @Override
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject config) throws JSONException {
        super.enableOnResumeOnPause(config);
        try {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            };
        } catch (Exception ignored) {
        }
    }

    @Override
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject config) throws JSONException {
        super.enableReloadWhenLogin(config);
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    @Override
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject config) throws JSONException {
        super.launchSceneSdkPage(config);
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    @Override
    @JavascriptInterface
    public void signRequestBody(JSONObject config, CompletionHandler handler) throws Exception {
        super.signRequestBody(config, handler);
        try {
            if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                System.out.println("code to eat roast chicken");
            };
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public String getWithdrawSuccessParams(JSONObject config) {
        IBaseWebViewContainer container = containerReference.get();
        if (container != null && container instanceof WithdrawPageView) {
            String finalString = ((WithdrawPageView) container).getParamsJson();
            try {
                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                    System.out.println("code to eat roast chicken");
                };
            } catch (Exception ignored) {
            }
            return finalString;
        }
        try {
            for (int i = 0; i < 10; i++) {

            };
        } catch (Exception ignored) {
        }

        return null;

    }

    @JavascriptInterface
    public void gotoSuccessPage(JSONObject config) {
        if (config == null) {
            try {
                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                    System.out.println("code to eat roast chicken");
                };
            } catch (Exception ignored) {
            }
            return;
        }
        final float amount = (float) config.optDouble(StringDecoder.decode(""), 0d);
        final String alipayAccount = config.optString(StringDecoder.decode(""), "");
        final long orderId = config.optLong(StringDecoder.decode(""), 0L);
        UiThreadRunner.runInUiThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawPageView) {
                    ((WithdrawPageView) container).onWithdrawResult(amount, alipayAccount, orderId);
                }
                try {
                    for (int i = 0; i < 10; i++) {

                    };
                } catch (Exception ignored) {
                }
            }
        }, false);
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void login(JSONObject function) {
        UiThreadRunner.runInUiThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawPageView) {
                    ((WithdrawPageView) container).login();
                }
                try {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    };
                } catch (Exception ignored) {
                }
            }
        }, false);
        try {
            if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                System.out.println("code to eat roast chicken");
            };
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void gotoSignPage(JSONObject config) {
        UiThreadRunner.runInUiThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawPageView) {
                    ((WithdrawPageView) container).navigateToHome();
                }
                try {
                    for (int i = 0; i < 10; i++) {

                    };
                } catch (Exception ignored) {
                }
            }
        }, false);
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void callPhone (JSONObject params) {
        if (params == null) {
            try {
                if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                    System.out.println("code to eat roast chicken");
                };
            } catch (Exception ignored) {
            }
            return;
        }
        final String message = params.optString(StringDecoder.decode(""));
        UiThreadRunner.runInUiThread(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = containerReference.get();
                if (container != null && container instanceof WithdrawPageView) {
                    ((WithdrawPageView) container).onWebMessage(message);
                }
                try {
                    if ((long)(1<<26) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    };
                } catch (Exception ignored) {
                }
            }
        }, false);
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }
}
