/*
 * Forwards phone call state changes to the BLE device. On each phone-state broadcast it reads the
 * current call state from TelephonyManager and sends a numeric code through
 * BleManager.sendCallState, with an empty callback.
 */
package com.velritra.jianao.ui.receive

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.util.Log
import ble.BleManager

class PhoneStateReceiver : BroadcastReceiver() {
    override fun onReceive(context : Context?, intent : Intent?) {
        // A null context stops handling here, because the system service lookup below needs it.
        context?: return
        if (intent?.action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            val telephony =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            Log.i("测试", "telephony.callState = " + telephony.callState)
            // Ringing maps to 0 and off-hook (a call in progress) maps to 1. Any other state, idle
            // included, maps to 2.
            when (telephony.callState) {
                TelephonyManager.CALL_STATE_RINGING -> { // 响铃
                    BleManager.sendCallState(0) { _, _, _ -> }
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> { //通话中
                    BleManager.sendCallState(1) { _, _, _ -> }
                }
                else -> { //空闲
                    BleManager.sendCallState(2) { _, _, _ -> }
                }
            }
        }
    }
}
