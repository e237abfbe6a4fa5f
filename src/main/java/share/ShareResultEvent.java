package share;

import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.velritra.jianao.R;
import com.velritra.jianao.app.VelritraApplication;

/**
 * The outcome of a share to WeChat (a BaseResp error code), posted on the event bus. handle()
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
            VelritraApplication app = VelritraApplication.getInstance();
            Toast.makeText(app, app.getString(R.string.start_wechat_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
