package com.renrilin.stepaward.module.main.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.PowerManager;

import com.blizzard.tool.utils.FileUtils;
import com.book.step.StringDecoder;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortCutManagerTest {
    /**
     * H serves as the preferences file name and key in switchOn, and as the FileUtils key checked
     * after a tick.
     */
    private static final String H = StringDecoder.decode("");
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShortCutManager scm = ShortCutManager.INSTANCE;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Computation timers move only when tick() advances this TestScheduler. io work runs
        // inline on the trampoline.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests are not left on the test clock.
        RxJavaPlugins.reset();
    }

    // missing pinned shortcut: the notification is posted, then the pin request stops on the hidden id
    @Test
    public void showShortcutNotifiesThenStopsOnHiddenId() {
        // The order matters: the notification is posted before the exception, so it is still there
        // to inspect.
        assertThrows(IllegalArgumentException.class, () -> scm.showShortcut(app, true));
        assertEquals("0", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    // each build takes the next entry, the first again after the seventh; an accepted agreement always takes the first
    @Test
    public void entriesCycle() {
        // Eight builds cycle through seven entries: the labels go 0 to 6 and then 0 again.
        for (int i = 0; i < 8; i++) {
            assertThrows(IllegalArgumentException.class, () -> scm.showShortcut(app, false));
            assertEquals(String.valueOf(i % 7), scm.currentLabel());
        }
        // An accepted agreement overrides the cycle position.
        FileUtils.putBoolean("agreement_accepted", true);
        assertThrows(IllegalArgumentException.class, () -> scm.showShortcut(app, false));
        assertEquals("0", scm.currentLabel());
    }

    // onTick runs 10 s after the start and marks today's refresh
    @Test
    public void refreshTimerTicksAfterTenSeconds() {
        switchOn();
        scm.startRefreshTimer(app);
        // Nine virtual seconds are not enough; the tenth one fires the tick.
        tick(9);
        assertFalse(FileUtils.getBoolean(H));
        tick(1);
        assertTrue(FileUtils.getBoolean(H));
    }

    // a push before any entry was picked notifies the first one; without the pinned shortcut it stops the timer
    @Test
    public void pushWithoutShortcutStopsTimer() {
        switchOn();
        scm.startRefreshTimer(app);
        scm.forcePush(app);
        assertEquals("0", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A full 10 s after the push, the flag is still unset, which shows the timer was stopped.
        tick(10);
        assertFalse(FileUtils.getBoolean(H));
    }

    // power saving: no shortcut offer, no notification, and the timer's tick does nothing
    @Test
    public void powerSavingSkips() {
        // Power saving is switched on before showShortcut and before the timer starts.
        shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        scm.showShortcut(app, true);
        switchOn();
        scm.startRefreshTimer(app);
        tick(10);
        assertFalse(FileUtils.getBoolean(H));
        assertTrue(notifications().isEmpty());
    }

    // rebuilding stops quietly on the hidden ids (what was set stays); clearing removes it all
    @Test
    public void clearRemovesDynamicShortcuts() {
        ShortcutManager sm = app.getSystemService(ShortcutManager.class);
        sm.setDynamicShortcuts(Arrays.asList(info("a"), info("b")));
        // Rebuilding leaves the two existing dynamic shortcuts in place.
        scm.rebuildShortcuts(app);
        assertEquals(2, sm.getDynamicShortcuts().size());
        scm.clearDynamicShortcuts(app);
        assertTrue(sm.getDynamicShortcuts().isEmpty());
    }

    private ShortcutInfo info(String id) {
        return new ShortcutInfo.Builder(app, id).setShortLabel(id).setIntent(new Intent(Intent.ACTION_VIEW)).build();
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private void switchOn() {
        app.getSharedPreferences(H, 0).edit().putBoolean(H, true).commit();
    }

    private void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Advancing the virtual clock does not run tasks queued on the main looper; idle() runs
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
