/*
 * Reports the push device id to the server at most once per distinct id, and separately checks
 * whether the Google Play services package is installed. Shared preferences remember the last id
 * the server accepted. A report is skipped while the id is unavailable or equals that stored
 * value. The stored value is written only after a response with isSuccess and errorCode 0, so
 * failed requests are retried on a later call.
 */
package com.velritra.jianao.push

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.velritra.jianao.api.PubModel
import com.velritra.jianao.app.VelritraApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.jess.arms.utils.SharePreUtil
import com.velritra.jianao.app.AppManager

class PushDeviceIdReporter {
    companion object {
        @SuppressLint("CheckResult", "LogNotTimber")
        fun reportPushDeviceId(pubModel: PubModel) {
            val application = VelritraApplication.getInstance()
            val deviceId = PushDeviceHelper.getPushDeviceId()
            // A null or empty id leaves the stored value untouched, so a later call can still
            // report once an id exists.
            if (deviceId.isNullOrEmpty()) {
                Log.w("AlibabaPush", "deviceId Not ready yet, skipping report")
                return
            }

            // Skip when this device id has already been reported
            val lastReportedDeviceId =
                SharePreUtil.getString(application, "last_reported_device_id", "")
            if (deviceId == lastReportedDeviceId) {
                return
            }
            // The request runs on the io scheduler and its result is handled on the main thread.
            // The returned Disposable is not kept, so nothing here can cancel the request.
            pubModel.reportPushDevice(deviceId, PushDeviceHelper.getPhoneType(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r ->
                    if (r.isSuccess && r.errorCode == 0) {
                        Log.i("AlibabaPush", "deviceId Reported successfully: $deviceId")
                        SharePreUtil.putString(
                            application,
                            "last_reported_device_id",
                            deviceId
                        )
                    } else {
                        Log.w("AlibabaPush", "deviceId Report failed: ${r.message}")
                    }
                }, { t ->
                    Log.e("AlibabaPush", "deviceId Report an issue", t)
                })
        }

        /**
         * Returns true only when the package manager finds com.google.android.gms. A missing app
         * context or any exception, such as the lookup failing for an uninstalled package, yields
         * false.
         */
        fun checkGoogleLoginAvailable(): Boolean {
            return try {
                val application: Context = AppManager.getInstance().getContext() ?: return false
                val pm = application.packageManager
                pm.getPackageInfo("com.google.android.gms", 0) != null
            } catch (e: Exception) {
                false
            }
        }
    }
}
