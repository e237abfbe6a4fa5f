/*
 * Holds the outcome of one social sign-in step. Every constructor chains to the two-argument one,
 * so type and platform are always set and final. The three-argument forms fill at most one of code
 * or exception. Any payload left unset reads back as null, so a reader picks the getter that
 * matches getType.
 */
package event;

import com.elbbbird.android.socialsdk.model.AccessToken;
import com.elbbbird.android.socialsdk.model.UserInfo;

/**
 * The outcome of a social sign-in, posted on the app's event bus. The type says what it carries;
 * the platform says where it came from.
 */
public class SocialEvent {
    /**
     * Type codes are compared as plain ints. TYPE_GET_CODE goes with the String constructor, and
     * TYPE_FAILURE goes with the Exception one, as in PlatformHandler.init.
     */
    public static final int TYPE_GET_TOKEN = 0;
    public static final int TYPE_GET_USER = 1;
    public static final int TYPE_FAILURE = 2;
    public static final int TYPE_CANCEL = 3;
    public static final int TYPE_GET_CODE = 4;

    /**
     * PLATFORM_WECHAT is 2, the same number as TYPE_FAILURE, so swapping the first two constructor
     * arguments compiles and goes unnoticed.
     */
    public static final int PLATFORM_WECHAT = 2;

    private final int type;
    private final int platform;
    private String code;
    private Exception exception;
    private AccessToken token;
    private UserInfo user;

    public SocialEvent(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }

    public SocialEvent(int type, int platform, String code) {
        this(type, platform);
        this.code = code;
    }

    public SocialEvent(int type, int platform, Exception exception) {
        this(type, platform);
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public int getPlatform() {
        return platform;
    }

    public String getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }

    public AccessToken getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }
}
