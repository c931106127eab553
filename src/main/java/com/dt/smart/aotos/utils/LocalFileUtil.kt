/*
 * Loads the country list bundled as the raw resource city. On first access it parses the JSON with
 * Gson into a list of Country and keeps the result.
 */
package com.dt.smart.aotos.utils

import com.jalrofen.lib_common.ContextKeeper
import com.jalrofen.lib_common.util.FileIoUtil
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ui.Country
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object LocalFileUtil {
    /**
     * lazy caches whatever the loader returns, including null, so a failed read is not retried.
     */
    val countryList by lazy { readCountryData() }

    private fun readCountryData() =
        try {
            // use closes the stream; blank content, a parse error or a read error all end in null.
            ContextKeeper.appCxt.resources.openRawResource(R.raw.city).use {
                val data = FileIoUtil.readInputStream(it)
                if (data.isNotBlank()) {
                    try {
                        // The anonymous TypeToken keeps the generic List<Country> type available
                        // to Gson at runtime.
                        Gson().fromJson<List<Country>>(
                            data,
                            object : TypeToken<List<Country>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
