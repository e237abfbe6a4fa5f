/*
 * Extends BaseCodeResp with the list of shares. The list is returned as stored, not copied, and is
 * null until set.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.UserShare;
import java.util.List;

/**
 * The shares a user made.
 */
public class UserShareResp extends BaseCodeResp {
    private List<UserShare> userShares;

    public List<UserShare> getUserShares() {
        return userShares;
    }

    public void setUserShares(List<UserShare> userShares) {
        this.userShares = userShares;
    }

}
