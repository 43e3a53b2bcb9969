package com.renrilin.stepaward.module.wallpaper;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics makes Bitmap and Canvas hold real pixels, and the pixel asserts below depend on
 * that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {

    // requesting the live wallpaper stops on the hidden wallpaper service name (null WallpaperManager)
    @Test
    public void requestStopsOnHiddenServiceName() {
        // A resumed activity for the request to start from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertThrows(NullPointerException.class, () -> WallpaperHelper.getInstance().requestLiveWallpaper(activity, 1));
    }

    // the engine draws the loaded wallpaper onto the surface it is given
    @Test
    public void engineDrawsWallpaper() {
        WallpaperHelper.getInstance().loadWallpaperBitmap(RuntimeEnvironment.getApplication());
        Bitmap wall = WallpaperHelper.getInstance().getWallpaperBitmap();
        Bitmap screen = Bitmap.createBitmap(wall.getWidth(), wall.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        // Only lockCanvas answers, with the canvas over screen; every other method returns null. A
        // method with a primitive return type would therefore throw NullPointerException if the
        // engine called it.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (p, m, a) -> m.getName().equals("lockCanvas") ? canvas : null);
        // A 1x1 size change is enough to make the engine draw. The canvas keeps the wallpaper's
        // size regardless.
        Robolectric.setupService(LiveWallpaperService.class).onCreateEngine().onSurfaceChanged(holder, 0, 1, 1);
        int x = wall.getWidth() / 2, y = wall.getHeight() / 2;
        // 0 is fully transparent, so this rules out both bitmaps being blank before they are
        // compared.
        assertNotEquals(0, screen.getPixel(x, y));
        assertEquals(wall.getPixel(x, y), screen.getPixel(x, y));
    }
}
