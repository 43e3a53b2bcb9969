package com.xm.ark.adcore.core;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.listener.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * Stand-in for the ad SDK's AdWorker: "loads" at once and shows a plain placeholder, no real ads.
 */
public class AdWorker {

    private final SceneAdRequest request;
    private final AdWorkerParams params;
    private IAdListener listener;
    private TextView placeholder;

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public AdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params) {
        this(activity, request, params, null);
    }

    public void setAdListener(IAdListener listener) {
        this.listener = listener;
    }

    /** Nothing to fetch: reports the ad loaded on the main thread. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** Puts a grey "Ad" label naming the position into the banner container. */
    public void show(Activity activity) {
        placeholder = new TextView(activity);
        placeholder.setText("Ad " + request.getAdPosition());
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        params.getBannerContainer().addView(placeholder);
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    public void destroy() {
        if (placeholder != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
            placeholder = null;
        }
        listener = null;
    }
}
