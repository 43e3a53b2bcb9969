package com.tormevik.toolwidgets.manager

import com.blizzard.tool.utils.FileUtils
import com.book.step.StringDecoder

/**
 * Reads the stored value under KEY.
 */
object SettingsStore {
    private val KEY = StringDecoder.decode("")
    
    @JvmStatic
    fun getStoredValue(): String? {
        return FileUtils.getString(KEY, "")
    }
}
