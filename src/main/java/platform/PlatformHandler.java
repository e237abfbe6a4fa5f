package platform;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elbbbird.android.socialsdk.model.SocialInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.velritra.jianao.utils.EventBus2;
import event.SocialEvent;
import social.share.WeChatApiHolder;

/**
 * Starts a WeChat sign-in. WeChat answers through wxapi.WXEntryActivity; a request WeChat does not
 * take is reported at once as a failure event.
 */
public abstract class PlatformHandler {
    private static final String TAG = "PlatformHandler";

    public static void init(Context context, SocialInfo info) {
        IWXAPI api = WeChatApiHolder.initApi(context.getApplicationContext(), info.getWechatAppId());
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "velritra_" + System.currentTimeMillis();
        if (!api.sendReq(req)) {
            Log.w(TAG, "WeChat did not take the sign-in request");
            EventBus2.getDefault().post(new SocialEvent(SocialEvent.TYPE_FAILURE,
                    SocialEvent.PLATFORM_WECHAT, new Exception("WeChat sign-in request not sent")));
        }
    }

    /**
     * Results of sign-ins that answer through onActivityResult. WeChat answers through
     * WXEntryActivity instead, so there is nothing to handle here.
     */
    public static void handleResult(int requestCode, int resultCode, Intent data) {
    }
}
