package com.renrilin.stepaward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.renrilin.stepaward.module.lauch.*;
import com.renrilin.stepaward.module.main.presenter.ShortCutManager;
import com.renrilin.stepaward.module.sign.SignActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test runs against a fresh TestStepAwardApplication, so every test sees its own server
 * replacement and its own ARouter state.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // the launcher's intent and the pinned shortcut's both reach LaunchActivity, which leads on to the sign page
    @Test
    public void launcherLeadsToSignPage() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first activity the package manager resolves for MAIN/LAUNCHER. It
        // throws if none is declared, so the assert also checks the manifest.
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(LaunchActivity.class.getName(), name);
        // The intent is made explicit so buildActivity delivers it as-is. The pinned copy made
        // from it keeps the same component and adds only the shortcut extra.
        main.setClassName(app, name);
        Intent pinned = new Intent(main).putExtra(ShortCutManager.INSTANCE.getLaunchExtraKey(), "x");
        for (Intent start : new Intent[]{main, pinned}) {
            // setup() runs create through resume. isFinishing shows LaunchActivity hands off at
            // once instead of staying on screen.
            assertTrue(Robolectric.buildActivity(LaunchActivity.class, start).setup().get().isFinishing());
            assertEquals(SignActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // the dynamic shortcuts' target shows the splash ad for 2 s, then goes on to LaunchActivity with its extras
    @Test
    public void adSplashLeadsOnToLaunch() {
        Intent start = new Intent(app, LaunchAdActivity.class).putExtra("k", "v");
        LaunchAdActivity ad = Robolectric.buildActivity(LaunchAdActivity.class, start).setup().get();
        // Drain posted work first so the ad's view is attached before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = ad.findViewById(android.R.id.content);
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
        // Together with the 100 ms step below, this brackets the 2 s delay: nothing has started at
        // 1.9 s, and the start happens at 2.0 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v", next.getStringExtra("k"));
        assertTrue(ad.isFinishing());
    }
}
