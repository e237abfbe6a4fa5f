/*
 * Holds one measurement record for upload: a key, a user index id, a scene id, and the result and
 * time, both kept as strings. The class only has getters and setters, so no value is checked or
 * converted here.
 */
package com.velritra.jianao.api.entity.req;

//具体上传的测量数据，不是一批了
public class MeatureData {
    /**
     * The fields have package access, so classes in the same package can read them without the
     * getters.
     */
    String key;
    Integer userIndexId;
    String sceneId;
    String userMeasurementResult;
    String userMeasurementTime;

    public String getKey() {
        return key;
    }

    public String getSceneId() {
        return sceneId;
    }

    public Integer getUserIndexId() {
        return userIndexId;
    }

    public String getUserMeasurementResult() {
        return userMeasurementResult;
    }

    public String getUserMeasurementTime() {
        return userMeasurementTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserIndexId(Integer userIndexId) {
        this.userIndexId = userIndexId;
    }

    public void setUserMeasurementResult(String val) {
        this.userMeasurementResult = val;
    }

    public void setUserMeasurementTime(String time) {
        this.userMeasurementTime = time;
    }
}
