/*
 * Keeps one process-wide IWXAPI, created and registered on the first initApi call. getApi returns
 * null until that call.
 */
package social.share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class WeChatApiHolder {

    private static IWXAPI api;

    public static IWXAPI getApi() {
        return api;
    }

    public static IWXAPI initApi(Context context, String appId) {
        // Later calls return the first instance even when given another appId or context.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId, true);
            api.registerApp(appId);
        }

        return api;
    }
}
