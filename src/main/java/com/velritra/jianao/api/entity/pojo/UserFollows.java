/*
 * Serializable holder for one followed person: name, relation, avatar, remark name, ids, a
 * real-time flag with its URL, the person's measurement records and their index entries. Callers
 * fill it through the setters and read it back through the getters. The object checks nothing
 * itself; it only keeps the real-time flag non-null from construction and makes the index-list
 * getter never return null.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserFollows implements Serializable {
    private Integer userFollowId;

    private String username;

    private String relation;

    private String avatarUrl;

    private Integer userId;

    private Integer userMeasurementId;

    private String remarkName;

    private String isRealTimeT31Url;

    /**
     * Set to false in the constructor, so it stays non-null unless setRealTimeT31(null) is called.
     */
    private Boolean isRealTimeT31;

    private String createTime;


    private List<UserIndexMeasurementRecords> userIndexMeasurementRecords;


    private List<UserIndex> userFollowIndices;

    public UserFollows() {
        this.isRealTimeT31=false;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsRealTimeT31Url() {
        return isRealTimeT31Url;
    }

    /**
     * The accessors for isRealTimeT31 are named getRealTimeT31/setRealTimeT31, so by JavaBeans
     * naming the property is realTimeT31, not isRealTimeT31.
     */
    public Boolean getRealTimeT31() {
        return isRealTimeT31;
    }

    public String getRelation() {
        return relation;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public Integer getUserFollowId() {
        return userFollowId;
    }

    public List<UserIndex> getUserFollowIndices() {
        // When the list was never set or was set to null, a new empty ArrayList comes back on each
        // call. Adding to that list stores nothing in this object, so entries must be attached
        // with setUserFollowIndices.
        if(this.userFollowIndices==null){
            return new ArrayList<>();
        }
        return userFollowIndices;
    }

    public Integer getUserId() {
        return userId;
    }

    /**
     * Unlike getUserFollowIndices, this returns null when no records were set, so callers must
     * check before iterating.
     */
    public List<UserIndexMeasurementRecords> getUserIndexMeasurementRecords() {
        return userIndexMeasurementRecords;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsRealTimeT31Url(String isRealTimeT31Url) {
        this.isRealTimeT31Url = isRealTimeT31Url;
    }

    public void setRealTimeT31(Boolean realTimeT31) {
        isRealTimeT31 = realTimeT31;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setUserFollowId(Integer userFollowId) {
        this.userFollowId = userFollowId;
    }

    public void setUserFollowIndices(List<UserIndex> userFollowIndices) {
        this.userFollowIndices = userFollowIndices;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserIndexMeasurementRecords(List<UserIndexMeasurementRecords> userIndexMeasurementRecords) {
        this.userIndexMeasurementRecords = userIndexMeasurementRecords;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
