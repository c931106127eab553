package com.jalrofen.lib_common.storage

import com.jalrofen.lib_common.ContextKeeper
import java.io.File

/**
 * The app's folders: skin packs under its files, downloads under its external cache (its cache when there is none).
 */
object AppStorageManager {

    val skinDir: File
        get() = File(ContextKeeper.appCxt.filesDir, "skin").apply { mkdirs() }

    fun getDownloadExternalCacheDir(): File =
        File(ContextKeeper.appCxt.externalCacheDir ?: ContextKeeper.appCxt.cacheDir, "download").apply { mkdirs() }
}
