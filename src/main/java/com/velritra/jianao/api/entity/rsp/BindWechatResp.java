/*
 * Adds the nickname of the bound WeChat account to the base error-code response.
 */
package com.velritra.jianao.api.entity.rsp;

public class BindWechatResp extends BaseCodeResp {
    private String wechatNickname;

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }
}
