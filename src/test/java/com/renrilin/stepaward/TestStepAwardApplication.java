package com.renrilin.stepaward;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import appserver.AppServer;

/**
 * The host's part, before the app starts: a fresh server replacement for each test (the app's base URL points at it),
 * and ARouter's route cache seeded with the route tables on the classpath, since Robolectric has no dex files to scan.
 */
public class TestStepAwardApplication extends StepAwardApplication {

    static final String ROUTES = "com/alibaba/android/arouter/routes";
    public static AppServer server;

    @Override
    public void onCreate() {
        try {
            // A new Application is created for each test, so the previous test's server is stopped
            // before a new one starts.
            if (server != null) {
                server.stop();
            }
            // Port 0 lets the system pick a free port, and port() reports the one actually bound.
            server = AppServer.start(0);
            // This runs before super.onCreate(), so the app starts against this test's server.
            System.setProperty("stepaward.server", "http://localhost:" + server.port() + "/");
            // The seeding and the ARouter reset also have to happen before super.onCreate().
            seedRouterCache(this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void seedRouterCache(Context app) throws Exception {
        // A TreeSet keeps the names sorted and drops duplicates when several roots list the same
        // class.
        Set<String> names = new TreeSet<>();
        Enumeration<URL> roots = TestStepAwardApplication.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            // Only directory roots are listed; route classes inside jars are not collected.
            if ("file".equals(url.getProtocol())) {
                for (String f : new File(url.toURI()).list()) {
                    // Drops ".class" (6 characters): "Foo.class" becomes
                    // "com.alibaba.android.arouter.routes.Foo".
                    if (f.endsWith(".class")) names.add(ROUTES.replace('/', '.') + "." + f.substring(0, f.length() - 6));
                }
            }
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Storing the installed version name and code with the map makes the cached map count as
        // current. commit() writes synchronously, so the cache exists before it is read.
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", names)
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit();
        // ARouter keeps static state: let it initialise again with this test's Application
        for (String type : new String[]{"launcher.ARouter", "launcher._ARouter"}) {
            Field hasInit = Class.forName("com.alibaba.android.arouter." + type).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        // Clears the route and provider tables that a previous test's Application filled.
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
