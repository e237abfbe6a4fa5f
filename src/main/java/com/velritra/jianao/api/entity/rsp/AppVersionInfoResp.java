/*
 * Extends the shared error-code response with one AppVersionInfo object returned by the server.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.AppVersionInfo;

public class AppVersionInfoResp extends BaseCodeResp {
    private AppVersionInfo appVersion;

    public AppVersionInfo getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionInfo appVersion) {
        this.appVersion = appVersion;
    }
}
