/*
 * Extends the base response with the data for one share: a url string and four Integer ids for the
 * index, the user, the measurement and the share record. All five are objects, so each one stays
 * null until set.
 */
package com.velritra.jianao.api.entity.rsp;

public class ShareInfoResp extends BaseCodeResp {
    private Integer indexId;
    private String url;
    private Integer userId;
    private Integer userMeasurementId;
    /**
     * This is the id of the share record itself, separate from the measurement id above.
     */
    private Integer userShareId;

    public Integer getIndexId() {
        return indexId;
    }

    public String getUrl() {
        return url;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public Integer getUserShareId() {
        return userShareId;
    }

    public void setIndexId(Integer indexId) {
        this.indexId = indexId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUserShareId(Integer userShareId) {
        this.userShareId = userShareId;
    }
}
