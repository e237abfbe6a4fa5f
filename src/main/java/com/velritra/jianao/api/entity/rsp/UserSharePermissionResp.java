/*
 * Adds a list of UserSharePermission entries to the base response. The setter keeps the list as
 * given and the getter hands it back unchanged.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.UserSharePermission;

import java.util.List;

public class UserSharePermissionResp extends BaseCodeResp {
    private List<UserSharePermission> userSharePermissions;

    public List<UserSharePermission> getUserSharePermissions() {
        return userSharePermissions;
    }

    public void setUserSharePermissions(List<UserSharePermission> userSharePermissions) {
        this.userSharePermissions = userSharePermissions;
    }
}
