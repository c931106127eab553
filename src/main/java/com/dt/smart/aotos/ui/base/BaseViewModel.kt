/*
 * Base ViewModel that publishes screen state and one-off actions through LiveData, shows toasts,
 * runs network flows and wraps file downloads as flows. Subclasses call the protected send
 * helpers, and observers read the public event and uiState. Every helper uses postValue, so they
 * can be called from background threads. requestNet forwards each state from requestFlow to
 * uiState and sends failures through one shared error path before any fallback toast. downLoadFile
 * turns FileLoadTask callbacks into a Flow that emits the finished file once.
 */
package com.dt.smart.aotos.ui.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.coder.vincent.smart_toast.SmartToast
import com.jalrofen.lib_common.ContextKeeper
import com.jalrofen.lib_common.base.ActionEvent
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.extensions.TOAST
import com.jalrofen.lib_common.extensions.launchCatch
import com.jalrofen.lib_common.extensions.logd
import com.jalrofen.lib_common.extensions.requestFlow
import com.jalrofen.lib_common.extensions.runMain
import com.jalrofen.lib_common.net.exception.ApiException
import com.jalrofen.lib_common.net.load.FileLoadTask
import com.dt.smart.aotos.R
import com.dt.smart.aotos.const_.Global
import com.dt.smart.aotos.ext.resString
import com.liulishuo.okdownload.DownloadTask
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

open class BaseViewModel : ViewModel(), LifecycleEventObserver  {

    /**
     * 页面事件
     */
    protected val _event = MutableLiveData<ActionEvent>()
    /**
     * Read-only view of _event, so only this class and its subclasses can post to it. Because
     * postValue is used, several quick posts made before the main thread runs may collapse to the
     * last one.
     */
    val event: LiveData<ActionEvent> = _event

    /**
     * 页面状态
     */
    protected val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * 发送页面状态
     */
    protected fun sendUiState(uiState: UiState) {
        // postValue hands the value to the main thread, so observers see it later, not inside this
        // call.
        _uiState.postValue(uiState)
    }

    /**
     * 发送加载状态
     */
    protected fun sendLoadingUiState(type: Int = 0) {
        _uiState.postValue(UiState.Loading(type))
    }

    /**
     * 发送页面失败状态
     */
    protected fun sendFailUiState(
        type: Int = 0, errorCode: Int = -1, errorMsg:String= ""
    ) {
        _uiState.postValue(UiState.Fail(type, errorCode, errorMsg))
    }

    /**
     * 发送页面成功
     */
    protected fun sendSuccessUiState(type: Int = 0) {
        _uiState.postValue(UiState.Success(type))
    }

    /**
     * 发送弹窗消息
     */
    protected fun sendToastEvent(message: Int, toast: TOAST = TOAST.CENTER) {
        // Resolves the string resource id to text and passes it on to the String overload with the
        // same toast style.
        sendToastEvent(resString(message), toast)
    }

    /**
     * 发送弹窗消息
     */
    protected fun sendToastEvent(message: String, toast: TOAST = TOAST.CENTER) {
        // The toast runs in a viewModelScope coroutine, so after the ViewModel is cleared the
        // launch does nothing.
        viewModelScope.launchCatch {
            runMain {
                // Each named style maps to an emotion toast. Any other value, including the
                // default CENTER, falls through to a classic toast shown in the centre.
                when(toast) {
                    TOAST.SUCCESS ->  SmartToast.emotion().config().apply().success(message)
                    TOAST.FAIL ->  SmartToast.emotion().config().apply().fail(message)
                    TOAST.ERROR ->  SmartToast.emotion().config().apply().error(message)
                    TOAST.FORBID -> SmartToast.emotion().config().apply().forbid(message)
                    TOAST.INFO ->  SmartToast.emotion().config().apply().info(message)
                    TOAST.WARNING ->  SmartToast.emotion().config().apply().warning(message)
                    TOAST.WAITING -> SmartToast.emotion().config().apply().waiting(message)
                    TOAST.COMPLETE ->  SmartToast.emotion().config().apply().complete(message)
                    else -> SmartToast.classic().config().apply().showInCenter(message)
                }
            }
        }
    }

    /**
     * 发送点击事件
     */
    protected fun sendClickEvent(id: Int = 0) {
        _event.postValue(ActionEvent.ClickEvent(id))
    }

    /**
     * 发送完成事件
     */
    protected fun sendCompleteEvent(type: Int= 0, data : Any?= 0) {
        // data defaults to 0, not null, so a caller that omits it still sends a non-null value.
        _event.postValue(ActionEvent.CompleteEvent(type, data))
    }

    /**
     * 发送分页完成事件
     */
    protected fun sendPageEvent(type: Int = 0, isRefresh: Boolean, hasMore:Boolean= true, data: Any?=null) {
        // isRefresh has no default, so every caller must say whether this result is a refresh or a
        // following page.
        _event.postValue(ActionEvent.PageEvent(type, isRefresh, hasMore, data))
    }

    /**
     * 请求网络
     * @param type 状态类型
     * @param call 网络请求提供flow的方法
     * @param showLoading 是否发送加载状态
     * @param result 结果处理
     * @param error 错误处理
     */
    fun <RESULT> requestNet(
        type: Int = 0,
        call: suspend CoroutineScope.() -> Flow<RESULT?>,
        showLoading:Boolean = true,
        result:suspend CoroutineScope.(RESULT?) -> Unit = {},
        error:(ApiException) -> Boolean = { false }
    ): Job {
        // showLoading only filters Loading states. For example, with showLoading false a Loading
        // state is dropped, but Success and Fail still reach uiState.
        return viewModelScope.requestFlow(type = type, call = call, state = { uiState ->
            if (showLoading || uiState !is UiState.Loading) {
                sendUiState(uiState)
            }
        }, result = result, error = {

            // 错误码 3001 / 3002：清除用户数据
            if (it.errorCode == 3002 || it.errorCode == 3001) {
                Global.clearUserDataToMain()
                SmartToast.classic().config().apply().showInCenter(resString(R.string.error_27))
            } else {
                // 调用方未处理时，按错误码提示
                if (!error(it) ) {
                    try {
                        // Builds a resource name from the code, so code 500 becomes "error_500".
                        // getIdentifier returns 0 when no such string exists. In that case the
                        // server message is shown instead, or nothing if it is blank.
                        val key = "error_${it.errorCode}"
                        val resId = ContextKeeper.appCxt.resources.getIdentifier(key, "string", ContextKeeper.appCxt.packageName)
                        if (resId != 0) {
                            SmartToast.classic().config().apply().showInCenter(resString(resId))
                        } else {
                            if (!it.errorMessage.isNullOrBlank()) {
                                SmartToast.classic().config().apply().showInCenter(it.errorMessage)
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 下载文件
     * @param url 下载链接
     * @param dir 下载目录
     * @param fileName 文件名称
     */
    fun downLoadFile(
        url: String,
        dir: File,
        fileName: String,
        listener: ((Float) -> Unit)? = null
    ) : Flow<File?> = callbackFlow {
        val fileLoadTask = FileLoadTask(url, dir, fileName)

        "下载任务 url=${url} -> ${dir.absolutePath}${fileName}".logd()
        // 开始下载
        fileLoadTask.enqueue(object : FileLoadTask.FileLoadListener() {
            override fun downloadProgress(task: DownloadTask, progress: Float) {
                "文件${fileName} 下载进度${progress}".logd()
                // Progress goes only to the listener, never into the flow, so collectors receive
                // just the final file.
                listener?.invoke(progress)
            }

            override fun downloadCompleted(task: DownloadTask) {
                // The file is sent before close, so the collector gets the value and then a normal
                // completion.
                trySend(task.file)
                close()
                "${fileName} 关闭下载任务".logd()
            }

            override fun downloadError(task: DownloadTask, realCause: Exception) {
                "${fileName} 下载异常${realCause}".logd()
                // Closing with ApiException(-1) makes the collector see a thrown exception rather
                // than a null value.
                close(ApiException(-1,"下载文件异常"))
            }
        })

        // awaitClose keeps the producer alive until a callback closes the channel or the collector
        // cancels. The cancel block runs in both cases, including after a normal completion.
        awaitClose {
            // 取消下载任务
            fileLoadTask.cancelTask()
        }
    }

    /**
     * Lifecycle events are ignored here unless a subclass overrides this method.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

}
