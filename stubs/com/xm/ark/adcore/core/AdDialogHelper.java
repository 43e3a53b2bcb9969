package com.xm.ark.adcore.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Stand-in for the ad SDK's dialog helper: shows the builder's dialog plainly, no real ads.
 */
public class AdDialogHelper {

    /** Shows the dialog over the top activity (a window needs one) and reports its dismissal. */
    public static void showDialog(Context context, AdDialogBuilder builder) {
        Activity top = ActivityUtils.getTopActivity();
        Dialog dialog = builder.build(top != null ? top : context);
        Runnable onDismiss = builder.getOnDismissListener();
        if (onDismiss != null) {
            dialog.setOnDismissListener(d -> onDismiss.run());
        }
        dialog.show();
    }
}
