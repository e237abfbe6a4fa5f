/*
 * Adds a list of UserCloud entries to the base response, kept in a field named
 * userCloudStorageTimes and returned without copying.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.UserCloud;

import java.util.List;

public class UserCloudResp extends BaseCodeResp {
    private List<UserCloud> userCloudStorageTimes;

    public List<UserCloud> getUserCloudStorageTimes() {
        return userCloudStorageTimes;
    }

    public void setUserCloudStorageTimes(List<UserCloud> userCloudStorageTimes) {
        this.userCloudStorageTimes = userCloudStorageTimes;
    }
}
