package com.velritra.jianao.compose.constant

import java.util.UUID

/**
 * 设备 Profile，包含所需的 GATT 信息
 *
 * - serviceUuid：蓝牙服务 UUID（GATT Service）
 * - notifyCharUuid：notify 特征 UUID
 * - writeCharUuid：写特征 UUID
 * - descriptorUuid：notify descriptor UUID
 */
data class BleDeviceProfile(
    val serviceUuid: UUID,
    val notifyCharUuid: UUID,
    val writeCharUuid: UUID,
    val descriptorUuid: UUID
)
