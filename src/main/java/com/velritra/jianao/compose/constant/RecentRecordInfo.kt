/*
 * Immutable record of one user measurement, joining index, device and user identifiers with result
 * text, time and per-device-type result objects.
 */
package com.velritra.jianao.compose.constant

import com.velritra.jianao.api.entity.req.SocketReq

/**
 * All five result objects and the SocketReq list are required; only iconUrl (null) and userGroupId
 * (0) may be omitted.
 */
data class RecentRecordInfo(
    val indexId: Int,
    val indexName: String,
    val uniKey: String,
    val userIndexMeasuredDataId: Int,
    val deviceName: String,

    val deviceType: DeviceType,
    val iconUrl: String? = null,

    val userMeasurementResult: String,
    val userMeasurementTime: String,
    val userIndexId: Int,
    val userMeasurementId: Int,
    val username: String,
    val sceneId: Int,
    val userDeviceId: Int,
    val userGroupId: Int = 0,
    val list: List<SocketReq>,
    val t28Result: T28Result,
    val t31Result: T31Result,
    val bpmResult: BPMResult,
    val bomResult: BOMResult,
    val venResult: VenResult
)
