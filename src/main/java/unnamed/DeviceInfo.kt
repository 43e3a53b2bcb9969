package unnamed

import android.app.KeyguardManager
import android.content.Context
import android.os.BatteryManager
import android.os.PowerManager
import com.blankj.utilcode.util.Utils

/** Device state read from the system. */
object DeviceInfo {

    @JvmStatic
    fun isScreenLocked(): Boolean =
        (Utils.getApp().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked

    @JvmStatic
    fun isPowerSaving(): Boolean =
        (Utils.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode

    @JvmStatic
    fun batteryLevel(): Int =
        (Utils.getApp().getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
}
