/*
 * Base class for response types such as AppVersionInfoResp: each carries an integer errCode and an
 * errMsg string. The static getErrMsg(Context, int) turns a code into a localized message from
 * string resources through AppContainer, without using the errMsg field. Subclasses add their
 * payload fields on top of these two.
 */
package com.velritra.jianao.api.entity.rsp;

import android.content.Context;

import com.velritra.jianao.R;

import com.velritra.jianao.utils.AppContainer;

/**
 * 基础信息，用户判断请求是否成功
 *
 */
public class BaseCodeResp {
    /**
     * As a primitive int this defaults to 0 until set, and code 0 has its own message in
     * getErrMsg.
     */
    private int errCode;
    private String errMsg;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    /**
     * Codes 1000 to 1009 map to resources numbered 1 to 10, so 1003 gives req_base_code_4. Codes
     * 1022, 1024, 1527, 1528 and 5000 use resources named after the code. Code 9999 and any
     * unlisted code fall back to req_base_code_unkown.
     */
    public static String getErrMsg(Context context, int errCode) {
        switch (errCode) {
            case 0:
                return AppContainer.getString(context, R.string.req_base_code_0);
            case 1000:
                return AppContainer.getString(context, R.string.req_base_code_1);
            case 1001:
                return AppContainer.getString(context, R.string.req_base_code_2);
            case 1002:
                return AppContainer.getString(context, R.string.req_base_code_3);
            case 1003:
                return AppContainer.getString(context, R.string.req_base_code_4);
            case 1004:
                return AppContainer.getString(context, R.string.req_base_code_5);
            case 1005:
                return AppContainer.getString(context, R.string.req_base_code_6);
            case 1006:
                return AppContainer.getString(context, R.string.req_base_code_7);
            case 1007:
                return AppContainer.getString(context, R.string.req_base_code_8);
            case 1008:
                return AppContainer.getString(context, R.string.req_base_code_9);
            case 1009:
                return AppContainer.getString(context, R.string.req_base_code_10);
            case 1022:
                return AppContainer.getString(context, R.string.req_base_code_1022);
            case 1024:
                return AppContainer.getString(context, R.string.req_base_code_1024);
            case 1527:
                return AppContainer.getString(context, R.string.req_base_code_1527);
            case 1528:
                return AppContainer.getString(context, R.string.req_base_code_1528);
            case 5000:
                return AppContainer.getString(context, R.string.req_base_code_5000);
            case 9999:
                return AppContainer.getString(context, R.string.req_base_code_unkown);
            default:
                return AppContainer.getString(context, R.string.req_base_code_unkown);
        }
    }

    /**
     * Returns the message stored on this instance, unlike the static overload above, which never
     * reads it.
     */
    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
