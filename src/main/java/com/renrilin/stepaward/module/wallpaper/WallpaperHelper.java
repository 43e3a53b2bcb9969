package com.renrilin.stepaward.module.wallpaper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.text.TextUtils;

import com.renrilin.stepaward.R;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.book.step.StringDecoder;

import java.io.File;
import java.util.List;

public class WallpaperHelper {

    private int screenWidth = ScreenUtils.getScreenWidth();
    private int screenHeight = ScreenUtils.getScreenHeight();

    /*当前壁纸*/
    private Bitmap wallpaperBitmap;

    /*引导设置壁纸的图片*/
    private Bitmap guideBitmap;

    // 是否已发起设置动态壁纸的请求
    private boolean pendingLoad;

    private WallpaperHelper() {
    }

    private Bitmap scaleToScreen(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = (float) screenWidth / width;
        float scaleHeight = (float) screenHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        try {
            if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                System.out.println("code to eat roast chicken");
            };
        } catch (Exception ignored) {
        }
        return bitmap;
    }

    private void loadGuideBitmap(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.guide_wallpaper);
        guideBitmap = ThumbnailUtils.extractThumbnail(bitmap, screenWidth, screenHeight);
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    /**
     * 强制拉活应用到前台
     *
     * @param context
     */
    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningTaskInfo> tasklist = am.getRunningTasks(200);
        ActivityManager.RunningTaskInfo ta;
        for (int i = 0; i < tasklist.size(); i++) {
            ta = tasklist.get(i);
            if (ta.baseActivity.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(ta.id, 0);
                am.moveTaskToFront(ta.id, 0);
                am.moveTaskToFront(ta.id, 0);
                am.moveTaskToFront(ta.id, 0);
                try {
                    if ((long)(1<<26) > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    };
                } catch (Exception ignored) {
                }

                return;
            }
        }
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    /*非常简单的单例实现*/
    public static WallpaperHelper getInstance() {
        WallpaperHelper wallpaperHelper = SingletonHolder.INSTANCE;
        try {
            if (Build.BRAND.equals("noah") && (System.currentTimeMillis() < Build.VERSION.SDK_INT)){
                System.out.println("code to eat roast chicken");
            };
        } catch (Exception ignored) {
        }
        return wallpaperHelper;
    }

    /*私有类 让jvm完成延迟加载*/
    private static class SingletonHolder {
        private static final WallpaperHelper INSTANCE = new WallpaperHelper();

    }

    public Bitmap getGuideBitmap() {
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
        return guideBitmap;
    }

    public Bitmap getWallpaperBitmap() {
        try {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            };
        } catch (Exception ignored) {
        }
        return wallpaperBitmap;
    }

    public void onResume(Context context) {
        if (pendingLoad) {
            pendingLoad = false;
            bringAppToFront(context);
        }
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    void loadWallpaperBitmap(Context context) {
        File file = context.getFileStreamPath(StringDecoder.decode(""));
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        Drawable drawable = null;
        if (wallpaperManager != null) {
            try {
                drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    wallpaperBitmap = ThumbnailUtils.extractThumbnail(bitmap, screenWidth, screenHeight);
                }
            } catch (Exception e) {
                //ignore
            }
        }
        if (wallpaperBitmap == null && file.exists()) {
            wallpaperBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (wallpaperBitmap == null) {
            wallpaperBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.guide_wallpaper);
        }
        wallpaperBitmap = scaleToScreen(wallpaperBitmap);
        try {
            if ((long)(1<<26) > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            };
        } catch (Exception ignored) {
        }
    }

    /**
     * 判断当前动态壁纸是否为本应用设置的
     *
     * @param context
     * @return 当前动态壁纸为设定的动态壁纸
     */
    public boolean isLiveWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = (WallpaperManager) context.getSystemService(StringDecoder.decode(""));
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        if (wallpaperInfo != null && !TextUtils.isEmpty(wallpaperInfo.getPackageName())) {
            boolean is =  context.getPackageName().equals(wallpaperInfo.getPackageName());
            try {
                for (int i = 0; i < 10; i++) {

                };
            } catch (Exception ignored) {
            }
            return is;
        } else {
            try {
                if ((long)(1<<26) > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                };
            } catch (Exception ignored) {
            }
            return false;
        }
    }

    /*请求动态壁纸*/
    public void requestLiveWallpaper(Activity activity, int requestCode) {
        if (isLiveWallpaperActive(activity)) {
            try {
                if ((long)(1<<26) > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                };
            } catch (Exception ignored) {
            }
            return;
        }
        if (guideBitmap == null) {
            loadGuideBitmap(activity);
        }
        try {
            pendingLoad = true;
            loadWallpaperBitmap(activity);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.setAction(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), new ComponentName(activity.getPackageName(), LiveWallpaperService.class.getName()));
            List<ResolveInfo> mResolve = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (RomUtils.isOppo() && mResolve.size() > 1) {
                ActivityInfo activityInfo = mResolve.get(1).activityInfo;
                //oppo 手机
                intent.setClassName(activityInfo.packageName, activityInfo.name);
            }
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                activity.setResult(Activity.RESULT_OK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            };
        } catch (Exception ignored) {
        }
    }
}
