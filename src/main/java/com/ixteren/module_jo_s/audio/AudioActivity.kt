/*
 * An activity whose three buttons inject media keys for previous, play or pause, and next.
 * onCreate sets the layout and fetches the AudioManager before initListener runs, because the lazy
 * button lookups need inflated views and the play handler reads am. Each click first passes a
 * shared 200 ms throttle.
 */
package com.ixteren.module_jo_s.audio

import android.app.Instrumentation
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.ixteren.module_jo_s.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AudioActivity : ComponentActivity() {
    private lateinit var am: AudioManager
    /**
     * Epoch milliseconds of the last accepted click, shared by all three buttons; it starts at 0
     * so the first click passes.
     */
    private var lastClickTime: Long = 0

    /**
     * Resolved on first access inside initListener, after setContentView; the !! throws if the
     * layout lacks the id.
     */
    private val prevButton: View by lazy { findViewById<View>(R.id.btn_u)!! }
    private val playButton: View by lazy { findViewById<View>(R.id.btn_s)!! }
    private val nextButton: View by lazy { findViewById<View>(R.id.btn_d)!! }

    private fun initListener() {
        prevButton.setOnClickListener {
            runThrottled {
                // sendKeySync blocks until the event is handled and must not be called on the main
                // thread, so the key events are sent on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    val instrumentation = Instrumentation()
                    instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                    instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
                }
            }
        }

        playButton.setOnClickListener {
            runThrottled {
                lifecycleScope.launch(Dispatchers.IO) {
                    val instrumentation = Instrumentation()
                    // Read at click time, so the press sends pause if any music is playing and
                    // play otherwise.
                    val active = am.isMusicActive

                    if (active) {
                        instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE))
                        instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE))
                    } else {
                        instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY))
                        instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY))
                    }
                }
            }
        }

        nextButton.setOnClickListener {
            runThrottled {
                lifecycleScope.launch(Dispatchers.IO) {
                    val instrumentation = Instrumentation()
                    instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
                    instrumentation.sendKeySync(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
                }
            }
        }
    }

    // Drops calls that come within 200 ms of the last accepted one.
    private fun runThrottled(action: () -> Unit) {
        val now = System.currentTimeMillis()
        // Example: clicks at 1000 and 1150 ms differ by 150, so the second is dropped and
        // lastClickTime stays 1000, while a click at 1250 passes.
        if (now - lastClickTime < 200L) {
            return
        }
        lastClickTime = now
        action()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audio)

        am = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        initListener()
    }
}
