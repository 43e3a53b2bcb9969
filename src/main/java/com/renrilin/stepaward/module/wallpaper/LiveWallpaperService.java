package com.renrilin.stepaward.module.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: draws the wallpaper kept by WallpaperHelper, or its guide picture when there is none.
 */
public class LiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    class WallpaperEngine extends Engine {

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // Draws only on becoming visible. Being hidden draws nothing.
            if (visible) {
                draw(getSurfaceHolder());
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            // A new size or format needs a full redraw.
            draw(holder);
        }

        private void draw(SurfaceHolder holder) {
            WallpaperHelper helper = WallpaperHelper.getInstance();
            Bitmap bitmap = helper.getWallpaperBitmap();
            // The kept wallpaper comes first; the guide picture is used only when there is none.
            if (bitmap == null) {
                bitmap = helper.getGuideBitmap();
            }
            // Nothing loaded in this process yet, or the surface is not ready
            if (bitmap == null) {
                return;
            }
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            // Drawn unscaled from the top-left corner.
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Every canvas that was locked is posted here, which also unlocks it.
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
