/*
 * Adds a list of UserFollows entries to the base response, in a field with the same name that
 * NotificationResp uses.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.UserFollows;

import java.util.List;

public class UserFollowsResp extends BaseCodeResp {
    private List<UserFollows> userFollows;

    public List<UserFollows> getUserFollows() {
        return userFollows;
    }

    public void setUserFollows(List<UserFollows> userFollows) {
        this.userFollows = userFollows;
    }
}
