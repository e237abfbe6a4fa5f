// Stands in for elbbbird socialsdk (not served): a plain stand-in for the share and sign-in SDK.
package com.elbbbird.android.socialsdk.model;

/**
 * Stand-in for the elbbbird socialsdk (not served): a platform's profile of the signed-in user.
 */
public class UserInfo {
    private final String name;
    private final String avatar;

    public UserInfo(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "UserInfo{name=" + name + ", avatar=" + avatar + "}";
    }
}
