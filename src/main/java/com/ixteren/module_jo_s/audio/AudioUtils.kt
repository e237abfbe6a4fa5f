/*
 * Sends media next, previous, play and pause key presses as injected key events, each as a down/up
 * pair built on a fresh Instrumentation. All three public calls go through one shared debounce,
 * which drops any call within 200 ms of the last accepted one and runs the accepted work on the IO
 * dispatcher.
 */
package com.ixteren.module_jo_s.audio

import android.app.Instrumentation
import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AudioUtils {
    private var lastClickTime: Long = 0

    private fun onClick(onClick: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // Example: after a call is accepted at 1000 ms, a call at 1150 is dropped and one at 1200
        // runs, because 200 is not below 200. Dropped calls leave lastClickTime unchanged.
        if ((currentTime - lastClickTime) < 200) return

        lastClickTime = currentTime

        // 执行点击操作
        // 在协程中执行点击的作业(...)
        GlobalScope.launch(Dispatchers.IO) {
            onClick.invoke()
        }
    }

    fun skipToNext() = onClick {
        val instrumentation = Instrumentation()
        instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
        instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
    }


    fun skipToPrevious() = onClick {
        val instrumentation = Instrumentation()
        instrumentation.sendKeySync(
            KeyEvent(
                KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS
            )
        )
        instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
    }

    fun playOrPause(context: Context) = onClick {

        val instrumentation = Instrumentation()
        val mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Music state is read when the coroutine runs, not when the call is made. Active playback
        // gets PAUSE, and anything else gets PLAY.
        if (mAudioManager.isMusicActive) {
            instrumentation.sendKeySync(
                KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_MEDIA_PAUSE
                )
            )
            instrumentation.sendKeySync(
                KeyEvent(
                    KeyEvent.ACTION_UP,
                    KeyEvent.KEYCODE_MEDIA_PAUSE
                )
            )
        } else {
            instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
            instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY))
        }


    }


}
