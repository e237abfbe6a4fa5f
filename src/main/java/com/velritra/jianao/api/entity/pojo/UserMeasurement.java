/*
 * Serializable holder for one measurement profile of a user: ids, an image byte array, avatar URL,
 * name, relation, phone and creation time. avatarUrl and phone start as empty strings instead of
 * null. The id getter returns a primitive int.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

public class UserMeasurement implements Serializable {
    private Integer userMeasurementId;

    private Integer userId;

    private byte[] imgBytes;
    private String avatarUrl = "";

    private String username;

    private String relation;

    private String phone = "";
    private String createTime;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored array itself, not a copy, so edits by the caller change this object's
     * bytes.
     */
    public byte[] getImgBytes() {
        return imgBytes;
    }

    public String getPhone() {
        return phone;
    }

    public String getRelation() {
        return relation;
    }

    public Integer getUserId() {
        return userId;
    }

    public int getUserMeasurementId() {
        // Returns -2 when no id was set, so callers never unbox null. Example: unset gives -2, a
        // set id of 7 gives 7; a stored -2 cannot be told apart from an unset one.
        if(userMeasurementId==null){
            return -2;
        }
        return userMeasurementId;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl=avatarUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImgBytes(byte[] imgBytes) {
        this.imgBytes = imgBytes;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
