/*
 * Static front for social sharing built around one shared SocialInfo. setShareInfo fills its id
 * fields, and init sets up the platforms only when the WeChat app id and secret are both
 * non-empty, so setShareInfo must run first. The other methods forward directly to PlatformHandler
 * or ShareDispatcher.
 */
package social.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elbbbird.android.socialsdk.model.SocialInfo;
import com.elbbbird.android.socialsdk.model.SocialShareScene;

import platform.PlatformHandler;
import platform.PlatformSetup;
import sharing.ShareDispatcher;

public abstract class SocialShare {
    /**
     * One instance for the whole process, created when the class loads and changed only through
     * setShareInfo.
     */
    private static SocialInfo socialInfo = new SocialInfo();

    public static void init(Context context)
    {
        // Only set up the platforms when both required values are present.
        if (!TextUtils.isEmpty(socialInfo.getWechatAppId()) &&
                !TextUtils.isEmpty(socialInfo.getWechatAppSecret())) {
            // Setup runs before the handler is initialized, and both receive the same SocialInfo.
            PlatformSetup.setup(context, socialInfo);
            PlatformHandler.init(context, socialInfo);
        }
    }

    public static void handleResult(int apiType, int code, Intent data) {
        // Results for the platform handler go here; activity results for sharing go through
        // onActivityResult to ShareDispatcher.
        PlatformHandler.handleResult(apiType, code, data);
    }

    public static boolean isReady() {
        return socialInfo.isReady();
    }

    public static void onActivityResult(int type, int code, Intent data) {
        ShareDispatcher.onActivityResult(type, code, data);
    }

    public static void setShareInfo(String title, String desc,
            String thumbBase64, String iconUrl) {
        // The first two arguments become the app id and secret that init() requires, and iconUrl
        // fills the QQ app id.
        socialInfo.setWechatAppId(title);
        socialInfo.setWechatAppSecret(desc);
        socialInfo.setQqAppId(iconUrl);
    }

    public static void shareText(Context context, String text, SocialShareScene scene) {
        // The share methods do not check whether init() ran and forward straight to
        // ShareDispatcher.
        ShareDispatcher.shareText(context, text, scene);
    }

    public static void shareLink(Context context, String text, SocialShareScene scene) {
        ShareDispatcher.shareLink(context, text, scene);
    }

    public static void shareImage(Context context, String imagePath, SocialShareScene scene) {
        ShareDispatcher.shareImage(context, imagePath, scene);
    }

    public static void shareVideo(Context context, String videoPath, SocialShareScene scene) {
        ShareDispatcher.shareVideo(context, videoPath, scene);
    }

}
