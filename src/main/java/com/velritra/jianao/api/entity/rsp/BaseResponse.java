package com.velritra.jianao.api.entity.rsp;

import android.content.Context;

import java.io.Serializable;

/**
 * The server's envelope: {"code":"200","message":...,"result":{...,"errCode":0}}.
 */
public class BaseResponse<T> implements Serializable {
    private String code;
    private String message;
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /** The request reached the server and was handled. */
    public boolean isSuccess() {
        return "200".equals(code);
    }

    /** The business error code the result carries; 0 when it carries none. */
    public int getErrorCode() {
        return result instanceof BaseCodeResp ? ((BaseCodeResp) result).getErrCode() : 0;
    }

    /** The text for an envelope code, read as a number (a code that is none gets the unknown text). */
    public static String getCodeErrMsg(Context context, String code) {
        int errCode;
        try {
            errCode = Integer.parseInt(code);
        } catch (NumberFormatException | NullPointerException e) {
            errCode = -1;
        }
        return BaseCodeResp.getErrMsg(context, errCode);
    }
}
