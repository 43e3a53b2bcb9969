package com.renrilin.stepaward.module.main.presenter

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.utils.NetUtil
import com.renrilin.stepaward.base.utils.PermissionUtils
import com.renrilin.stepaward.base.utils.PrefsFlags
import com.renrilin.stepaward.module.dialog.guide.GuideRewardUtils
import com.renrilin.stepaward.module.lauch.AppLaunchGate
import com.renrilin.stepaward.module.lauch.LaunchActivity
import com.renrilin.stepaward.module.lauch.LaunchAdActivity
import com.blankj.utilcode.util.TimeUtils
import com.blizzard.tool.utils.FileUtils
import com.blizzard.tool.utils.LogUtils
import com.book.step.StringDecoder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DeviceInfo
import unnamed.NotifyUtils

/**
 * 应用快捷组件管理类
 */
object ShortCutManager {


    private var refreshDisposable: Disposable? = null


    //快捷组件标识
    private val channelKey: String = StringDecoder.decode("")
    val launchExtraKey = StringDecoder.decode("")

    /**
     * 快捷组件名称、图标配置列表（循环切换）
     */
    private val shortcutEntries: List<Pair<String, Int>> = listOf(
        StringDecoder.decode("") to R.drawable.shortcut_ic_redpacket,
        StringDecoder.decode("") to R.drawable.shortcut_ic_wx_receive,
        StringDecoder.decode("") to R.drawable.shortcut_ic_alipay_receive,
        StringDecoder.decode("") to R.drawable.shortcut_ic_cash_collection,
        StringDecoder.decode("") to R.drawable.shortcut_ic_benefits,
        StringDecoder.decode("") to R.drawable.shortcut_ic_wx,
        StringDecoder.decode("") to R.drawable.shortcut_ic_alipay
    )

    /**
     * 构造 Launch Activity 意图、快捷方式名称与图标
     */
    private fun buildLaunchTriple(context: Context): Triple<Intent, String, Int> {
        val intent = Intent(context, LaunchActivity::class.java)
        intent.action = StringDecoder.decode("")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.putExtra(launchExtraKey, launchExtraKey)
        val (label, icon) = pickEntry()
        return Triple(intent, label, icon)
    }

    /**
     * 挑选下一个快捷方式配置并推进索引
     */
    private fun pickEntry(): Pair<String, Int> {
        var idx = FileUtils.getInt(StringDecoder.decode(""))
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("")+AppLaunchGate.isAgreementAccepted() + "}")
        if (idx >= shortcutEntries.size || AppLaunchGate.isAgreementAccepted()) idx = 0
        val entry = shortcutEntries[idx]
        FileUtils.setInt(StringDecoder.decode(""), idx + 1)
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("")+idx + StringDecoder.decode("")+entry.first)
        return entry
    }

    /**
     * 推送添加快捷组件
     * - 若未授权则不执行，并取消刷新定时器
     */
    private fun pushShortcut(context: Context) {
        if (checkAppState()) return
        if (PermissionUtils.hasPermission(context, channelKey)) {
            val (intent, label, icon) = buildLaunchTriple(context)
            PermissionUtils.addShortcut(context, channelKey, label, BitmapFactory.decodeResource(context.resources, icon), intent)
        } else {
            refreshDisposable?.let { d ->
                d.dispose()
                refreshDisposable = null
            }
        }
    }

    /**
     * 构建动态快捷组件列表（7.1 以上）
     */
    private fun buildShortcutInfos(context: Context): List<ShortcutInfo> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return emptyList()
        val list = ArrayList<ShortcutInfo>()
        if (!GuideRewardUtils.isFinishGuide()) {
            LogUtils.debug(StringDecoder.decode(""))
            val intent1 = Intent(context, LaunchAdActivity::class.java)
            intent1.setPackage(context.packageName)
            intent1.action = StringDecoder.decode("")
            intent1.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent1.putExtra(StringDecoder.decode(""), true)
            val shortcut1: ShortcutInfo = ShortcutInfo.Builder(context, StringDecoder.decode("")).setShortLabel(StringDecoder.decode("")).setLongLabel(StringDecoder.decode("")).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_red_packet)).setIntent(intent1).build()
            list.add(shortcut1)
            LogUtils.debug(StringDecoder.decode(""))
            val intent2 = Intent(context, LaunchAdActivity::class.java)
            intent2.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent2.setPackage(context.packageName)
            intent2.action = StringDecoder.decode("")
            intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent2.putExtra(StringDecoder.decode(""), true)
            val shortcut2: ShortcutInfo = ShortcutInfo.Builder(context, StringDecoder.decode("")).setShortLabel(StringDecoder.decode("")).setLongLabel(StringDecoder.decode("")).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_cash)).setIntent(intent2).build()
            list.add(shortcut2)
        } else {
            LogUtils.debug(StringDecoder.decode(""))
            val intent1 = Intent(context, LaunchAdActivity::class.java)
            intent1.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent1.setPackage(context.packageName)
            intent1.action = StringDecoder.decode("")
            intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent1.putExtra(StringDecoder.decode(""), true)
            val shortcut1: ShortcutInfo = ShortcutInfo.Builder(context, StringDecoder.decode("")).setShortLabel(StringDecoder.decode("")).setLongLabel(StringDecoder.decode("")).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_red_packet)).setIntent(intent1).build()
            list.add(shortcut1)
            val intent2 = Intent(context, LaunchAdActivity::class.java)
            LogUtils.debug(StringDecoder.decode(""))
            intent2.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent2.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent2.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            intent2.setPackage(context.packageName)
            intent2.action = StringDecoder.decode("")
            intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent2.putExtra(StringDecoder.decode(""), true)
            val shortcut2: ShortcutInfo = ShortcutInfo.Builder(context, StringDecoder.decode("")).setShortLabel(StringDecoder.decode("")).setLongLabel(StringDecoder.decode("")).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_cash)).setIntent(intent2).build()
            list.add(shortcut2)
        }
        return list
    }

    /**
     * 根据日期与开关状态判断今日是否需要刷新快捷
     * - 以天为粒度避免重复
     */
    private fun shouldRefreshToday(): Boolean {
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecoder.decode("")))
        if (PrefsFlags.getFlag(StringDecoder.decode(""), StringDecoder.decode("")) && !FileUtils.getBoolean(StringDecoder.decode("")+ today)) {
            FileUtils.putBoolean(StringDecoder.decode("")+ today, true)
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
            return true
        }
        if (PrefsFlags.getFlag(StringDecoder.decode(""), StringDecoder.decode("")) && !FileUtils.getBoolean(StringDecoder.decode("")+ today)) {
            FileUtils.putBoolean(StringDecoder.decode("")+ today, true)
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
            return true
        }
        if (PrefsFlags.getFlag(StringDecoder.decode(""), StringDecoder.decode("")) && !FileUtils.getBoolean(StringDecoder.decode("")+ today)) {
            FileUtils.putBoolean(StringDecoder.decode("")+ today, true)
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
            return true
        }
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
        return false
    }

    /**
     * 应用动态快捷组件列表（7.1 以上）
     */
    private fun applyDynamicShortcuts(context: Context, list: List<ShortcutInfo>) {
        if (DeviceInfo.isScreenLocked() || DeviceInfo.isPowerSaving()) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""))
            return
        }
        val battery = DeviceInfo.batteryLevel()
        if (battery !in 1..100) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode("")
                + battery + StringDecoder.decode("")
            )
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            runCatching {
                val sm = context.getSystemService(ShortcutManager::class.java)
                sm.setDynamicShortcuts(list)
                LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        } else{
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    /**
     * 对外：重建动态快捷组件列表
     */
    fun rebuildShortcuts(context: Context) {
        runCatching {
            val list = buildShortcutInfos(context)
            if (list.isNotEmpty()) applyDynamicShortcuts(context, list)
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    /**
     * 对外：清除平台动态快捷组件（7.1 以上）
     */
    fun clearDynamicShortcuts(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            LogUtils.error(StringDecoder.decode(""), StringDecoder.decode(""))
            return
        }
        val sm = context.getSystemService(ShortcutManager::class.java)
        val existing = sm.dynamicShortcuts
        if (existing.isNotEmpty()) {
            val ids = ArrayList<String>()
            for (s in existing) ids.add(s.id)
            sm.removeDynamicShortcuts(ids)
        }
    }

    /**
     * 对外：展示快捷组件（已授权时不再添加）
     */
    fun showShortcut(context: Context, isLong: Boolean) {
        if (checkAppState()) return
        if (isChannelGranted(context)) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
            return
        } else{
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // 未授权：构建并尝试添加
        val (intent, label, icon) = buildLaunchTriple(context)
        recordDailyDates()
        NotifyUtils.sendNotify(
            if (isLong) StringDecoder.decode("") else StringDecoder.decode(""),
            currentLabel()
        )
        PermissionUtils.addShortcutWithExtra(context, channelKey, label, BitmapFactory.decodeResource(context.resources, icon), intent,"")
    }

    /**
     * 对外：启动刷新定时器（每 10 秒一次，IO 调度）
     */
    fun startRefreshTimer(context: Context) {
        cancelRefresh()
        refreshDisposable = Observable.interval(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onTick(context) }
    }

    /**
     * 返回当前快捷入口标签（名称+序号）
     */
    fun currentLabel(): String {
        val idx = (FileUtils.getInt(StringDecoder.decode("")) - 1).coerceAtLeast(0)
        return shortcutEntries[idx].first+idx
    }

    /**
     * 对外：强制推送一次
     */
    fun forcePush(context: Context) {
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
        NotifyUtils.sendNotify(StringDecoder.decode(""), currentLabel())
        pushShortcut(context)
    }

    /**
     * 取消刷新定时器
     */
    private fun cancelRefresh() {
        refreshDisposable?.let { d ->
            d.dispose()
            refreshDisposable = null
        }
    }

    /**
     * 定时触发：满足条件且满足“天粒度”要求时推送
     */
    private fun onTick(context: Context) {
        if (DeviceInfo.isPowerSaving()) return
        if (DeviceInfo.isScreenLocked()) {
            // 异步回调中判断并推送
            NetUtil.requestHelper.fetch(
                {
                    if (shouldRefreshToday() && isChannelGranted(context)) {
                        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
                        pushShortcut(context)
                        NotifyUtils.sendNotify(StringDecoder.decode(""), currentLabel())
                    }
                },
                {
                    LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
                })
        } else {
            if (shouldRefreshToday() && isChannelGranted(context)) {
                LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
                pushShortcut(context)
                NotifyUtils.sendNotify(StringDecoder.decode(""), currentLabel())
            }
        }
    }

    /**
     * 检查应用状态，需要跳过时返回 true
     */
    private fun checkAppState(): Boolean{
        LogUtils.info(StringDecoder.decode(""), StringDecoder.decode("")+DeviceInfo.isPowerSaving() + StringDecoder.decode("")+DeviceInfo.isScreenLocked())
        if (DeviceInfo.isPowerSaving()) return true
        return false
    }

    /**
     * 当前是否已授权快捷组件（启动入口）
     */
    private fun isChannelGranted(context: Context): Boolean = PermissionUtils.hasPermission(context, channelKey)

    /**
     * 记录每日刷新开关
     */
    private fun recordDailyDates() {
        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(StringDecoder.decode("")))
        if (PrefsFlags.getFlag(StringDecoder.decode(""), StringDecoder.decode("")) && !FileUtils.getBoolean(StringDecoder.decode("")+ today)) {
            FileUtils.putBoolean(StringDecoder.decode("")+ today, true)
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        if (PrefsFlags.getFlag(StringDecoder.decode(""), StringDecoder.decode("")) && !FileUtils.getBoolean(StringDecoder.decode("")+ today)) {
            FileUtils.putBoolean(StringDecoder.decode("")+ today, true)
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        if (PrefsFlags.getFlag(StringDecoder.decode(""), StringDecoder.decode("")) && !FileUtils.getBoolean(StringDecoder.decode("")+ today)) {
            FileUtils.putBoolean(StringDecoder.decode("")+ today, true)
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }
}
