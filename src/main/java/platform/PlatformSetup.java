package platform;

import android.content.Context;

import com.elbbbird.android.socialsdk.model.SocialInfo;

import social.share.WeChatApiHolder;

/**
 * Registers the app with the social platforms it signs in and shares through (WeChat).
 */
public abstract class PlatformSetup {

    public static void setup(Context context, SocialInfo info) {
        WeChatApiHolder.initApi(context.getApplicationContext(), info.getWechatAppId());
        info.setReady(true);
    }
}
