/*
 * Defines a fixed Bluetooth LE endpoint set for each device kind, pairing a service UUID with
 * write and notify characteristic UUIDs and a descriptor UUID. Callers pick one of these shared
 * BleDeviceProfile instances, and DEFAULT_PROFILE refers to the same instance as T31_PROFILE.
 */
package com.velritra.jianao.compose.constant

import java.util.UUID

/**
 * Members are built once, on first access to the object, so a malformed string passed to
 * UUID.fromString would throw IllegalArgumentException during that initialization.
 */
object DeviceProfile {
    /**
     * Each UUID is a 16-bit value placed in the Bluetooth base UUID. This profile differs from
     * BPM, BOM and T28 only in its service UUID.
     */
    val T31_PROFILE = BleDeviceProfile(
        serviceUuid = UUID.fromString("00001809-0000-1000-8000-00805f9b34fb"),
        writeCharUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
        notifyCharUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
        descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    )

    /**
     * BPM, BOM and T28 use the same UUID strings in all four fields, so code that tells these
     * devices apart cannot rely on these values alone.
     */
    val BPM_PROFILE = BleDeviceProfile(
        serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
        writeCharUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
        notifyCharUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
        descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    )

    val BOM_PROFILE = BleDeviceProfile(
        serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
        writeCharUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
        notifyCharUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
        descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    )

    val T28_PROFILE = BleDeviceProfile(
        serviceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
        writeCharUuid = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
        notifyCharUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
        descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    )

    /**
     * Write and notify name one characteristic here, so commands and notifications both go through
     * it.
     */
    val VENTILATOR = BleDeviceProfile(
        serviceUuid = UUID.fromString("0000a002-0000-1000-8000-00805f9b34fb"),
        writeCharUuid = UUID.fromString("0000c305-0000-1000-8000-00805f9b34fb"),
        notifyCharUuid = UUID.fromString("0000c305-0000-1000-8000-00805f9b34fb"),
        descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    )



    // 默认设备
    val DEFAULT_PROFILE = T31_PROFILE
}
