/*
 * Backs the feedback conversation screen: it loads one feedback thread and sends text or image
 * replies to it, all against the feedback identified by id. Each method builds a flow of network
 * responses inside requestNet's call and hands the mapped FeedBackConversation data to
 * sendCompleteEvent in result. Image replies first upload the file through upLoadFile from
 * UploadVM, then post the returned URL as a reply.
 */
package com.dt.smart.aotos.ui.me.feedback.conversation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.jalrofen.lib_common.net.entity.NetworkResponse
import com.jalrofen.lib_common.net.exception.ApiException
import com.dt.smart.aotos.net.api.ApiProxy
import com.dt.smart.aotos.net.entity.FeedBackConversation
import com.dt.smart.aotos.net.entity.FeedBackReply
import com.dt.smart.aotos.net.entity.FeedBackReplyRequest
import com.dt.smart.aotos.ui.base.UploadVM
import java.io.File
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class FeedBackConversationVM(private val apiProxy: ApiProxy, private val id: String) :
    UploadVM(apiProxy) {

    /**
     * Posted an empty string each time a text reply's response arrives, before the reply is
     * checked for data.
     */
    val newFeedBackContent = MutableLiveData<String>()

    /**
     * Loads the feedback thread: the submitted feedback first, followed by its messages
     * (text messages for msgType 1, image messages otherwise).
     */
    fun getFeedBack() {
        requestNet(
            call = {
                val response = apiProxy.app.getFeedBack(id)
                flow {
                    emit(response)
                }.map {
                    // If the response has no data, this stays empty and an empty list is emitted;
                    // otherwise the feedback itself is first and its messages follow in server
                    // order.
                    val data = ArrayList<FeedBackConversation>()
                    it.data?.apply {
                        // The submitted feedback gets senderType 1; messages keep the senderType
                        // the server gave them.
                        this.senderType = 1
                        data.add(this)
                        msgList?.let {
                            data.addAll(it.map {
                                // The same msg string is stored as desc for type 1, but as imgs
                                // for any other type, including unknown values.
                                if (it.msgType == 1) {
                                    FeedBackConversation(
                                        createTime = it.createTime,
                                        desc = it.msg,

                                        ).apply {
                                        // Inside apply, this is the new FeedBackConversation,
                                        // while it still refers to the message from the enclosing
                                        // map.
                                        this.senderType = it.senderType
                                        this.messageType = it.msgType
                                    }
                                } else {
                                    FeedBackConversation(
                                        createTime = it.createTime,
                                        imgs = it.msg,
                                    ).apply {
                                        this.senderType = it.senderType
                                        this.messageType = it.msgType
                                    }
                                }
                            })
                        }
                    }
                    data.toList()
                }
            },
            result = {
                sendCompleteEvent(data = it)

            },
        )
    }

    /**
     * Sends msgType 1 with the device clock as createTime; the echoed reply, not the local
     * content, becomes the new entry.
     */
    fun sendFeedBackReply(content: String) {
        requestNet(
            call = {
                val response = apiProxy.app.sendFeedBackReply(
                    FeedBackReplyRequest(
                        createTime = System.currentTimeMillis(),
                        feedbackId = id,
                        msg = content,
                        msgType = 1
                    )
                )
                flow {
                    emit(response)
                }
            },
            result = {
                newFeedBackContent.postValue("")
                it?.data?.apply reply@{
                    val feedBackConversation = FeedBackConversation(
                        createTime = this.createTime,
                        desc = this.msg,

                        ).apply {
                        // The reply label is needed because this inside apply refers to the new
                        // FeedBackConversation, not the reply.
                        messageType = this@reply.msgType
                        senderType = this@reply.senderType
                    }
                    // Nothing is emitted when the response or its data is null.
                    sendCompleteEvent(1, feedBackConversation)
                }


            }
        )
    }

    fun sendFeedBackImageReply(context: Context, file: File) {
        requestNet<NetworkResponse<FeedBackReply?>>(
            call = {
                val fileList = listOf(file)
                upLoadFile(context, fileList).flatMapConcat { response ->
                    val url = response.data?.firstOrNull()?.url.orEmpty()
                    // The URL is empty when the upload returns no items or a null url; throwing
                    // ApiException with code -1 ends the flow before any reply is sent.
                    if (url.isEmpty()) {
                        throw ApiException(-1, "上传图片异常")
                    } else {
                        // flatMapConcat sends this reply only after the upload emits, one upload
                        // emission at a time.
                        val response = apiProxy.app.sendFeedBackReply(
                            FeedBackReplyRequest(
                                createTime = System.currentTimeMillis(),
                                feedbackId = id,
                                msg = url,
                                msgType = 2
                            )
                        )
                        flow {
                            emit(response)
                        }
                    }

                }

            },
            result = {
                it?.data?.apply reply@{

                    val feedBackConversation = FeedBackConversation(
                        createTime = this.createTime,
                        imgs = this.msg,

                        ).apply {
                        // The type is fixed at 2 here, while the text path copies msgType from the
                        // reply.
                        messageType = 2
                        senderType = this@reply.senderType
                    }
                    sendCompleteEvent(1, feedBackConversation)
                }


            }

        )
    }
}
