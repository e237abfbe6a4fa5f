// Stands in for RxErrorHandler's me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener
// (not served).
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);
}
