package com.renrilin.stepaward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecoder;
import com.renrilin.stepaward.module.lauch.LaunchActivity;
import com.renrilin.stepaward.module.sign.SignActivity;
import com.renrilin.stepaward.router.SchemeFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IModuleMainService;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // a VIEW uri opens its page through ARouter and finishes; the query param lands under its field name, not SignActivity's hidden key
    @Test
    public void deepLinkOpensSignPage() {
        // The deep link's path is the route and its query becomes extras. The filter activity
        // starts the target and finishes itself.
        Activity filter = open("stepaward://app/main/SignPage?sourceParam=push");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("push", next.getStringExtra("sourceParam"));
        assertNull(next.getStringExtra(StringDecoder.decode("")));
        assertTrue(filter.isFinishing());
    }

    // a uri with no route only finishes
    @Test
    public void unknownRouteOnlyFinishes() {
        assertTrue(open("stepaward://app/none/Page").isFinishing());
        // Null means no activity was started at all, not even a fallback page.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainServiceCreatesLaunchActivity() {
        // The provider is looked up by interface through the route tables that
        // TestStepAwardApplication seeds. Without that seeding, the lookup has nothing to find.
        assertTrue(ARouter.getInstance().navigation(IModuleMainService.class).createLaunchActivity() instanceof LaunchActivity);
    }

    private Activity open(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Check that the manifest's intent filter sends the VIEW uri to SchemeFilterActivity
        // before building that activity directly.
        assertEquals(SchemeFilterActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // create() alone is enough, because the assertions show routing and finishing already
        // happen by then.
        return Robolectric.buildActivity(SchemeFilterActivity.class, view).create().get();
    }
}
