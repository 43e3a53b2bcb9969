package com.renrilin.stepaward.module.notify;

import static java.util.Calendar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.blizzard.tool.utils.FileUtils;
import com.book.step.StringDecoder;
import com.renrilin.stepaward.base.utils.FileFlags;
import com.tormevik.toolwidgets.manager.WidgetManagerTest;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.stream.Collectors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import unnamed.AppStateHolder;

@RunWith(RobolectricTestRunner.class)
public class NotificationManagerTest {
    /**
     * KEY is both the log tag that is read and the prefix of the per-push flag keys.
     */
    private static final String KEY = StringDecoder.decode("");
    private final Application app = RuntimeEnvironment.getApplication();
    private int finished;
    private final Function0<Unit> onFinish = () -> { finished++; return Unit.INSTANCE; };

    @Before
    public void setUp() throws Exception {
        // Each test starts with front(true); the second test switches it to false for its second
        // call.
        WidgetManagerTest.front(true);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static boolean flag(String day) {
        return FileUtils.getBoolean(KEY + day);
    }

    private static void alive(boolean alive) {
        AppStateHolder.getInstance().appAliveStatus().setAlive(alive);
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void countdownTicksThenOpensTheTopPushPage() {
        alive(false);
        // A count of 3 logs "3", "2" and "1" a second apart, then "" when it ends. The page starts
        // only at 3000 ms.
        NotificationManager.showNotificationWithCountDown("12:00", 3, true, onFinish);
        idle(2999);
        assertNull(next());
        idle(1);
        assertEquals(Arrays.asList("3", "2", "1", ""), ShadowLog.getLogsForTag(KEY).stream().map(l -> l.msg).collect(Collectors.toList()));
        assertEquals(1, finished);
        // Exactly one notification is posted for the whole countdown.
        assertEquals(1, shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().size());
        Intent top = next();
        NotifyTopPushActivity page = Robolectric.buildActivity(NotifyTopPushActivity.class, top).setup().get();
        // The layout's first child holds the title text and its second child closes the page.
        LinearLayout layout = (LinearLayout) page.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        assertEquals("Your 12:00 step reward is ready", ((TextView) layout.getChildAt(0)).getText().toString());
        layout.getChildAt(1).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aliveInFrontOnlyClearsTheFlagAliveBehindOpensThePage() throws Exception {
        alive(true);
        // With the app alive and in front, a count of 0 starts nothing and skips onFinish, and it
        // still resets the alive flag.
        NotificationManager.showNotificationWithCountDown("18:00", 0, true, onFinish);
        assertNull(next());
        assertFalse(AppStateHolder.getInstance().appAliveStatus().isAlive());
        assertEquals(0, finished);
        // The flag is set again because the first call cleared it.
        alive(true);
        WidgetManagerTest.front(false);
        NotificationManager.showNotificationWithCountDown("18:00", 0, true, onFinish);
        assertEquals(NotifyTopPushActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(1, finished);
        assertFalse(AppStateHolder.getInstance().appAliveStatus().isAlive());
    }

    @Test
    public void eachNotificationTypeReachesItsCallback() {
        // The calls build on each other: type 0 logs nothing, type 1 logs once without setting a
        // flag, type 2 sets only the primary flag, and type 3 sets the secondary flag while the
        // primary one stays set.
        NotificationManager.checkNotificationType(0);
        assertTrue(ShadowLog.getLogsForTag(KEY).isEmpty());
        NotificationManager.checkNotificationType(1);
        assertEquals(1, ShadowLog.getLogsForTag(KEY).size());
        assertFalse(flag(FileFlags.getPrimary()) || flag(FileFlags.getSecondary()));
        NotificationManager.checkNotificationType(2);
        assertTrue(flag(FileFlags.getPrimary()) && !flag(FileFlags.getSecondary()));
        NotificationManager.checkNotificationType(3);
        assertTrue(flag(FileFlags.getSecondary()));
    }

    /**
     * Returns the milliseconds until the next hour:00 in local time, moving to tomorrow if that
     * moment is now or already past. At 13:30, hour 12 gives 22.5 h and hour 18 gives 4.5 h.
     */
    private static long delay(long now, int hour) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(now);
        at.set(HOUR_OF_DAY, hour);
        at.set(MINUTE, 0);
        at.set(SECOND, 0);
        at.set(MILLISECOND, 0);
        if (at.getTimeInMillis() <= now) at.add(DAY_OF_MONTH, 1);
        return at.getTimeInMillis() - now;
    }

    @Test
    public void scheduleMarksTheMissedPushThenFiresEachAtItsTime() {
        long now = System.currentTimeMillis();
        int hour = Calendar.getInstance().get(HOUR_OF_DAY);
        // Marks the push whose hour has already passed today: from 12 to 17 the primary flag, from
        // 18 the secondary flag, and before 12 neither.
        NotificationManager.setNotificationTime();
        assertEquals(hour >= 12 && hour < 18, flag(FileFlags.getPrimary()));
        assertEquals(hour >= 18, flag(FileFlags.getSecondary()));
        // Both flags are cleared so the checks below see only the scheduled firings.
        FileUtils.putBoolean(KEY + FileFlags.getPrimary(), false);
        FileUtils.putBoolean(KEY + FileFlags.getSecondary(), false);
        long d12 = delay(now, 12), d18 = delay(now, 18);
        // Stops 1 s before the earlier of the two firings, so neither flag is set yet.
        idle(Math.min(d12, d18) - 1000);
        assertFalse(flag(FileFlags.getPrimary()) || flag(FileFlags.getSecondary()));
        idle(1000);
        assertEquals(d12 < d18, flag(FileFlags.getPrimary()));
        assertEquals(d18 < d12, flag(FileFlags.getSecondary()));
        // Another full day is enough to cover the later firing too.
        idle(Duration.ofDays(1).toMillis());
        assertTrue(flag(FileFlags.getPrimary()) && flag(FileFlags.getSecondary()));
    }
}
