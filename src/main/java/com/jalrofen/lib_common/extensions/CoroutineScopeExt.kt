/*
 * Coroutine helpers for switching dispatchers, catching failures and reporting request state to
 * the UI. launchCatch starts a coroutine with an exception handler that turns any uncaught
 * throwable into an ApiException via ExceptionHandle.handle and passes it, with the launching
 * scope, to an optional callback. requestFlow builds on launchCatch: it posts Loading on Main,
 * collects the flow with its upstream on IO, posts Success on completion and reports failures as
 * Error or Fail. flowWithLifecycle runs one block through a flow gated by a lifecycle.
 */
package com.jalrofen.lib_common.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.jalrofen.lib_common.base.UiState
import com.jalrofen.lib_common.net.exception.ApiException
import com.jalrofen.lib_common.net.exception.ExceptionHandle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

/**
 * Suspends the caller until block finishes on the IO dispatcher and returns block's value; the
 * Main and Default variants differ only in dispatcher.
 */
suspend fun <T> CoroutineScope.runIO(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.IO) { block() }
suspend fun <T> CoroutineScope.runMain(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main) { block() }
suspend fun <T> CoroutineScope.runDefault(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Default) { block() }

/**
 * 一段异常捕获扩展协程
 * @param context CoroutineContext, 协程上下文，使用默认IO线程
 * @param error ((CoroutineScope, ApiException) -> Unit)? 异常回调
 * @param block 协程体
 */
fun <T> CoroutineScope.launchCatch(context: CoroutineContext = Dispatchers.IO,
                                   error: ((CoroutineScope, ApiException) -> Unit)? = null,
                                   block: suspend CoroutineScope.() -> T) =
    launch(context + object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Only exceptions that escape the launched coroutine reach this handler; cancellation is
        // not delivered here.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val e = ExceptionHandle.handle(exception)
            // The outer receiver scope is passed, so the callback can start new work there, as
            // requestFlow does. With a null callback the converted exception is dropped.
            error?.invoke(this@launchCatch, e)
        }
    }) { block() }

/**
 * 请求Flow封装协程
 * @param context CoroutineContext 协程上下文，使用默认IO线程
 * @param type Int 请求类型
 * @param call suspend CoroutineScope.() -> Flow<R> 请求Flow体
 * @param error ((ApiException) -> Unit) 异常回调
 * @param state UiState 状态变化回调、加载、成功、失败、异常
 * @param result R 请求正常返回回调
 */
fun <R> CoroutineScope.requestFlow(context: CoroutineContext = Dispatchers.IO,
                                   type: Int = 0,
                                   call: suspend CoroutineScope.() -> Flow<R>,
                                   state: suspend CoroutineScope.(UiState) -> Unit = {},
                                   result: suspend CoroutineScope.(R) -> Unit = {},
                                   error: (ApiException) -> Unit = {}
) = launchCatch(context,
    error = { launchScope, it ->
        launchScope.launch {
            // Reached for failures outside the flow's catch, such as exceptions thrown by call()
            // itself or by the result callback during collect.
            runMain {
                // Network error codes give Error with the code and an empty message; every other
                // code gives Fail.
                if (ExceptionHandle.isNetWorkException(it.errorCode)) {
                    state(UiState.Error(type, it.errorCode, "",))
                } else {
                    state(UiState.Fail(type))
                }
                error(it)
            }
        }
    }
) {
    runMain { state(UiState.Loading(type)) }
    // onCompletion sits upstream of catch, so it runs on normal and failed completion alike, and
    // Success is posted before catch posts Error or Fail.
    call().onCompletion { runMain { state(UiState.Success(type)) } }
        .catch {
            // catch only sees upstream exceptions.
            val e = ExceptionHandle.handle(it)
            runMain {
                if (ExceptionHandle.isNetWorkException(e.errorCode)) {
                    state(UiState.Error(type, e.errorCode, "",))
                } else {
                    state(UiState.Fail(type))
                }
                error(e)
            }
        }
        .flowOn(Dispatchers.IO)
        .collect { result(it) }
}


/**
 * Flow数据异常捕获，使用默认IO线程
 * @param lifecycle Lifecycle, Android Jetpack生命周期
 * @param state     State, Flow的最小状态
 * @param error     ((CoroutineScope, ApiException) -> Unit)? 异常回调
 * @param block     (CoroutineScope) -> R 执行体
 */
fun <R> CoroutineScope.flowWithLifecycle(lifecycle: Lifecycle,
                                         state: Lifecycle.State = Lifecycle.State.RESUMED,
                                         error: ((CoroutineScope, ApiException) -> Unit)? = null,
                                         block: (CoroutineScope) -> R) =
    launchCatch(error = error) {
        // Emits exactly one value: block runs on IO through flowOn, is collected only while the
        // lifecycle is at least state, and collect() discards the value.
        flow {
            emit(block(this@launchCatch))
        }.flowWithLifecycle(lifecycle, state)
            .flowOn(Dispatchers.IO)
            .collect()
    }
