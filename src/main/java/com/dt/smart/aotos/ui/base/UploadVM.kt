package com.dt.smart.aotos.ui.base

import android.content.Context
import cn.hutool.core.io.FileUtil
import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.UploadResult
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import top.zibin.luban.Luban

/**
 * @aName UploadVM
 * @description 上传文件，图片会先压缩
 */
open class UploadVM(val api: ApiProxy) : BaseViewModel() {

    fun upLoadFile(
        context: Context, files: List<File>, mediaType: String = "image/*"
    ): Flow<NetworkResponse<List<UploadResult>>> = flow {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Luban's synchronous get() runs in the collector's context, with an ignore threshold of
        // 150. Any other media type uploads the original files unchanged.
        val images = if (mediaType == "image/*") Luban.with(context)
            .ignoreBy(150).load(files.asSequence().filter { FileUtil.exist(it) }
            .map { it.absolutePath }.toList()).get() else files

        images.asSequence().filter { FileUtil.exist(it) }.forEach {
            builder.addFormDataPart(
                "file", it.name, it.asRequestBody(
                    mediaType.toMediaTypeOrNull()
                )
            )
        }
        // If no file got through the filter, build() throws, because OkHttp requires at least one
        // part.
        emit(api.app.upload(builder.build()))
    }

}
