/*
 * Turns any request error into a toast. It logs the throwable first, then stays silent for the
 * interceptor's "Network unavailable" IOException and for HTTP 401. For everything else it picks a
 * string resource by exception type, falling back to a generic unknown-error text. For HTTP
 * errors, convertStatusCode maps the status code to a message. On 401 it also ends the session,
 * either by clearing data and restarting at LoginActivity or by showing a toast and calling
 * logout.
 */
package com.velritra.jianao.app;

import android.content.Context;
import android.content.Intent;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.velritra.jianao.R;
import com.velritra.jianao.compose.activity.LoginActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.velritra.jianao.utils.AppContainer;
import com.velritra.jianao.utils.LogUtils;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        LogUtils.tag("Catch-Error").error(t);
        // OkHttp网络检查拦截器抛出的异常，不在这里处理（只记录日志）
        if (t instanceof IOException) {
            // Matched by exact message text, so this string must stay identical to the one thrown
            // in NetworkCheckInterceptor. Otherwise a second, generic unknown-error toast follows
            // the interceptor's own.
            if ("Network unavailable".equals(t.getMessage())) {
                return;
            }
        }
         String tipMsg = context.getString( R.string.req_base_code_unkown);
        if (t instanceof UnknownHostException) {
           tipMsg =  context.getString(R.string.common_request_network_error);
        } else if (t instanceof SocketTimeoutException) {
            tipMsg = context.getString(R.string.common_request_network_error);
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            tipMsg = convertStatusCode(context,httpException);
            // convertStatusCode has already run for this exception, and for 401 it clears the
            // session. This early return only suppresses the toast below, which the non-compose
            // path has already shown itself.
            if (httpException.code() == 401) {
                return; // 未授权，直接返回
            }
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            tipMsg = context.getString(R.string.common_data_parse_error);
        }

        AppContainer.showToast(VelritraApplication.getInstance(), tipMsg);
    }
    private String convertStatusCode(Context context, HttpException httpException) {
        String msg = "";
        if (httpException.code() == 500) {
            msg = context.getString(R.string.common_server_error);
        } else if (httpException.code() == 404) {
            msg = context.getString(R.string.common_request_url_invalid);
        }else if (httpException.code() == 403) {
            msg = context.getString(R.string.common_server_forbit);
        }else if (httpException.code() == 307) {
            msg = context.getString(R.string.common_request_redirect);
        }  else if (httpException.code() == 401) {
            msg = context.getString(R.string.common_login_timeout);
            if (VelritraApplication.getInstance().useCompose()){
                // 重定向到登陆页面
                VelritraApplication.getInstance().clearAllData();
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK is required because the context here need not be an activity, and
                // CLEAR_TASK empties the existing back stack, so Back cannot return to a signed-in
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }else {
                //兼容
                AppContainer.showToast(context,msg);
                VelritraApplication.getInstance().logout(); // 手动登出
            }
        } else {
            // Any status without a case here, such as 502, falls through to the HTTP reason phrase
            // taken from the exception.
            msg = httpException.message();
        }
        return msg;
    }
}
