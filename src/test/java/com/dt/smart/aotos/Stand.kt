package com.dt.smart.aotos

import standin.server.ApiServer

/**
 * The vendor's API server stand-in, started once per test JVM, with the app pointed at it (BuildConfig.BASE_URL
 * reads the setting when the app first calls the server).
 */
object Stand {
    val api: ApiServer by lazy {
        ApiServer.start().also { System.setProperty("aotos.base.url", it.baseUrl()) }
    }
}
