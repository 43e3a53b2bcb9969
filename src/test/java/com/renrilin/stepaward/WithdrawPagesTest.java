package com.renrilin.stepaward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.network.UrlHelper;
import com.book.step.StringDecoder;
import com.renrilin.stepaward.module.withdraw.WithDrawWebInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawPagesTest {

    private Activity page;

    @SuppressWarnings("unchecked")
    private WebView open(String route, Bundle params) throws Exception {
        // navigation() without a context starts from the application, and the started intent is
        // taken from the application shadow.
        ARouter.getInstance().build(route).with(params).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The route decides the page class, which is loaded by the recorded component name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        page = Robolectric.buildActivity(type, intent).setup().get();
        // The WebView is the first child of the with_draw_webview container, not the container
        // itself.
        return (WebView) ((ViewGroup) page.findViewById(R.id.with_draw_webview)).getChildAt(0);
    }

    private WithDrawWebInterface bridge(String route, Bundle params) throws Exception {
        return (WithDrawWebInterface) shadowOf(open(route, params)).getJavascriptInterface("bridge");
    }

    // Each route opens its page: its UrlHelper URL loaded, WithDrawWebInterface attached as "bridge"
    @Test
    public void eachRouteLoadsItsPageWithBridge() throws Exception {
        for (String route : new String[]{"/withdraw/page", "/withdraw/detail", "/withdraw/success"}) {
            WebView web = open(route, new Bundle());
            // All three routes are expected to load the same UrlHelper.buildUrl("") URL. The route
            // string is the failure message.
            assertEquals(route, UrlHelper.buildUrl(""), shadowOf(web).getLastLoadedUrl());
            assertTrue(route, shadowOf(web).getJavascriptInterface("bridge") instanceof WithDrawWebInterface);
        }
    }

    // The page's JS calls: sign page toast, call phone (null config ignored), close
    @Test
    public void bridgeCallsReachTheWithdrawPage() throws Exception {
        WithDrawWebInterface js = bridge("/withdraw/page", new Bundle());
        js.gotoSignPage(new JSONObject());
        // Exactly one toast must have been shown.
        assertEquals(1, ShadowToast.shownToastCount());
        js.callPhone(null);
        // A null config starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());
        js.callPhone(new JSONObject().put(StringDecoder.decode(""), "10086"));
        // The started intent carries the number as its data string.
        assertEquals("10086", shadowOf(page).getNextStartedActivity().getDataString());
        js.close(new JSONObject());
        assertTrue(page.isFinishing());
    }

    // A message that no installed app handles leaves the page open
    @Test
    public void unhandledMessageKeepsPage() throws Exception {
        // With checkActivities(true), startActivity throws when no activity resolves the intent.
        // The page must still be open afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String route : new String[]{"/withdraw/page", "/withdraw/detail"}) {
            bridge(route, new Bundle()).callPhone(new JSONObject().put(StringDecoder.decode(""), "10086"));
            assertFalse(route, page.isFinishing());
        }
    }

    // Route params reach the JSON; all keys are "": the last write (the amount) wins, the others read as null
    @Test
    public void successPageParamsFromRoute() throws Exception {
        Bundle params = new Bundle();
        // All three puts use the same key, so each overwrites the last and only the long 500 is
        // left in the bundle.
        params.putString(StringDecoder.decode(""), "order-7");
        params.putString(StringDecoder.decode(""), "alipay");
        params.putLong(StringDecoder.decode(""), 500L);
        WithDrawWebInterface js = bridge("/withdraw/success", params);
        // The string fields read null from a long value, and org.json drops a key put with null,
        // so only the amount survives.
        assertEquals("{\"\":500}", js.getWithdrawSuccessParams(new JSONObject()));
    }
}
