/*
 * A singleton that forwards start, stop and reset requests for audio and camera to AudioUtils and
 * CameraUtils, passing the Context on where those calls take one.
 */
package app.device

import android.content.Context
import com.ixteren.module_jo_s.audio.AudioUtils
import com.ixteren.module_jo_s.cameraxbasic.CameraUtils

object DeviceController {
    fun resetCamera(){
        CameraUtils.reset()
    }
    fun resetAudio(){
        AudioUtils.reset()
    }
    fun startAudio(context: Context) {
        AudioUtils.start(context)
    }

    fun stopAudio() {
        AudioUtils.stop()
    }


    fun startCamera(context: Context) {
        CameraUtils.start(context)
    }

    fun stopCamera(context: Context) {
        CameraUtils.stop(context)
    }

}
