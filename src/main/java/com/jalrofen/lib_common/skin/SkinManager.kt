/*
 * Single entry point for theme skins. It keeps a list of AppSkinOption entries and hands them to
 * the window plugin through an option factory keyed by the hash of each skin id. Themes are
 * switched by passing that same hash to the skin service. When the service reports a switch, the
 * new pack is posted to currentSkinPack for observers. Service config and the switch subscription
 * run on first access to this object, and init must then be called with the Application before
 * skip activities take effect.
 */
package com.jalrofen.lib_common.skin

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.storage.AppStorageManager

import java.io.File

import org.elvedor.component.plugin.standard.WindowManager
import org.elvedor.component.skin.pack.IThemeSkinPack
import org.elvedor.component.skin.service.Config
import org.elvedor.component.skin.service.IOptionFactory
import org.elvedor.component.skin.service.ISwitchThemeSkinObserver
import org.elvedor.component.skin.service.IThemeSkinOption
import org.elvedor.component.skin.service.ThemeSkinService

object SkinManager {

    @Volatile
    private var hasInit = false

    private val skinFolder = AppStorageManager.skinDir.absolutePath

    private val skinData: MutableList<AppSkinOption> = mutableListOf()

    private val currentSkin: MutableLiveData<AppSkinOption> = MutableLiveData()

    var currentSkinPack:MutableLiveData<IThemeSkinPack> = MutableLiveData()

    private val optionFactory = object : IOptionFactory {
        override fun requireOption(theme: Int): IThemeSkinOption? {
            // Theme numbers are the String hashCode of skinId, so applySkin and this lookup must
            // start from the same id. A number with no matching option returns null.
            return skinData.firstOrNull { it.skinId.hashCode() == theme }
        }

        override fun defaultTheme(): Int {
            return  0
        }
    }

    private val skinService = ThemeSkinService.getInstance()

    private val switchObserver = object : ISwitchThemeSkinObserver {
        override fun onThemeSkinSwitch() {
            "skin switch".logd()
           // postValue works from any thread. A null pack posts nothing, so observers keep the
           // last value they got.
           getSkin()?.let {
               currentSkinPack.postValue(it)
           }
        }
    }

    init {
        Config.getInstance().setSkinMode(0)
        Config.getInstance().setEnableDebugMode(true)
        Config.getInstance().setEnableStrictMode(false)
        skinService.subscribeSwitchThemeSkin(switchObserver)
    }

    @Synchronized
    fun init(context: Application) {
        // The synchronized method and the flag together make any repeat call do nothing.
        if (hasInit) return
        WindowManager.getInstance().init(context,optionFactory)
        hasInit = true
    }


    fun addSkipActivity(activityName:String){
        // Ignored until init has run.
        if(!hasInit) return
        WindowManager.getInstance().addSkip(activityName)
    }

    fun getSkin(): IThemeSkinPack? {
       return skinService.getCurrentThemeSkinPack()
    }

    fun getSkinFile(skinName:String):File{
        return File(skinFolder+"/"+skinName)
    }

    fun getColor(resId:Int):Int{
        // Falls back to -1 when no skin pack is active.
        return skinService.getCurrentThemeSkinPack()?.getColor(resId)?:-1
    }

    fun getDrawable(resId:Int):Drawable?{
        return skinService.getCurrentThemeSkinPack()?.getDrawable(resId)
    }

    fun applySkinOption() {
        // Registers the night skin from the skin folder. Calling this twice adds a duplicate, and
        // the factory uses the first match.
        skinData.add(AppSkinOption("night","skin-night.skin", getSkinFile("skin-night.skin")))
    }

    fun addSkinOption(skin:AppSkinOption){
        skinData.add(skin)
    }

    fun applySkin(skin:AppSkinOption){
        skinService.switchThemeSkin(skin.skinId.hashCode())
        currentSkin.postValue(skin)
    }

    fun applySkin(skinId:String){
        skinService.switchThemeSkin(skinId.hashCode())
    }

    fun restoreDefaultSkin(){
        // 0 is the value the factory returns as defaultTheme.
        skinService.switchThemeSkin(0)
    }

    fun loadSkin(skinUrl:String){

    }
}
