package com.renrilin.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the app in its host as a launcher would, with the
 * server replacement running, and prints each screen that opens with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server replacement: " + System.getProperty("stepaward.server"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher activity of the app's package. The run fails here when there is none.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = launcher.setClassName(app, info.activityInfo.name);
        // Capped at 5 screens, so a loop of starts still ends.
        for (int screens = 0; next != null && screens < 5; screens++) {
            System.out.println("screen opens: " + next.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass(next), next);
            try {
                // A screen that throws is still printed, so the output shows how far each screen
                // got.
                screen.setup();
            } catch (RuntimeException e) {
                System.out.println("  stops: " + e);
            }
            // let the server's answers arrive (the same stop repeats on each redraw)
            for (int i = 0; i < 50; i++) {
                try {
                    // Errors while waiting are ignored. 50 rounds of 20 ms wait about 1 s per
                    // screen.
                    TestHost.awaitMain(() -> true);
                    Thread.sleep(20);
                } catch (RuntimeException | InterruptedException ignored) {
                }
            }
            print(screen.get().getWindow().getDecorView());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
            }
            // Looks for a start from the activity first, then from the application.
            next = shadowOf(screen.get()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        // Stops the server replacement once the walk is done.
        TestStepAwardApplication.server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ReflectiveOperationException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void print(View view) {
        // Prints only texts that are shown and not empty.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
