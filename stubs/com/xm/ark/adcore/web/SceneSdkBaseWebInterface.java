package com.xm.ark.adcore.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import wendu.dsbridge.CompletionHandler;

/**
 * Stand-in for the ad SDK's base JS interface: keeps the container and forwards the page's calls to it.
 */
public class SceneSdkBaseWebInterface {

    protected final Context context;
    protected final WeakReference<WebView> webViewReference;
    protected final WeakReference<IBaseWebViewContainer> containerReference;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webViewReference = new WeakReference<>(webView);
        this.containerReference = new WeakReference<>(container);
    }

    @JavascriptInterface
    public void close(JSONObject config) throws JSONException {
        withContainer(container -> container.close());
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject config) throws JSONException {
        final boolean enable = config.optBoolean("enable");
        withContainer(container -> container.enableOnResumeOnPause(enable));
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject config) throws JSONException {
        final boolean enable = config.optBoolean("enable");
        withContainer(container -> container.enableReloadWhenLogin(enable));
    }

    /** Opens the page's "url" in this web view. */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject config) throws JSONException {
        final String url = config.getString("url");
        runOnUi(() -> {
            WebView webView = webViewReference.get();
            if (webView != null) {
                webView.loadUrl(url);
            }
        });
    }

    /** Answers the config with a "sign" field: the SHA-256 hex of the config's text. */
    @JavascriptInterface
    public void signRequestBody(JSONObject config, CompletionHandler<JSONObject> handler) throws Exception {
        String text = config.toString();
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest) {
            sign.append(String.format("%02x", b));
        }
        JSONObject signed = new JSONObject(text);
        signed.put("sign", sign.toString());
        handler.complete(signed);
    }

    private interface ContainerCall {
        void on(IBaseWebViewContainer container);
    }

    private void withContainer(ContainerCall call) {
        runOnUi(() -> {
            IBaseWebViewContainer container = containerReference.get();
            if (container != null) {
                call.on(container);
            }
        });
    }

    // JS calls arrive on the bridge thread; the container is touched on the main thread only
    private void runOnUi(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }
}
