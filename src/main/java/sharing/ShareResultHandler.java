package sharing;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import share.ShareResultEvent;

/**
 * Tells the user WeChat's answer to a share through ShareResultEvent.handle.
 */
public abstract class ShareResultHandler {

    public static void handleResponse(SendMessageToWX.Resp resp) {
        new ShareResultEvent(resp.errCode, resp.errStr).handle();
    }
}
