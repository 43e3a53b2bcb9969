package com.xm.ark.adcore.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for the ad SDK's dialog builder: a plain title/message/button dialog, no real ads.
 */
public class AdDialogBuilder {

    private String title;
    private String message;
    private String button;
    private Runnable onDismiss;

    public AdDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public AdDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AdDialogBuilder setButton(String button) {
        this.button = button;
        return this;
    }

    public AdDialogBuilder setOnDismissListener(Runnable onDismiss) {
        this.onDismiss = onDismiss;
        return this;
    }

    public Runnable getOnDismissListener() {
        return onDismiss;
    }

    public Dialog build(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .create();
    }
}
