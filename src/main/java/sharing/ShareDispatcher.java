/*
 * Each public share method builds a WXMediaMessage around one WeChat object type and passes it to
 * send. send gets the API from WeChatApiHolder with Constants.WECHAT_APPID, wraps the message in a
 * SendMessageToWX.Req and calls sendReq. Image, video and link messages carry a thumbnail made
 * from the default icon, compressed to THUMB_MAX_KB. When sendReq returns false, a
 * ShareResultEvent with ERR_SENT_FAILED is handled on the spot, which toasts the failure.
 */
package sharing;

import android.content.Context;
import android.content.Intent;

import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velritra.jianao.app.Constants;

import java.io.File;

import share.ShareResultEvent;
import social.share.BitmapUtils;
import social.share.WeChatApiHolder;

/**
 * Builds a WeChat message from a share scene and hands it to WeChat's API. WeChat answers through
 * wxapi.WXEntryActivity; a message WeChat does not take is reported at once as a failed
 * ShareResultEvent.
 */
public abstract class ShareDispatcher {
    /** WeChat refuses thumbnails above 32 KB. */
    private static final float THUMB_MAX_KB = 32f;

    /**
     * The scene is not read here; the text serves as both the object's content and the
     * description.
     */
    public static void shareText(Context context, String text, SocialShareScene scene) {
        WXTextObject object = new WXTextObject(text);
        WXMediaMessage message = new WXMediaMessage(object);
        message.description = text;
        send(context, "text", message);
    }

    /**
     * The link is the scene's URL, and the given text replaces the scene's description in the
     * message.
     */
    public static void shareLink(Context context, String text, SocialShareScene scene) {
        send(context, "webpage", webpage(context, scene, text));
    }

    /**
     * Shares the image file at imagePath; without a readable file there, the scene's page is
     * shared as a link.
     */
    public static void shareImage(Context context, String imagePath, SocialShareScene scene) {
        // A null path, or one that is missing or is a directory, falls back to a webpage message;
        // passing null text keeps the scene's own description.
        if (imagePath != null && new File(imagePath).isFile()) {
            WXImageObject object = new WXImageObject();
            object.imagePath = imagePath;
            WXMediaMessage message = new WXMediaMessage(object);
            message.title = scene.getTitle();
            message.description = scene.getDesc();
            message.thumbData = thumbnail(context);
            send(context, "img", message);
        } else {
            send(context, "webpage", webpage(context, scene, null));
        }
    }

    public static void shareVideo(Context context, String videoPath, SocialShareScene scene) {
        WXVideoObject object = new WXVideoObject();
        // The path goes into videoUrl as given, with no file check like shareImage's.
        object.videoUrl = videoPath;
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = scene.getTitle();
        message.description = scene.getDesc();
        message.thumbData = thumbnail(context);
        send(context, "video", message);
    }

    /**
     * Results of shares that answer through onActivityResult. WeChat answers through
     * WXEntryActivity instead, so there is nothing to handle here.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static WXMediaMessage webpage(Context context, SocialShareScene scene, String text) {
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = scene.getUrl();
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = scene.getTitle();
        // Only null falls back to the scene's description; an empty string still replaces it.
        message.description = text != null ? text : scene.getDesc();
        message.thumbData = thumbnail(context);
        return message;
    }

    private static byte[] thumbnail(Context context) {
        // This is recomputed for each message, so every share compresses the icon again.
        return BitmapUtils.compressToSize(BitmapUtils.getDefaultIcon(context), THUMB_MAX_KB);
    }

    private static void send(Context context, String kind, WXMediaMessage message) {
        IWXAPI api = WeChatApiHolder.initApi(context.getApplicationContext(), Constants.WECHAT_APPID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind is one of "text", "webpage", "img" or "video", given by the callers above.
        req.transaction = BitmapUtils.makeUniqueName(kind);
        req.message = message;
        // The scene is always the chat session; the SocialShareScene argument never changes where
        // the message goes.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // ERR_SENT_FAILED is neither ERR_OK nor ERR_USER_CANCEL, so handle() shows the
        // share-failure toast.
        if (!api.sendReq(req)) {
            new ShareResultEvent(BaseResp.ErrCode.ERR_SENT_FAILED,
                    "WeChat did not take the share").handle();
        }
    }
}
