/*
 * Runs a countdown as a flow launched in the caller's scope and returns its Job, so the caller can
 * cancel it. flowOn sits after every operator, so the emitting loop and all three callbacks run on
 * Dispatchers.Main.
 */
package com.velritra.jianao.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

fun countDownCoroutine(
    duration: Long,//持续时长 单位毫秒
    interval: Long = 1000,//倒计时间隔 单位毫秒
    scope: CoroutineScope,
    onTick: (Long) -> Unit,//每次倒计时间隔中执行的任务
    onStart:(() -> Unit)? = null,//倒计时开始执行任务
    onEnd: (() -> Unit)? = null//倒计时结束执行任务
): Job {
    // A zero or negative duration or interval throws before anything is launched.
    if (duration <= 0 || interval <= 0) {
        throw IllegalArgumentException("duration or interval can not less than zero")
    }
    // Emits values stepping down from duration, delaying interval after each one. For example,
    // 3000/1000 emits 3000, 2000, 1000 and 0, while 2500/1000 emits 2500, 1500 and 500, never
    // reaching 0.
    return flow {
        (duration downTo 0 step interval).forEach {
            emit(it)
            delay(interval)
        }
    }.onEach {
        onTick(it)
    }.onStart {
        onStart?.invoke()
    }.onCompletion {
        // onEnd runs only on normal completion; a cancelled Job passes a non-null cause, so onEnd
        // is skipped.
        if (it == null) {
            onEnd?.invoke()
        }
    }.flowOn(Dispatchers.Main)
      .launchIn(scope)
}
