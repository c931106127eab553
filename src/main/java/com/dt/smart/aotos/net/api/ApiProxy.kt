/*
 * Exposes the shared AppApi instance as app, resolved lazily on first read.
 */
package com.dt.smart.aotos.net.api

object ApiProxy {

    val app: AppApi by lazy { AppApi.instance }
}
