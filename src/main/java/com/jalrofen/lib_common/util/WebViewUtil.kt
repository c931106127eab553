package com.jalrofen.lib_common.util

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewUtil {

    /**
     * Lets the page run its scripts and keep its storage, fit the screen, and open its links in this view.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun webViewSetting(context: Context, webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        webView.webViewClient = WebViewClient()
    }
}
