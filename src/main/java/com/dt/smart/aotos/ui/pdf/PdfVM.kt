/*
 * Fetches the instruction metadata for a model id and the UI language, then downloads the file it
 * names into the external download cache and posts that file to pdfFile. A flow emits the API
 * result once, and flatMapConcat chains it into downLoadFile, so the download starts only after
 * the metadata arrives. Any failure shows a load-failure toast.
 */
package com.dt.smart.aotos.ui.pdf

import androidx.lifecycle.MutableLiveData
import com.jalrofen.lib_common.net.exception.ApiException
import com.jalrofen.lib_common.storage.AppStorageManager
import com.dt.smart.aotos.R
import com.dt.smart.aotos.ui.base.BaseViewModel
import com.dt.smart.aotos.utils.LanguageUtils
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import java.io.File
import com.dt.smart.aotos.net.api.ApiProxy

class PdfVM(private val apiProxy: ApiProxy) : BaseViewModel() {
    /**
     * Set with postValue, so it can be updated from a background thread.
     */
    val pdfFile = MutableLiveData<File>()
    fun downloadPdf(modelId: String) {
        requestNet(
            call = {
                // language flag: "0" for Chinese, "1" otherwise
                val result = apiProxy.app.getInstruction(
                    modelId,
                    if (LanguageUtils.isZh()) "0" else "1"

                )
                return@requestNet flow {
                    emit(result)
                }.flatMapConcat {
                    val fileUrl = it.data?.fileUrl
                    // A missing or empty URL throws ApiException, which goes to the error branch
                    // and its toast.
                    if (fileUrl.isNullOrEmpty()) throw ApiException(-1, "文件不存在")
                    // For ".../docs/guide.pdf" the name is "/guide.pdf", because the substring
                    // starts at the last slash and keeps it.
                    val fileName = fileUrl.substring(fileUrl.lastIndexOf("/"))
                    return@flatMapConcat downLoadFile(
                        fileUrl!!,
                        AppStorageManager.getDownloadExternalCacheDir(),
                        fileName
                    )
                }

            },
            result = {
                pdfFile.postValue(it)
            },
            error = {
                sendToastEvent(R.string.load_explain_fail)
                return@requestNet true
            })

    }
}
