package share;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.velritra.jianao.R;
import com.velritra.jianao.app.AppManager;
import com.velritra.jianao.utils.AppContainer;

/**
 * The outcome of a share to WeChat (a BaseResp error code), handled where it is made. handle()
 * tells the user when the share could not be made.
 */
public class ShareResultEvent {
    private static final String TAG = "ShareResultEvent";

    private final int errCode;
    private final String errStr;

    public ShareResultEvent(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }

    public int getErrCode() {
        return errCode;
    }

    public void handle() {
        Log.i(TAG, "share result errCode=" + errCode + ", errStr=" + errStr);
        if (errCode != BaseResp.ErrCode.ERR_OK && errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
            Context context = AppManager.getInstance().getContext();
            if (context != null) {
                AppContainer.showToast(context, context.getString(R.string.health_target_device_info_share_failure));
            }
        }
    }
}
