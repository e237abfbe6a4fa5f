/*
 * Holds an error code and a list of UserFollows entries. The list is written through
 * setFollowIndices and read back through getUserFollows; both fields start null.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.newPojo.UserFollows;

import java.util.List;

public class NewUserFollowsResp {
    private Integer errCode;

    private List<UserFollows> userFollows;

    public Integer getErrCode() {
        return errCode;
    }

    public List<UserFollows> getUserFollows() {
        return userFollows;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setFollowIndices(List<UserFollows> userFollows) {
        this.userFollows = userFollows;
    }
}
