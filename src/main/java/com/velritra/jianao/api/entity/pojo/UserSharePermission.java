/*
 * Serializable holder for one permission row of a share. It links a share id and a measurement id
 * to one index, with that index's name, icon, a status value and creation time. Accessors read and
 * write fields directly, with no defaults or checks.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

public class UserSharePermission implements Serializable {
    private Integer userSharePermissionId;

    private Integer userShareId;

    private Integer userMeasurementId;

    /**
     * Index id as given; nothing here checks that it matches indexName or iconUrl.
     */
    private Integer indexId;

    private String indexName;

    private String iconUrl;

    /**
     * Unlike UserIndex.getStatus, which turns null into 0, getStatus here returns null when no
     * status was set. Callers comparing it to an int must handle null before unboxing.
     */
    private Integer status;


    private String createTime;

    public Integer getUserSharePermissionId() {
        return userSharePermissionId;
    }

    public Integer getUserShareId() {
        return userShareId;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public Integer getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIndexId(Integer indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUserShareId(Integer userShareId) {
        this.userShareId = userShareId;
    }

    public void setUserSharePermissionId(Integer userSharePermissionId) {
        this.userSharePermissionId = userSharePermissionId;
    }
}
