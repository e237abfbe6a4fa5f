// Stands in for elbbbird socialsdk (not served): a plain stand-in for the share and sign-in SDK.
package com.elbbbird.android.socialsdk.model;

/**
 * Stand-in for the elbbbird socialsdk (not served): a platform's access token for the signed-in
 * user.
 */
public class AccessToken {
    private final String openId;
    private final String token;
    private final long expiresIn;

    public AccessToken(String openId, String token, long expiresIn) {
        this.openId = openId;
        this.token = token;
        this.expiresIn = expiresIn;
    }

    @Override
    public String toString() {
        return "AccessToken{openId=" + openId + ", token=" + token + ", expiresIn=" + expiresIn + "}";
    }
}
