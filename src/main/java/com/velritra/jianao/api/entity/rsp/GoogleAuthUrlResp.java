/*
 * Adds one string to BaseCodeResp. The URL is null until set and is not checked here.
 */
package com.velritra.jianao.api.entity.rsp;

/**
 * The Google OAuth page to open.
 */
public class GoogleAuthUrlResp extends BaseCodeResp {
    private String authorizeUrl;

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

}
