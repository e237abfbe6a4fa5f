/*
 * Owns one SoundPool, Vibrator and partial WakeLock shared by all devices, and tracks which MACs
 * have an active alert. startAlert initializes these lazily. It starts media only when the set was
 * empty, or when a looping request arrives while nothing is looping. stopAlert removes one MAC and
 * stops media only once the set is empty. A looping alert is also cut after two minutes by a
 * main-thread Handler callback, which clears the whole set.
 */
package com.velritra.jianao.compose.t31helper

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator

import com.velritra.jianao.R

object T31AlertMediaManager {

    private var soundPool: SoundPool? = null
    private var soundId = -1
    /**
     * Zero means no stream is playing; SoundPool.play returns zero on failure, and stopSound acts
     * only on a nonzero id.
     */
    private var streamId = 0
    private var vibrator: Vibrator? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var isSoundLoaded = false
    private var isLooping = false
    /**
     * Posts callbacks on the main looper. stopAllMedia removes all of its pending callbacks,
     * including the timeout and sound retries.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** 当前正在告警的设备 MAC 集合 */
    private val activeAlertMacs = mutableSetOf<String>()

    fun hasActiveAlert(): Boolean = activeAlertMacs.isNotEmpty()
    val activeMacs: List<String> get() = activeAlertMacs.toList()

    // 2 分钟后强制停止循环
    private val stopLoopRunnable = Runnable {
        // Clears every MAC at once, so after the timeout hasActiveAlert reports false even for
        // devices still above their threshold.
        if (isLooping) {
            stopSound()
            stopVibrate()
            releaseWakeLock()
            isLooping = false
            activeAlertMacs.clear()
        }
    }

    // ── 生命周期 ──────────────────────────────────────────────────────────────

    /**
     * 初始化 SoundPool、Vibrator 和 WakeLock。
     * 幂等：重复调用无副作用。
     */
    @Suppress("DEPRECATION")
    fun init(context: Context) {
        // Each resource is created only while null, so the repeated calls from startAlert reuse
        // them.
        if (soundPool == null) {
            soundPool = SoundPool(2, AudioManager.STREAM_MUSIC, 0)
                .apply {
                    setOnLoadCompleteListener { _, _, status -> isSoundLoaded = (status == 0) }
                    // Loading is asynchronous: soundId is set at once, but playback has to wait
                    // for the listener to set isSoundLoaded.
                    soundId = load(context.applicationContext, R.raw.warning07, 1)
                }
        }
        if (vibrator == null) {
            vibrator = context.applicationContext
                .getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        if (wakeLock == null) {
            wakeLock = (context.applicationContext
                .getSystemService(Context.POWER_SERVICE) as? PowerManager)
                ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "T31AlertManager::WakeLock")
        }
    }

    // ── 告警控制 ──────────────────────────────────────────────────────────────

    /**
     * 开始告警（音频 + 震动 + WakeLock），循环告警 2 分钟后自动停止。
     * 多设备告警共享同一套播放实例，由管理器集中调度。
     *
     * @param streamType 循环次数：-1 无限循环（震动循环 + WakeLock），其他值只震动一次
     */
    fun startAlert(context: Context, mac: String, streamType: Int) {
        init(context)
        // Media starts for the first MAC into an empty set, or when a looping alert arrives
        // while no looping alert is running.
        val wasEmpty = activeAlertMacs.isEmpty()
        activeAlertMacs.add(mac)

        // 已有告警播放中 → 只补充 MAC，不重复启动音频/震动/WakeLock
        if (!wasEmpty && (isLooping || streamType != -1)) return

        // Example: while a one-shot low alert for A is active (isLooping false), a -1 request for
        // B reaches here and restarts media as a loop. A further one-shot request only adds its
        // MAC.
        playSound(context, streamType)
        if (streamType == -1) {
            isLooping = true
            startVibrateLoop()
            acquireWakeLock()
            // The wake lock's 130 s timeout outlasts this 120 s cut-off, so the lock covers the
            // whole loop.
            handler.postDelayed(stopLoopRunnable, 120_000L)
        } else {
            isLooping = false
            vibrateOnce()
        }
    }



    /**
     * 停止指定设备的告警。若已无活跃告警，停止所有音频/震动。
     */
    fun stopAlert(mac: String) {
        activeAlertMacs.remove(mac)
        // Media keeps running while any other MAC remains, so stopping one device leaves the
        // shared alert playing for the others.
        if (activeAlertMacs.isEmpty()) stopAllMedia()
    }

    /**
     * 强制停止所有告警音频/震动，清空缓存。
     */
    fun stopAll() {
        activeAlertMacs.clear()
        stopAllMedia()
    }

    private fun stopAllMedia() {
        // A null token removes every pending callback on this handler, including the two-minute
        // timeout and any pending playSound retry.
        handler.removeCallbacksAndMessages(null)
        stopSound()
        stopVibrate()
        releaseWakeLock()
        isLooping = false
    }

    // ── 内部实现 ──────────────────────────────────────────────────────────────

    /**
     * @param streamType 传给 SoundPool.play 的循环次数（0 播放一次，-1 无限循环）；
     *                   声音未加载完成时 150ms 后重试。
     */
    private fun playSound(context: Context, streamType: Int) {
        val sp = soundPool ?: return
        if (soundId < 0) return
        if (!isSoundLoaded) {
            // Retries every 150 ms until isSoundLoaded turns true or stopAllMedia removes the
            // retry.
            handler.postDelayed({ playSound(context, streamType) }, 150L)
            return
        }
        val am = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val cur = am.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Volume follows the current media level: for example, 6 of 15 gives 0.4 on both channels,
        // and a max of 0 gives full volume 1.0.
        val vol = if (max > 0) cur.toFloat() / max else 1.0f
        streamId = sp.play(soundId, vol, vol, 1, streamType, 1.0f)
    }

    /** 无限循环震动（高温警报）：间隔 400ms vibrate / 500ms pause */
    private fun startVibrateLoop() {
        vibrator?.let { v ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The pattern is 0 ms delay, 400 ms on, 500 ms off; repeat index 0 restarts it
                // from the beginning until cancel is called.
                v.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(0, 400, 500), 0
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                v.vibrate(longArrayOf(0, 400, 500), 0)
            }
        }
    }

    /** 单次震动：只震动一次 400ms */
    private fun vibrateOnce() {
        vibrator?.let { v ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                v.vibrate(400)
            }
        }
    }

    private fun stopVibrate() {
        vibrator?.cancel()
    }

    private fun stopSound() {
        if (streamId != 0) {
            soundPool?.stop(streamId)
            streamId = 0
        }
    }

    private fun acquireWakeLock() {
        // The timed acquire releases itself after 130 s if releaseWakeLock is never reached, and
        // the isHeld check keeps repeated starts from stacking holds.
        wakeLock?.let { if (!it.isHeld) it.acquire(130_000L) }
    }

    private fun releaseWakeLock() {
        wakeLock?.let { if (it.isHeld) it.release() }
    }
}
