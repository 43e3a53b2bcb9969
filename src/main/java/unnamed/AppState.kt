package unnamed

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.Utils

/** What the system says of the app: background restriction and standby bucket. */
object AppState {

    @JvmStatic
    fun isRestricted(): Boolean {
        // Both checks need API 28. Older versions always count as not restricted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return am.isBackgroundRestricted
    }

    @JvmStatic
    fun isLimited(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val usm = Utils.getApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // Higher buckets mean less use, so rare and every bucket above it count as limited.
        return usm.appStandbyBucket >= UsageStatsManager.STANDBY_BUCKET_RARE
    }
}
