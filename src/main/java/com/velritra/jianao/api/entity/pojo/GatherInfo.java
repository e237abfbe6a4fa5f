/*
 * Bundles one collection record: the creation time, the device used, a blood-pressure setting
 * object, a scene id, the index type and the measured data, each behind a getter and setter.
 * Because the class is Serializable, any non-null field value must also be serializable when an
 * instance is serialized, or serialization fails.
 */
package com.velritra.jianao.api.entity.pojo;

import com.velritra.jianao.api.entity.ble.BloodPressureSettingV3_0;

import java.io.Serializable;

/**
 * Description:采集数据类
 */

public class GatherInfo implements Serializable {
    public BloodPressureSettingV3_0 getBloodPressureSettingV30() {
        return bloodPressureSettingV30;
    }

    public long getCreateTimeStamp() {
        return createTimeStamp;
    }

    /**
     * When no device is set, this returns a new empty Device on every call and does not store it.
     * Edits to that returned object are therefore lost, and the next call returns another fresh
     * Device.
     */
    public Device getDevice() {
        return device == null ? new Device() : device;
    }

    /**
     * A primitive int, so it reads 0 until setSceneId is called.
     */
    public int getSceneId() {
        return sceneId;
    }

    public UserIndex getUserIndex() {
        return userIndex;
    }

    public UserMeasurement getUserMeasurement() {
        return userMeasurement;
    }

    public void setBloodPressureSettingV30(BloodPressureSettingV3_0 bloodPressureSettingV30) {
        this.bloodPressureSettingV30 = bloodPressureSettingV30;
    }

    public void setCreateTimeStamp(long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserIndex(UserIndex userIndex) {
        this.userIndex = userIndex;
    }

    public void setUserMeasurement(UserMeasurement userMeasurement) {
        this.userMeasurement = userMeasurement;
    }

    //创建时间
    private long createTimeStamp;

    //使用的设备
    private Device device;
    //血压设置 bean
    private BloodPressureSettingV3_0 bloodPressureSettingV30;

    //测试场景
    private int sceneId;

    //所采集的数据类型
    private UserIndex userIndex;

    //采集的数据
    private UserMeasurement userMeasurement;
}
