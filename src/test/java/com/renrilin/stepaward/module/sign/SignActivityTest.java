package com.renrilin.stepaward.module.sign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;
import com.renrilin.stepaward.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Drives SignActivity through Robolectric against the HTTP server named by the system property
 * stepaward.server. The server answers asynchronously, so every wait polls the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {
    // renderSevenDays stops on Color.parseColor(""): line 364 when day 1 is drawn signed, 369 when not
    private final Set<Integer> stops = new HashSet<>();

    /**
     * Opens the page the way the app routes to it and returns it created and resumed. The draw
     * that visible() starts always throws in renderSevenDays, and the stop it hit is recorded.
     */
    private SignActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter hands the intent to the application. Robolectric records it instead of launching
        // it, so the next line gets it with the routed extras.
        ARouter.getInstance().build("/main/SignPage").withString(StringDecoder.decode(""), "push").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<SignActivity> page = Robolectric.buildActivity(SignActivity.class, intent);
        // visible() is left to the next step because it throws. assertThrows fails the test if
        // drawing ever completes.
        page.create().start().postCreate(null).resume();
        stops.add(stop(assertThrows(StringIndexOutOfBoundsException.class, page::visible)));
        return page.get();
    }

    /**
     * The renderSevenDays line in the trace is what tells the two drawings apart. An exception
     * thrown from anywhere else fails the test and carries the original as its cause.
     */
    private static int stop(Exception e) {
        for (StackTraceElement f : e.getStackTrace()) {
            if (f.getMethodName().equals("renderSevenDays")) return f.getLineNumber();
        }
        throw new AssertionError(e);
    }

    /**
     * Runs posted main-looper work every 10 ms until done holds, and fails after 5 s. A draw that
     * throws while idling is recorded rather than fatal, since every drawing of the seven days
     * stops.
     */
    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (StringIndexOutOfBoundsException e) {
                stops.add(stop(e));
            }
        }
    }

    @After // the first visit's sign-in has come back and drawn, so no late answer reaches the next test
    public void settle() throws InterruptedException {
        idleUntil(() -> stops.contains(364));
    }

    /**
     * Calls the server directly to read or set its state. The property must end with "/" because
     * path is appended as is. A non-null post makes the request a POST.
     */
    private static String server(String path, String post) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("stepaward.server") + path).openConnection();
        if (post != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(post.getBytes());
        }
        // Reading the answer is what sends the request. An HTTP error status throws IOException
        // here.
        return new String(c.getInputStream().readAllBytes());
    }

    @Test // the routed page gets its source, signs in on today's first visit with a reward dialog, not on the second
    public void firstVisitSignsInOnce() throws Exception {
        SignActivity page = open();
        assertEquals("push", page.sourceParam);
        idleUntil(() -> stops.contains(364) && ShadowDialog.getShownDialogs().size() == 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Step Award: Day 1", shadowOf(dialog).getTitle().toString());
        assertEquals("+100 coins\nTotal: 100 coins", shadowOf(dialog).getMessage().toString());
        // The server counted exactly one sign-in, for today.
        assertTrue(server("sign/info", null).contains("\"signCount\":1,\"todaySigned\":true"));
        // Cleared so that the second visit's wait sees only its own drawing.
        stops.clear();
        open();
        idleUntil(() -> stops.contains(364));
        // Still only the first visit's dialog: a day already signed shows no reward.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The trailing comma keeps a count such as 10 or 11 from matching 1.
        assertTrue(server("sign/info", null).contains("\"signCount\":1,"));
    }

    @Test // the server's reminder state reaches the switch; each click flips it on the server and on screen
    public void reminderClickFlipsSwitch() throws Exception {
        // Set on the server before the page opens, so the switch's first state comes from the sign
        // info.
        server("sign/reminder", "{\"status\":true}");
        SignActivity page = open();
        View notice = page.findViewById(R.id.iv_notice);
        // The switch state is read from the resource its background was made from.
        idleUntil(() -> shown(notice) == R.mipmap.sign_notice_open_btn);
        notice.performClick();
        idleUntil(() -> shown(notice) == R.mipmap.sign_notice_close_btn);
        // Each click is checked on the server as well as on screen.
        assertTrue(server("sign/info", null).contains("\"signReminderStatus\":false"));
        notice.performClick();
        idleUntil(() -> shown(notice) == R.mipmap.sign_notice_open_btn);
        assertTrue(server("sign/info", null).contains("\"signReminderStatus\":true"));
    }

    @Test // the flow banners fill the ad container; back closes the page
    public void bannersAndBack() throws Exception {
        SignActivity page = open();
        // The banners are added asynchronously, so visibility is polled.
        idleUntil(() -> page.findViewById(R.id.ll_ad_container).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.img_back).performClick();
        // isFinishing is true once finish() has been called, before the activity is destroyed.
        assertTrue(page.isFinishing());
    }

    private static int shown(View v) { // no background yet: the sign info has not come
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
