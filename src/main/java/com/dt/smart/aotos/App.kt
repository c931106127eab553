/*
 * Sets up app-wide state only in the default process, whose name equals the package name. There it
 * assigns the shared context holders, runs the startup AppInitializer and starts skin loading in a
 * coroutine. It also clamps font scaling on every resource lookup.
 */
package com.dt.smart.aotos

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.dt.smart.aotos.startup.AppInitializer
import com.jalrofen.lib_common.ContextKeeper
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.processName
import com.jalrofen.lib_common.skin.SkinManager
import kotlin.properties.Delegates
import kotlinx.coroutines.GlobalScope

class App : Application() {
    companion object {
        var appCxt: Context by Delegates.notNull()
        lateinit var self: App
    }



    override fun onCreate() {
        super.onCreate()
        println("APP启动")
        val processName = processName(this)

        // Other processes return here, so self and appCxt stay unset there and reading them would
        // throw.
        if (processName != packageName) {//判断不等于默认进程名称
            return
        }
        self = this
        appCxt = applicationContext
        ContextKeeper.appCxt = this
        androidx.startup.AppInitializer.getInstance(this).initializeComponent(AppInitializer::class.java)

        // The skin setup runs in GlobalScope, so onCreate returns without waiting for it.
        GlobalScope.launchCatch {
            initSkin(this@App)
        }

    }

    private suspend fun initSkin(context: Application) {
        SkinManager.init(context)
    }

    // 限制字体缩放：放大时固定为1.15，否则恢复为1
    override fun getResources(): Resources {

        val resources = super.getResources()
        // For example, a user scale of 1.3 becomes 1.15 and 0.85 becomes 1. A scale of exactly 1
        // skips the update.
        if (resources != null && resources.configuration.fontScale != 1f) { //非默认值
            val configuration = resources.configuration
            if (configuration.fontScale > 1.0f) {
                configuration.fontScale = 1.15f
            } else {
                configuration.fontScale = 1f
            }
            resources.updateConfiguration(configuration, resources.displayMetrics)

        }

        return resources
    }


}
