/*
 * Builds cold timing flows: interval emits every integer from start to end inclusive, pausing
 * after each, and delay waits in 100 ms steps, then runs a callback.
 */
package com.jalrofen.lib_common.extensions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

fun interval(start: Int = 0, end: Int = Int.MAX_VALUE, delayTimeMillis: Long = 1000L): Flow<Int> {
    // Equal bounds throw; interval(3, 1) emits 3, 2, 1.
    if (start == end) {
        throw IllegalArgumentException("start is same to end")
    }
    return if (start < end)
        flow {
            for (i in start..end) {
                emit(i)
                delay(delayTimeMillis)
            }
        }
    else {
        flow {
            for (i in start downTo end) {
                emit(i)
                delay(delayTimeMillis)
            }
        }
    }
}

suspend inline fun delay(delayTimeMillis: Long, crossinline block: () -> Unit) {

    flow {
        // For 1000 ms, count is 10, so eleven 100 ms steps run, about 1100 ms, before block.
        val count = delayTimeMillis / 100
        for (i in 0..count) {
            emit(i)
            delay(100)
        }
    }.flowOn(
        Dispatchers.IO
    ).onCompletion {
        block()
    }.collect()
}
