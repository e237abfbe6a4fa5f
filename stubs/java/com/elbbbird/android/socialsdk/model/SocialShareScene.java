// Stands in for elbbbird socialsdk (not served): a plain stand-in for the share and sign-in SDK.
package com.elbbbird.android.socialsdk.model;

/**
 * Stand-in for the elbbbird socialsdk (not served): what is shared and to which scene.
 */
public class SocialShareScene {
    private final int type;
    private final String appName;
    private final String title;
    private final String desc;
    private final String thumbnail;
    private final String url;

    public SocialShareScene(int type, String appName, String title, String desc, String thumbnail,
            String url) {
        this.type = type;
        this.appName = appName;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
