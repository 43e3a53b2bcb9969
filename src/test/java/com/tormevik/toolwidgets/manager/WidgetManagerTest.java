package com.tormevik.toolwidgets.manager;

import static android.app.usage.UsageStatsManager.STANDBY_BUCKET_RARE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.util.Log;
import android.widget.TextView;
import com.renrilin.stepaward.R;
import com.renrilin.stepaward.module.lauch.LaunchActivity;
import com.tormevik.toolwidgets.widgets.ExitWidget;
import com.tormevik.toolwidgets.widgets.StepProgressWidget;
import java.lang.reflect.Field;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WidgetManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private int runs;
    /**
     * Counts how often preAddWidget handed over to the caller's action.
     */
    private final Function0<Unit> action = () -> { runs++; return Unit.INSTANCE; };

    /** utilcode's AppUtils.isAppForeground() state; its started-activity count is static and leaks across tests. */
    public static void front(boolean front) throws ReflectiveOperationException {
        // Reflection is used because mIsBackground is private. INSTANCE is the single lifecycle
        // tracker.
        Class<?> c = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field i = c.getDeclaredField("INSTANCE"), b = c.getDeclaredField("mIsBackground");
        i.setAccessible(true);
        b.setAccessible(true);
        // Being in front means not being in the background.
        b.setBoolean(i.get(null), !front);
    }

    @Before
    public void setUp() throws Exception {
        // This is static companion state, reset so that one test's skip does not carry into the
        // next.
        WidgetManager.Companion.setSkipPrompt(false);
        front(true);
        // With pinning supported, the default case ends in a pin request, which the shadow turns
        // into a new widget id.
        widgets.setRequestPinAppWidgetSupported(true);
    }

    /**
     * Counts the ids the shadow holds for that provider; a granted pin request adds one.
     */
    private int pinned(Class<?> widget) {
        return AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, widget)).length;
    }

    private void preAdd(boolean checkedYet) {
        new WidgetManager().preAddWidget(app, checkedYet, action);
    }

    @Test
    public void inFrontAndNotAddedRequestsThePin() {
        preAdd(false);
        assertEquals(1, pinned(StepProgressWidget.class));
        assertEquals(0, runs);
    }

    @Test
    public void restrictedLimitedOrBackgroundOnlyRunsTheAction() throws Exception {
        // Each blocking condition is set alone and cleared before the next, so every call has a
        // single cause and adds one run.
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setBackgroundRestricted(true);
        preAdd(false);
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setBackgroundRestricted(false);
        shadowOf(app.getSystemService(UsageStatsManager.class)).setCurrentAppStandbyBucket(STANDBY_BUCKET_RARE);
        preAdd(false);
        shadowOf(app.getSystemService(UsageStatsManager.class)).setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_ACTIVE);
        front(false);
        preAdd(false);
        // Three calls give three runs and no pin.
        assertEquals(3, runs);
        assertEquals(0, pinned(StepProgressWidget.class));
    }

    @Test
    public void addedFollowsTheSystemIdsAndSkipsThePin() {
        // An exit widget alone does not count as added; only a step progress id does.
        widgets.createWidget(ExitWidget.class, R.layout.widget_exit);
        assertFalse(WidgetManager.isWidgetAdded(app));
        widgets.createWidget(StepProgressWidget.class, R.layout.widget_step_progress);
        assertTrue(WidgetManager.isWidgetAdded(app));
        preAdd(false);
        assertEquals(1, runs);
        // The one id is the widget created above; no pin was requested.
        assertEquals(1, pinned(StepProgressWidget.class));
    }

    @Test
    public void declinedCheckedTryIsNotOfferedAgain() {
        widgets.setRequestPinAppWidgetSupported(false); // the launcher adds nothing
        preAdd(false);
        preAdd(true);
        // Neither try ran the action.
        assertEquals(0, runs);
        widgets.setRequestPinAppWidgetSupported(true);
        // After a checked try, pinning is not offered again even when supported, and the action
        // runs instead.
        preAdd(false);
        assertEquals(1, runs);
        assertEquals(0, pinned(StepProgressWidget.class));
    }

    @Test
    public void signOfferPinsOnceThenLogsAndMarksTheExitOfferToo() {
        WidgetManager manager = new WidgetManager();
        manager.showSignWidget(app);
        // The second sign offer pins nothing more.
        manager.showSignWidget(app);
        assertEquals(1, pinned(StepProgressWidget.class));
        manager.showExitWidget(app); // SIGN_KEY and EXIT_KEY are both the hidden ""
        assertEquals(0, pinned(ExitWidget.class));
        // Only INFO entries under WidgetManager.TAG count here: two for the three offers.
        assertEquals(2, ShadowLog.getLogsForTag(WidgetManager.TAG).stream().filter(l -> l.type == Log.INFO).count());
    }

    @Test
    public void widgetShowsItsNameAndOpensTheApp() {
        // getViewFor gives the view inflated from the widget's RemoteViews.
        TextView exit = widgets.getViewFor(widgets.createWidget(ExitWidget.class, R.layout.widget_exit)).findViewById(R.id.widget_name);
        assertEquals("Back to sign-in", exit.getText().toString());
        TextView name = widgets.getViewFor(widgets.createWidget(StepProgressWidget.class, R.layout.widget_step_progress)).findViewById(R.id.widget_name);
        assertEquals(StepProgressWidget.getWidgetName(), name.getText().toString());
        // The click fires the name's pending intent. Robolectric records the started activity
        // instead of launching it.
        name.performClick();
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
