/*
 * Adds a list of Notification items to the base response, held in a field and accessors named
 * userFollows.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.Notification;

import java.util.List;

public class NotificationResp extends BaseCodeResp {
    private List<Notification> userFollows;

    public List<Notification> getUserFollows() {
        return userFollows;
    }

    public void setUserFollows(List<Notification> userFollows) {
        this.userFollows = userFollows;
    }
}
