/*
 * Opens web pages inside the app. Companion helpers build a URL and route to "/app/h5", passing
 * the URL as the "url" extra. The activity reads that extra in initViews and loads it into the web
 * view that its base class has already configured.
 */
package com.dt.smart.aotos.ui.web

import android.os.Bundle
import com.jalrofen.lib_common.router.routeNavigation
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.utils.LanguageUtils

class H5Activity : BaseWebActivity() {

    companion object {
        fun jumpH5Url(type: Int, id: String) {
            // If Global.user is null, the string template writes the text "null" as the userId
            // value.
            jumpH5("https://files.app.example/h5.html?type=$type&id=$id&userId=${Global.user?.id}")
        }

        fun jumpPrivacyProtocol() {
            // LanguageUtils.isZh picks the cn page, and every other language gets the en page;
            // jumpUserProtocol follows the same rule.
            jumpH5(if (LanguageUtils.isZh()) {
                "https://files.app.example/cn/privacy.html"
            } else {
                "https://files.app.example/en/privacy.html"
            })
        }

        fun jumpUserProtocol() {
            jumpH5(if (LanguageUtils.isZh()) {
                "https://files.app.example/cn/userAgreement.html"
            } else {
                "https://files.app.example/en/userAgreement.html"
            })
        }

        fun jumpH5(url: String) {
            routeNavigation("/app/h5") {
                withString("url", url)
            }
        }

        fun getFindQrUrl(): String {
            return "https://files.app.example/scanbind.html"
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
    }

    override fun initViews() {
        // super runs first so the web view settings are applied before any page loads; with no url
        // extra, nothing is loaded.
        super.initViews()
        intent?.let {
            it.getStringExtra("url")?.let { url ->
                loadUrl(url)
            }
        }
    }

    override fun setListener() {
        super.setListener()
    }
}
