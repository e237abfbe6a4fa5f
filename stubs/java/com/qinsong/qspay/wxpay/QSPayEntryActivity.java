// Stands in for qinsong qspay (not served): billing stand-in that answers unpaid.
package com.qinsong.qspay.wxpay;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stand-in for the qinsong qspay billing library (not served): the activity WeChat opens with the
 * answer to a payment (a PayResp in the opensdk's bundle form). It reports the answer to the
 * pending PayHelper order and closes.
 */
public class QSPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null) {
            PayResp resp = new PayResp(extras);
            pay.PayHelper.deliver(resp.errCode, resp.errStr);
        }
        finish();
    }
}
