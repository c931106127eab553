/*
 * Holds a feedback form's type, description and photo list, and submits it. enableSummit is
 * recomputed whenever any of the three fields changes. On submit, any photos are uploaded first
 * with upLoadFile, and their returned URLs go into the request; without photos, the request is
 * sent with an empty photo string. Once the request finishes, sendCompleteEvent is fired.
 */
package com.dt.smart.aotos.ui.me.feedback.create

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.CreateFeedBackRequest
import com.dt.smart.aotos.ui.OptItem
import com.dt.smart.aotos.ui.base.UploadVM
import java.io.File
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class CreateFeedBackVM(private val apiProxy: ApiProxy) : UploadVM(apiProxy) {

    //反馈类型
    val createFeedBackType = MutableLiveData<OptItem?>()

    //反馈描述
    val createFeedBackDesc = MutableLiveData<String>("")

    //反馈图片
    val createFeedBackPhotos = MutableLiveData<List<OptItem>>(listOf())

    val enableSummit = MediatorLiveData<Boolean>().apply {
        fun updateEnableSubmit() {
            value = checkSubmitEnable()
        }
        addSource(createFeedBackType) { updateEnableSubmit() }
        addSource(createFeedBackDesc) { updateEnableSubmit() }
        addSource(createFeedBackPhotos) { updateEnableSubmit() }
    }

    /**
     * Submitting is allowed only when a type is chosen and at least one of description or photos
     * is non-empty.
     */
    private fun checkSubmitEnable() =
        createFeedBackType.value != null && (!createFeedBackDesc.value.isNullOrEmpty() || !createFeedBackPhotos.value.isNullOrEmpty())

    fun submit(context: Context) {
        val desc = createFeedBackDesc.value ?: ""
        // The option index is shifted up by one, so opt 0 is sent as 1; with no type chosen it is
        // also sent as 1.
        val type = (createFeedBackType.value?.opt ?: 0) + 1

        requestNet(call = {
            val photos = createFeedBackPhotos.value
                ?.map { it.data as File }
            if (photos.isNullOrEmpty()) {
                val response = apiProxy.app
                    .createFeedBack(CreateFeedBackRequest(desc, "", type))
                flow { emit(response) }
            } else {
                // Each photo item's data must be a File, or the cast above throws.
                upLoadFile(context, photos)
                    .flatMapConcat {
                        // Uploaded URLs are joined with commas, and a missing url leaves an empty
                        // slot, e.g. "a,,b".
                        val photos = it.data?.joinToString(",") { file -> file.url ?: "" }
                            ?: ""
                        val response = apiProxy.app.createFeedBack(
                            CreateFeedBackRequest(desc, photos, type)
                        )
                        flow { emit(response) }
                    }

            }
        }, result = {
            sendCompleteEvent()
        }
        )
    }
}
