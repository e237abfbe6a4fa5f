/*
 * Adds a registered flag to the base response; as a Boolean it can also be null.
 */
package com.velritra.jianao.api.entity.rsp;

public class IsPhoneValidResp extends BaseCodeResp {
    private Boolean registered;

    public Boolean getRegistered() {
        return registered;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }
}
