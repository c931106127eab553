/*
 * Describes one skin pack by id, name and file. The skin service gets the file's absolute path as
 * the single entry in its pack path set.
 */
package com.jalrofen.lib_common.skin

import java.io.File
import java.util.LinkedHashSet

import org.elvedor.component.skin.service.IThemeSkinOption

class AppSkinOption(
    val skinId:String, val skinName:String,val skinFile:File
) : IThemeSkinOption {

    private val packPath = LinkedHashSet<String>(1)

    init {
        packPath.add(skinFile.absolutePath)
    }

    override fun getStandardSkinPackPath(): LinkedHashSet<String> {
        return packPath
    }

    /**
     * Only checks that the file exists, not its contents.
     */
    fun isValid() = skinFile.exists()

}
