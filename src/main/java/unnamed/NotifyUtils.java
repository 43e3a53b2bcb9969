package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.renrilin.stepaward.base.utils.TrackUtils;

/**
 * Posts the app's notifications.
 */
public class NotifyUtils {

    private static final String CHANNEL_ID = "step_award";
    /**
     * Ids start at 1 and rise within the process, so each post shows as its own notification
     * rather than replacing the last.
     */
    private static int nextId = 1;

    public static void show(String title, String content) {
        // Same as sendNotify.
        sendNotify(title, content);
    }

    public static void sendNotify(String title, String content) {
        Context context = Utils.getApp();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are needed from API 26. Creating one again with the same id keeps the
            // existing channel.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Step Award", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Auto-cancel removes the notification when it is tapped.
        builder.setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(content).setAutoCancel(true);
        nm.notify(nextId++, builder.build());
    }

    public static void report(String event, String value) {
        TrackUtils.track(event, "value", value);
    }
}
