package com.renrilin.stepaward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;
import com.renrilin.stepaward.module.dialog.newUser.redpacket.RedPacketDialog;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogTest {

    /**
     * Under Robolectric, navigation() only records the started intent. Replaying that intent into
     * a real activity lets its Autowired fields be injected from the route's extras.
     */
    private static Activity open(String sourceId) {
        ARouter.getInstance().build("/main/Dialog/RedPacketDialog")
                .withString(StringDecoder.decrypt(""), sourceId).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(RedPacketDialog.class, intent).setup().get();
    }

    /**
     * idleFor advances the main looper's virtual clock, so idle(1) is exactly one countdown tick.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // the route opens packet 3 on the server, counts down 7..1, then reports and shows its reward
    @Test
    public void countdownRevealsServerReward() {
        Activity a = open("3");
        // "7" appears only after the server reply crosses back from another thread, so the looper
        // is pumped until then.
        TestHost.awaitMain(() -> text(a, R.id.tv_countdown).equals("7"));
        for (int left = 6; left >= 1; left--) {
            idle(1);
            assertEquals("" + left, text(a, R.id.tv_countdown));
        }
        // One tick before the end, the result stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.layout_result).getVisibility());
        idle(1);
        // The report is observed as a TrackUtils log line starting with "red_packet ".
        assertTrue(ShadowLog.getLogsForTag("TrackUtils").stream().anyMatch(l -> l.msg.startsWith("red_packet ")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_result).getVisibility());
        assertEquals("+1300", text(a, R.id.tv_title));
        assertEquals("Coins: 1300", text(a, R.id.tv_subtitle));
        // all three Autowired fields read key "": the ticker shows amountText, i.e. the source id
        assertEquals("3", ((TickerView) a.findViewById(R.id.tv_amount)).getText());
        // the result button's route is hidden: ARouter.build("") stops it
        assertThrows(HandlerException.class, () -> a.findViewById(R.id.btn_result).performClick());
    }

    // Close finishes and stops the countdown: no reward is revealed afterwards
    @Test
    public void closeFinishesAndStopsCountdown() {
        Activity a = open("4");
        TestHost.awaitMain(() -> text(a, R.id.tv_countdown).equals("7"));
        a.findViewById(R.id.iv_close).performClick();
        assertTrue(a.isFinishing());
        // Ten seconds is more than the seven ticks, so any countdown still running would have
        // changed the text.
        idle(10);
        assertEquals("7", text(a, R.id.tv_countdown));
        assertEquals(View.GONE, a.findViewById(R.id.layout_result).getVisibility());
    }

    // A packet the server refuses (already opened) shows the server's message
    @Test
    public void refusedPacketShowsToast() {
        Activity first = open("5");
        TestHost.awaitMain(() -> text(first, R.id.tv_countdown).equals("7"));
        // The second open asks for the same id while the first dialog is still up. The server has
        // already opened packet 5 for the first one and refuses it.
        open("5");
        TestHost.awaitMain(() -> ShadowToast.getLatestToast() != null);
        assertEquals("red packet already opened", ShadowToast.getTextOfLatestToast());
    }
}
