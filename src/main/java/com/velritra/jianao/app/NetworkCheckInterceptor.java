/*
 * An OkHttp interceptor that checks for an active network with internet capability before every
 * request. When there is none, it fails the call with an IOException whose message is "Network
 * unavailable". It also posts a toast on the main thread, at most once every three seconds.
 * lastToastTime is static, so that limit applies across all instances. ResponseErrorListenerImpl
 * matches the same message text to skip its own toast.
 */
package com.velritra.jianao.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velritra.jianao.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkCheckInterceptor implements Interceptor {
    private static final long TOAST_DEBOUNCE_MS = 3000;
    // volatile 保证多线程可见性
    private static volatile long lastToastTime = 0;
    /**
     * Stores the application context rather than the one passed in, so the interceptor never keeps
     * an activity alive.
     */
    private final Context context; // 只持有ApplicationContext

    public NetworkCheckInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        boolean networkAvailable = isNetworkAvailable(context);
        if (!networkAvailable) {
            // Toast防抖
            long nowMs = System.currentTimeMillis();
            // With a last toast at 10000 ms, a failure at 12000 ms (gap 2000) shows nothing, while
            // one at 13001 ms (gap 3001) shows the toast and moves lastToastTime forward.
            if (nowMs - lastToastTime > TOAST_DEBOUNCE_MS) {
                // 只在需要显示时更新时间
                lastToastTime = nowMs;
                // 通过Handler在UI线程显示Toast
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(context, R.string.common_request_network_error, Toast.LENGTH_SHORT).show()
                );
            }
            // 抛出识别标记，供业务层识别该异常
            throw new IOException("Network unavailable");
        }
        // 直接传递原Request
        return chain.proceed(chain.request());
    }
}
