package com.renrilin.stepaward.base.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.os.Build

/**
 * The launcher's pinned shortcut: whether it is there, and asking for or updating it.
 */
object PermissionUtils {

    private const val EXTRA_KEY = "shortcut_extra"

    /** Whether a pinned shortcut with this id is on the launcher. */
    @JvmStatic
    fun hasPermission(context: Context, id: String): Boolean {
        // ShortcutManager exists from API 25 (N_MR1). Older devices always report the shortcut as
        // absent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return false
        return context.getSystemService(ShortcutManager::class.java).pinnedShortcuts.any { it.id == id }
    }

    /** Updates the pinned shortcut's label, icon and intent. */
    @JvmStatic
    fun addShortcut(context: Context, id: String, label: String, bitmap: Bitmap, intent: Intent) {
        // updateShortcuts only changes a shortcut that already has this id. It pins nothing new.
        context.getSystemService(ShortcutManager::class.java)
            .updateShortcuts(listOf(buildInfo(context, id, label, bitmap, intent)))
    }

    /** Asks the launcher to pin the shortcut; extra goes along on its intent. */
    @JvmStatic
    fun addShortcutWithExtra(context: Context, id: String, label: String, bitmap: Bitmap, intent: Intent, extra: String) {
        // requestPinShortcut needs API 26. Below that, nothing is asked and the intent is left
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // The extra is written into the caller's own Intent object, so the caller's intent changes
        // too.
        intent.putExtra(EXTRA_KEY, extra)
        context.getSystemService(ShortcutManager::class.java)
            .requestPinShortcut(buildInfo(context, id, label, bitmap, intent), null)
    }

    private fun buildInfo(context: Context, id: String, label: String, bitmap: Bitmap, intent: Intent): ShortcutInfo =
        ShortcutInfo.Builder(context, id)
            .setShortLabel(label)
            .setIcon(Icon.createWithBitmap(bitmap))
            .setIntent(intent)
            .build()
}
