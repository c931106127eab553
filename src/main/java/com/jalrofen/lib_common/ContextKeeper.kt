/*
 * Holds the application Context; reading appCxt before it is assigned throws.
 */
package com.jalrofen.lib_common

import android.content.Context

object ContextKeeper {
    lateinit var appCxt: Context
}
