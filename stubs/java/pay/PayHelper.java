// Stands in for qinsong qspay (not served; scrambled package pay): billing stand-in that answers unpaid.
package pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.qinsong.qspay.wxpay.WXPayInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.qinsong.qspay.core.PAY_TYPE;

/**
 * Stand-in for the qinsong qspay billing library (not served). This is a billing stand-in: no
 * wallet takes the payment, so every payment answers unpaid. A WeChat Pay order comes back, as
 * from WeChat, through the app's wxapi.WXPayEntryActivity with a failed PayResp; an Alipay order
 * fails at once.
 */
public class PayHelper {
    private static PayListener pendingListener;
    private static PAY_TYPE pendingType;

    private final Activity activity;
    private final PAY_TYPE payType;

    private PayHelper(Activity activity, PAY_TYPE payType) {
        this.activity = activity;
        this.payType = payType;
    }

    public static PayHelper create(Activity activity, PAY_TYPE payType) {
        return new PayHelper(activity, payType);
    }

    public void pay(WXPayInfo payInfo, PayListener listener) {
        if (payType == PAY_TYPE.WXPAY) {
            pendingListener = listener;
            pendingType = payType;
            PayResp resp = new PayResp();
            resp.prepayId = payInfo != null ? payInfo.prepayId : null;
            resp.errCode = BaseResp.ErrCode.ERR_COMM;
            resp.errStr = "unpaid";
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(activity.getPackageName(),
                    activity.getPackageName() + ".wxapi.WXPayEntryActivity"));
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFail(payType, "unpaid"));
        }
    }

    /** Called by QSPayEntryActivity with WeChat's answer to the pending order. */
    public static void deliver(int errCode, String errStr) {
        PayListener listener = pendingListener;
        PAY_TYPE type = pendingType;
        pendingListener = null;
        pendingType = null;
        if (listener == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onComplete(type, errStr);
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel(type);
        } else {
            listener.onFail(type, errStr);
        }
    }
}
