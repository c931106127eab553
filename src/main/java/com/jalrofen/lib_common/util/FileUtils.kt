/*
 * Reads and writes app files with java.io streams, and reads bundled assets through the Android
 * AssetManager. The asset readers collect each matching file's full text into a StringBuilder, and
 * return it empty when the folder has no listing or nothing matches. copyAssets and
 * getAssetsFileSize walk the asset tree the same way: a path whose listing is null or empty is
 * treated as a single file, and any other path is recursed into. Because of this, the progress
 * values from a copy can be summed and set against the measured size. Every stream is closed
 * through use blocks.
 */
package com.jalrofen.lib_common.util

import android.content.Context
import com.jalrofen.lib_common.ContextKeeper
import com.jalrofen.lib_common.extensions.logd
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

object FileUtils {

    /**
     * 读取assets目录指定文件夹下 js原文件
     */
    fun readAssetsFile(dir: String = "javascript"): StringBuilder {
        val am = ContextKeeper.appCxt.assets
        val list = am.list(dir)
        val stringBuilder = StringBuilder()
        if (list.isNullOrEmpty()) {
            // 文件夹内容为空或非文件夹时 返回空字符串
            return stringBuilder
        }

        // Files are appended in the order list() returns them, with no separator between them; for
        // "a.js", "b.txt", "c.js" the result is a's text followed directly by c's.
        for (fileName in list) {
            if (!fileName.endsWith(".js")) continue
            val path = dir + File.separator + fileName
            am.open(path).use { stream ->
                InputStreamReader(stream).use { fileReader ->
                    BufferedReader(fileReader).use { bufferedReader ->
                        stringBuilder.append(bufferedReader.readText())
                    }
                }
            }
        }
        return stringBuilder
    }
    /**
     * 读取assets指定路径下的js文件
     */
    fun readAssetsFile(dir: String , file : String): StringBuilder {
        val am = ContextKeeper.appCxt.assets
        val list = am.list(dir)
        val stringBuilder = StringBuilder()
        if (list.isNullOrEmpty()) {
            // 文件夹内容为空或非文件夹时 返回空字符串
            return stringBuilder
        }

        // The listing is used only to check that the name exists, so an absent file leaves the
        // builder empty instead of letting open throw.
        list.firstOrNull { it == file }?.let {
            val path = dir + File.separator + it
            am.open(path).use { stream ->
                InputStreamReader(stream).use { fileReader ->
                    BufferedReader(fileReader).use { bufferedReader ->
                        stringBuilder.append(bufferedReader.readText())
                    }
                }
            }
        }

        return stringBuilder
    }
    /**
     * 读取 js 单文件
     */
    fun readJsFile(jsFile: String): StringBuilder {

        val stringBuilder = StringBuilder()

        return try {
            FileInputStream(File(jsFile)).use { stream ->
                InputStreamReader(stream).use { fileReader ->
                    BufferedReader(fileReader).use { bufferedReader ->
                        stringBuilder.append(bufferedReader.readText())
                    }
                }
            }
            stringBuilder
        } catch (exception: Exception) {
            // 捕获异常, js 文件读取错误时, 返回空字符串
            exception.printStackTrace()
            // clear() returns the same builder, so any open or read failure yields an empty
            // builder rather than partial text.
            stringBuilder.clear()
        }
    }

    suspend fun copyAssets(
        cxt: Context,
        assetsDir: String,
        destDir: String,
        progress: (copySize: Int) -> Unit
    ) {
        val am = cxt.assets
        val list = am.list(assetsDir)
        val sep = File.separator
        // A null or empty listing is how a single file is recognised; the same test decides the
        // file branch in getAssetsFileSize.
        if (list.isNullOrEmpty()) {
            //如果是文件 则直接拷贝相应文件即可
            val fileInput = am.open(assetsDir)
            "拷贝文件${assetsDir}".logd()
            val fos = FileOutputStream(File(destDir))
            fileInput.use {
                fos.use {
                    val buffer = ByteArray(1024 * 4)
                    var length = fileInput.read(buffer)
                    while (length != -1) {
                        fos.write(buffer, 0, length)
                        // progress receives the byte count of each chunk, not a running total, so
                        // a 10000-byte asset reports 4096, 4096, 1808.
                        progress.invoke(length)
                        length = fileInput.read(buffer)
                    }
                    fos.flush()
                }
            }
        } else {
            ///如果是目录 则遍历相应目录下的文件进行拷贝
            val file = File(destDir)
            if (!file.exists()) {
                // If the directory cannot be created, this subtree is skipped and the caller is
                // not told.
                if (!file.mkdirs()) return
            }
            for (name in list) {
                // The asset path and the destination path grow in step, so the destination mirrors
                // the asset tree.
                copyAssets(
                    cxt,
                    assetsDir + sep + name,
                    destDir + sep + name,
                    progress
                )
            }
        }

    }

    /**
     * Copies one level of an asset folder into destDir, reporting progress per file as (done,
     * total) rather than per byte.
     */
    fun copyAssetsToSD(cxt: Context, dir: String, destDir: File, progress: (Int, Int) -> Unit) {
        val am = cxt.assets
        /**
         * 遍历assets文件夹下的所有文件
         */
        val files = am.list(dir)
        if (destDir.exists()) {
            destDir.delete()
        }
        destDir.mkdirs()
        "拷贝文件${files?.size}".logd()
        // A null listing gives a total of 0, and the loop below does not run.
        val total = files?.size ?: 0
        // Each entry is opened as a file; after it is written, progress receives index + 1, so
        // three files report (1, 3), (2, 3), (3, 3).
        files?.forEachIndexed { index, fileName ->
            val file = File(dir + "/" + fileName)
            val inputStream: InputStream = am.open(dir + "/" + fileName)
            "拷贝文件${fileName}".logd()
            val fos = FileOutputStream(File(destDir, fileName))
            inputStream.use {
                fos.use {
                    val buffer = ByteArray(1024)
                    var byteCount = 0
                    while (inputStream.read(buffer).also { byteCount = it } != -1) {
                        fos.write(buffer, 0, byteCount)
                    }
                    fos.flush()
                }
            }
            /**
             * 报告下进度
             */
            progress.invoke(index + 1, total)

        }
    }

    /**
     * Uses copyAssets' file-or-folder test: a file's size is taken from available() on a freshly
     * opened stream, and folder sizes are summed recursively.
     */
    fun getAssetsFileSize(cxt: Context, assetsDir: String): Long {
        val am = cxt.assets
        val files = am.list(assetsDir)
        var totalSize = 0L
        if (files.isNullOrEmpty()) {
            val inputStream = am.open(assetsDir)
            totalSize = inputStream.use {
                inputStream.available().toLong()
            }
            "$assetsDir 文件大小-》$totalSize".logd()
        } else {
            files.forEach { fileName ->
                val size = getAssetsFileSize(cxt, assetsDir + File.separator + fileName)
                totalSize += size
            }
        }

        return totalSize
    }

    /**
     * readLine strips line terminators, so lines are joined with nothing between them and "a\nb"
     * becomes "ab"; closing the reader also closes the given stream.
     */
    fun readFileContent(inputStream: InputStream): String {
        val inputReader = InputStreamReader(inputStream)
        val sb = StringBuffer()
        return BufferedReader(inputReader).use { reader ->
            var str: String? = null
            while (reader.readLine().also { str = it } != null) {
                sb.append(str)
            }
            sb.toString()
        }
    }

    /**
     * 写入文件
     */
    fun writeFile(file: File, content: String) {

        // FileOutputStream without the append flag replaces any existing content, and the text is
        // encoded as UTF-8.
        FileOutputStream(file).use { out ->

            out.write(content.toByteArray(Charsets.UTF_8))

        }

    }


}
