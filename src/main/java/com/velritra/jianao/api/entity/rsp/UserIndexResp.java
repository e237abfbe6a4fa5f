/*
 * Adds one UserIndex object to the base response, with a plain getter and setter.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.UserIndex;

public class UserIndexResp extends BaseCodeResp {
    private UserIndex userIndex;

    public UserIndex getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(UserIndex userIndex) {
        this.userIndex = userIndex;
    }
}
