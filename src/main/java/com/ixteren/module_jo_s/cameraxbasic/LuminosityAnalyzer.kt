/*
 * Receives camera frames, keeps a short window of arrival times to estimate the frame rate, and
 * passes each frame's mean brightness from the Y plane to every registered listener. Every path
 * through analyze closes the image, which ImageAnalysis needs before it delivers the next frame.
 */
package com.ixteren.module_jo_s.cameraxbasic

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer
import java.util.ArrayDeque

/**
 * LuminosityAnalyzer 是 Analyzer 接口的实现，
 * 它将从从 CameraX 的相机输出中检索到的图像作为输入。
 *
 * @param listener 是每帧分析后要调用的函数，它具有作为参数的亮度值。
 */
class LuminosityAnalyzer(listener: ((Double) -> Unit)? = null) : ImageAnalysis.Analyzer {
    private val frameTimestamps = ArrayDeque<Long>(5)
    private var lastAnalyzedTimestamp = 0L
    private var framesPerSecond: Double = -1.0
    private val maxFrames = 8
    private val listeners = ArrayList<(Double) -> Unit>().apply { listener?.let { add(it) } }

    private fun ByteBuffer.toByteArray(): ByteArray {
        // rewind resets the position to zero, so the copy covers the whole buffer even if it was
        // read before.
        rewind()    // 回到头部
        val data = ByteArray(remaining())
        get(data)   // 将缓冲区复制到字节数组中
        return data // 返回字节数组
    }

    override fun analyze(image: ImageProxy) {
        if (listeners.isEmpty()) {
            image.close()
            return
        }

        val currentTime = System.currentTimeMillis()
        // 推到时间戳堆栈
        frameTimestamps.push(currentTime)
        // 计算滑动 FPS
        while (frameTimestamps.size.compareTo(maxFrames) >= 0) frameTimestamps.removeLast()
        val timestampFirst = frameTimestamps.peekFirst() ?: currentTime
        val timestampLast = frameTimestamps.peekLast() ?: currentTime
        framesPerSecond = 1.0 / ((timestampFirst - timestampLast) /
                frameTimestamps.size.coerceAtLeast(1).toDouble()) * 1000.0
        lastAnalyzedTimestamp = frameTimestamps.first

        // 只使用第一个平面（Y 平面）
        val buffer = image.planes[0].buffer
        // 提取字节数组的亮度
        val luma = buffer.toByteArray().map { it.toInt() and 0xFF }.average()
        listeners.forEach { it(luma) }

        image.close()
    }
}
