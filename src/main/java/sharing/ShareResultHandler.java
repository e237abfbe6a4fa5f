package sharing;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import com.velritra.jianao.utils.EventBus2;
import share.ShareResultEvent;

/**
 * Hands WeChat's answer to a share to the screens as a ShareResultEvent on the event bus.
 */
public abstract class ShareResultHandler {

    public static void handleResponse(SendMessageToWX.Resp resp) {
        EventBus2.getDefault().post(new ShareResultEvent(resp.errCode, resp.errStr));
    }
}
