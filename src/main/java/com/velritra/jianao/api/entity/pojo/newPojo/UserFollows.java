/*
 * Serializable data holder for one followed person: avatar URL, names, relation, ids, creation
 * time and the list of FollowIndices entries they follow.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

import java.io.Serializable;
import java.util.List;

public class UserFollows implements Serializable {
    private String avatarUrl;
    private String createTime;
    /**
     * Java serialization writes this list along with the record. That works only if the list's
     * runtime class and every element are Serializable; FollowIndices is Serializable. The field
     * may be null, so check it before iterating.
     */
    private List<FollowIndices> followIndices;
    private String relation;
    /**
     * remarkName, username and userMeasurementName are separate fields, and no getter here chooses
     * between them.
     */
    private String remarkName;
    /**
     * Ids are boxed and stay null until set.
     */
    private Integer userFollowId;
    private Integer userMeasurementId;
    private String userMeasurementName;
    private String username;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<FollowIndices> getFollowIndices() {
        return followIndices;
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

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public String getUserMeasurementName() {
        return userMeasurementName;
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

    public void setFollowIndices(List<FollowIndices> followIndices) {
        this.followIndices = followIndices;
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

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUserMeasurementName(String userMeasurementName) {
        this.userMeasurementName = userMeasurementName;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
